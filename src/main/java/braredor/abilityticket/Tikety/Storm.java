/*
 * Builds a ghast-tear ticket item whose name and lore come from the messages config, hands it out
 * by command, and starts a thunderstorm when a player right-clicks with it in the main hand. The
 * constructor creates the template item once. onCommand gives clones of it, and onPlayerInteract
 * compares the held item against it with isSimilar. The constructor reads AbilityTicket.instance,
 * so that instance and its messages config must be ready before this class is built. Each reply
 * joins the config's prefix to a message key from the same config.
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

public class Storm implements CommandExecutor, Listener {

    /**
     * Used only to look up an online target player by name in the two-argument form.
     */
    private final JavaPlugin plugin;
    /**
     * This template is never handed out itself. Matching compares material, name and lore, so a
     * ticket made under older config text stops matching once the class is rebuilt with edited
     * text.
     */
    private final ItemStack dayTicket;
    public Storm(JavaPlugin plugin) {
        this.plugin = plugin;

        // Custom item
        dayTicket = new ItemStack(Material.GHAST_TEAR);
        // The meta is a copy, so the edits only reach the item through setItemMeta below.
        ItemMeta meta = dayTicket.getItemMeta();

        String dayTicketName = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("storm-ticket-name")); // Custom item name
        meta.setDisplayName(dayTicketName);
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("storm-ticket-lore"))); // Custom item lore
        meta.setLore(lore);
        dayTicket.setItemMeta(meta);
    }
    // Storm command
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The permission is checked before the arguments, so every form of the command is refused
        // without it.
        if (!sender.hasPermission("abilityTicket.storm")) {
            String permission = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("no-permission"));
            sender.sendMessage(permission);
            // Returning false also lets Bukkit show the command's registered usage text.
            return false;
        }

        // With no arguments, the sender gets one ticket. With two arguments, they are the target
        // name and the amount. Any other count, such as one or three, gets the usage message.
        if (args.length == 0) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("This command can only be executed by a player!");
                return true;
            }
            Player player = (Player) sender;
            // Cloning keeps setAmount from changing the shared template.
            ItemStack ticket = dayTicket.clone();
            ticket.setAmount(1);
            // addItem's return value, which holds whatever didn't fit, is not checked, so the
            // confirmation is sent either way.
            player.getInventory().addItem(ticket);
            String dayGive = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("storm-ticket-given"));
            player.sendMessage(dayGive);
            return true;
        } else if (args.length == 2) {
            // Only online players are found. Replies use the name as typed in args[0], not the
            // matched player's name.
            Player targetPlayer = plugin.getServer().getPlayer(args[0]);
            if (targetPlayer == null) {
                String playerNotFoundMsg = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("player-not-found"));
                sender.sendMessage(playerNotFoundMsg.replace("%player%", args[0]));
                return false;
            }

            int amount;
            try {
                // For example, "3" passes. "abc" and an int overflow such as "99999999999" throw,
                // and so does "0", through the check below. All of them reach the same catch.
                amount = Integer.parseInt(args[1]);
                // Zero and negatives are refused with the same invalid-amount message.
                if (amount <= 0) {
                    throw new NumberFormatException(args[1]);
                }
            } catch (NumberFormatException e) {
                String invalid_amount = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("invalid-amount"));
                // This message is filled through the {amount} placeholder, not %amount%.
                sender.sendMessage(invalid_amount.replace("{amount}", args[1]));
                return false;
            }

            ItemStack ticket = dayTicket.clone();
            ticket.setAmount(amount);
            targetPlayer.getInventory().addItem(ticket);
            String daygiveplayer = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("storm-give-player"));
            // For example, "/storm Steve 3" tells the sender that 3 went to Steve, and tells Steve
            // the sender's name, which for the console is the console's name.
            daygiveplayer = daygiveplayer.replace("%amount%", Integer.toString(amount));
            daygiveplayer = daygiveplayer.replace("%player%", args[0]);
            sender.sendMessage(daygiveplayer);
            String playerReceived = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("storm-ticket-received"));
            playerReceived = playerReceived.replace("%player%", sender.getName());
            targetPlayer.sendMessage(playerReceived);
            return true;
        } else {
            String usage = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("storm_usage"));
            sender.sendMessage(usage);
            return false;
        }
    }

    // Right click ticket to start a thunderstorm
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // The main hand is read even for the off-hand event, so the hand check below keeps one
        // click from acting twice.
        ItemStack item = player.getInventory().getItemInMainHand();
        // isSimilar ignores stack size, so a whole stack of tickets matches. The name check covers
        // both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK. The event fires once for each hand; only the
        // main hand's event uses the ticket.
        if (event.getHand() == EquipmentSlot.HAND && item != null && item.isSimilar(dayTicket) && event.getAction().name().contains("RIGHT_CLICK")) {
            // Both flags are set so that rain comes with thunder. Only the clicking player's
            // current world changes.
            player.getWorld().setStorm(true);
            player.getWorld().setThundering(true);
            String daySet = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("storm-set"));
            player.sendMessage(daySet);
            // One ticket is taken from the held stack, so 5 becomes 4.
            item.setAmount(item.getAmount() - 1);
        }
    }
}
