/*
 * Handles at-night, which hands out lantern tickets named and described from the messages file,
 * and a listener that uses one up on right-click to set the world's time to night. It mirrors Day
 * with its own message keys: no arguments give the sender one ticket, a player name and an amount
 * give that player the stack, and replies are the prefix followed by a translated message.
 */
package braredor.abilityticket.Tikety;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import braredor.abilityticket.AbilityTicket;

public class Night implements CommandExecutor, Listener {

    private final JavaPlugin plugin;
    /**
     * The lantern template, under the name dayTicket; gives clone it and the listener compares
     * held items with it.
     */
    private final ItemStack dayTicket;

    /**
     * Needs AbilityTicket.instance set and the messages loaded, since the name and lore come from
     * night-ticket-name and night-ticket-lore now and stay fixed for this object's life.
     */
    public Night(JavaPlugin plugin) {
        this.plugin = plugin;
        this.dayTicket = new ItemStack(Material.LANTERN);


        // Nastavení názvu a lore předmětu
        ItemMeta meta = dayTicket.getItemMeta();
        String dayTicketName = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("night-ticket-name"));

        meta.setDisplayName(dayTicketName);
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("night-ticket-lore")));
        meta.setLore(lore);
        dayTicket.setItemMeta(meta);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!sender.hasPermission("abilityTicket.night")) {
            String permission = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            permission += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("no-permission"));
            sender.sendMessage(permission);
            // Returning false here also makes Bukkit show the command's usage text after the
            // denial.
            return false;
        }


        if (args.length == 0) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("This command can only be executed by a player!");
                // Console senders get a plain refusal; true keeps the usage text from being added.
                return true;
            }

            Player player = (Player) sender;
            ItemStack ticket = dayTicket.clone();
            ticket.setAmount(1);
            player.getInventory().addItem(ticket);

            String dayGive = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            dayGive += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("night-ticket-given"));

            player.sendMessage(dayGive);
            return true;
        }




        // One argument, or three or more, ends with night_usage.
        if (args.length != 2) {
            String usage = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            usage += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("night_usage"));
            sender.sendMessage(usage);
            return false;
        }





        // Null means no online player answers to the name; player-not-found then gets %player% set
        // to the typed text.
        Player targetPlayer = plugin.getServer().getPlayer(args[0]);

        if (targetPlayer == null) {
            String playerNotFoundMsg = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            playerNotFoundMsg += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("player-not-found"));
            sender.sendMessage(playerNotFoundMsg.replace("%player%", args[0]));
            return false;
        }

        int amount;

        // An amount beyond the int range, such as 3000000000, fails parsing and takes the same
        // path.
        try {
            // Non-numeric text, zero and negatives report invalid-amount with {amount} replaced by
            // the typed argument.
            amount = Integer.parseInt(args[1]);
            if (amount <= 0) {
                throw new NumberFormatException(args[1]);
            }
        } catch (NumberFormatException e) {
            String invalid_amount = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            invalid_amount += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("invalid-amount"));
            sender.sendMessage(invalid_amount.replace("{amount}", args[1]));
            return false;
        }

        ItemStack ticket = dayTicket.clone();
        ticket.setAmount(amount);
        // The cloned lantern keeps the template's meta, so the listener will recognise every
        // lantern in this stack.
        targetPlayer.getInventory().addItem(ticket);

        String daygiveplayer = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
        daygiveplayer += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("night-give-player"));

        // night-give-player's %amount% and %player% take the parsed amount and the name as typed.
        daygiveplayer = daygiveplayer.replace("%amount%", Integer.toString(amount));
        daygiveplayer = daygiveplayer.replace("%player%", args[0]);

        sender.sendMessage(daygiveplayer);

        String playerReceived = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
        playerReceived += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("night-ticket-received"));

        // In night-ticket-received, %player% names the giver.
        playerReceived = playerReceived.replace("%player%", sender.getName());
        targetPlayer.sendMessage(playerReceived);
        return true;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {

        Player player = event.getPlayer();
        // Checks the main-hand item directly rather than the event's item.
        ItemStack item = player.getInventory().getItemInMainHand();
        // The event fires once for each hand; only the main hand's event uses the ticket.
        if (event.getHand() == EquipmentSlot.HAND && item != null && item.isSimilar(dayTicket)) {
            // RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK both match; other actions leave the ticket
            // alone.
            if (event.getAction().name().contains("RIGHT_CLICK")) {
                // 13000 is the value Minecraft's /time set night uses; it is set on the player's
                // current world.
                player.getWorld().setTime(13000);
                String daySet = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
                daySet += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("night-set"));
                player.sendMessage(daySet);
                // Cancelling the event keeps the lantern from being placed as well.
                event.setCancelled(true);

                // isSimilar ignores stack size; one lantern is removed per use, and the last one
                // leaves an empty stack.
                item.setAmount(item.getAmount() - 1);
            }
        }
    }
}
