/*
 * Handles at-day, which hands out clock tickets named and described from the messages file, and a
 * listener that uses one up on right-click to set the world's time to morning. With no arguments
 * the sender gets one ticket; with a player name and an amount that player gets the stack and both
 * sides are told. Replies are the prefix followed by a translated message key.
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

public class Day implements CommandExecutor, Listener {

    private final JavaPlugin plugin;
    /**
     * Template ticket built once in the constructor; each give clones it, and the listener matches
     * held items against it.
     */
    private final ItemStack dayTicket;

    /**
     * Reads the messages through AbilityTicket.instance, so that field must be set and the
     * messages loaded before construction.
     */
    public Day(JavaPlugin plugin) {
        this.plugin = plugin;
        this.dayTicket = new ItemStack(Material.CLOCK);

        // Nastavení názvu a lore předmětu
        ItemMeta meta = dayTicket.getItemMeta();
        String dayTicketName = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("day-ticket-name"));

        meta.setDisplayName(dayTicketName);
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("day-ticket-lore")));
        meta.setLore(lore);
        dayTicket.setItemMeta(meta);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!sender.hasPermission("abilityTicket.day")) {
            String permission = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            permission += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("no-permission"));
            sender.sendMessage(permission);
            // Returning false after the denial message also makes Bukkit show the command's usage
            // text.
            return false;
        }


        if (args.length == 0) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("This command can only be executed by a player!");
                // A console sender gets a plain-text refusal; returning true suppresses the usage
                // text.
                return true;
            }

            Player player = (Player) sender;
            ItemStack ticket = dayTicket.clone();
            ticket.setAmount(1);
            player.getInventory().addItem(ticket);

            String dayGive = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            dayGive += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("day-ticket-given"));

            player.sendMessage(dayGive);
            return true;
        }




        // Exactly one argument, or three or more, ends here with the day_usage message.
        if (args.length != 2) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")
                    + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("day_usage"))));
            return false;
        }





        // Only an online player is found; null means the name did not resolve and player-not-found
        // is sent with %player% set to the typed name.
        Player targetPlayer = plugin.getServer().getPlayer(args[0]);

        if (targetPlayer == null) {
            String playerNotFoundMsg = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            playerNotFoundMsg += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("player-not-found"));
            sender.sendMessage(playerNotFoundMsg.replace("%player%", args[0]));
            return false;
        }

        int amount;

        // Values past the int range, such as 3000000000, also fail parsing and take the same path.
        try {
            // Non-numeric text, zero and negatives report invalid-amount, and the message must use
            // the {amount} token rather than %amount%.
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
        targetPlayer.getInventory().addItem(ticket);

        String daygiveplayer = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
        daygiveplayer += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("day-give-player"));

        daygiveplayer = daygiveplayer.replace("%amount%", Integer.toString(amount));
        // Fills day-give-player's %amount% and %player% with the parsed amount and the name as
        // typed.
        daygiveplayer = daygiveplayer.replace("%player%", args[0]);

        sender.sendMessage(daygiveplayer);

        String playerReceived = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
        playerReceived += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("day-ticket-received"));

        // In day-ticket-received, %player% means the giver, not the receiver.
        playerReceived = playerReceived.replace("%player%", sender.getName());
        targetPlayer.sendMessage(playerReceived);
        return true;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {

        Player player = event.getPlayer();
        // Reads the main hand directly, so the held item is checked rather than the event's own
        // item.
        ItemStack item = player.getInventory().getItemInMainHand();
        // The event fires once for each hand; only the main hand's event uses the ticket.
        if (event.getHand() == EquipmentSlot.HAND && item != null && item.isSimilar(dayTicket)) {
            // Matches both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK; left clicks and physical actions
            // do nothing.
            if (event.getAction().name().contains("RIGHT_CLICK")) {
                // 1000 is the time Minecraft's /time set day uses, applied to the world the player
                // stands in.
                player.getWorld().setTime(1000);
                String daySet = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
                daySet += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("day-set"));
                player.sendMessage(daySet);

                // isSimilar ignores stack size, so any stack of tickets works; one is removed per
                // use and a stack of one ends at zero.
                item.setAmount(item.getAmount() - 1);
            }
        }
    }
}
