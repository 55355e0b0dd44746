/*
 * Builds a sunflower ticket item whose name and lore come from the messages config, hands it out
 * by command, and clears the weather when a player right-clicks with it in the main hand. The
 * constructor creates the template item once. onCommand gives clones of it, and onPlayerInteract
 * compares the held item against it with isSimilar. The constructor reads AbilityTicket.instance,
 * so that instance and its messages config must be ready first. Each reply joins the config's
 * prefix to a message key from the same config.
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

public class Sun implements CommandExecutor, Listener {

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
    public Sun(JavaPlugin plugin) {
        this.plugin = plugin;

        // Custom item
        dayTicket = new ItemStack(Material.SUNFLOWER);
        // The meta is a copy, so the edits only reach the item through setItemMeta below.
        ItemMeta meta = dayTicket.getItemMeta();

        String dayTicketName = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("sun-ticket-name")); // Custom item name
        meta.setDisplayName(dayTicketName);
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("sun-ticket-lore"))); // Custom item lore
        meta.setLore(lore);
        dayTicket.setItemMeta(meta);
    }
    // Sun command
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The permission is checked before the arguments, so every form of the command is refused
        // without it.
        if (!sender.hasPermission("abilityTicket.sun")) {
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
                // Returning true here keeps Bukkit from adding its usage text to the refusal.
                return true;
            }
            Player player = (Player) sender;
            // Cloning keeps setAmount from changing the shared template.
            ItemStack ticket = dayTicket.clone();
            ticket.setAmount(1);
            // addItem's return value, which holds whatever didn't fit, is not checked, so the
            // confirmation is sent either way.
            player.getInventory().addItem(ticket);
            String dayGive = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("sun-ticket-given"));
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
                // For example, "2" passes. "x" and an int overflow such as "99999999999" throw,
                // and so do "0" and "-1", through the check below. All of them reach the same
                // catch.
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
            String daygiveplayer = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("sun-give-player"));
            // For example, "/sun Alex 2" tells the sender that 2 went to Alex, and tells Alex the
            // sender's name.
            daygiveplayer = daygiveplayer.replace("%amount%", Integer.toString(amount));
            daygiveplayer = daygiveplayer.replace("%player%", args[0]);
            sender.sendMessage(daygiveplayer);
            String playerReceived = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("sun-ticket-received"));
            playerReceived = playerReceived.replace("%player%", sender.getName());
            targetPlayer.sendMessage(playerReceived);
            return true;
        } else {
            String usage = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("sun_usage"));
            sender.sendMessage(usage);
            return false;
        }
    }

    // Right click ticket to clear the weather
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // The main hand is read even for the off-hand event, so the hand check below keeps one
        // click from acting twice.
        ItemStack item = player.getInventory().getItemInMainHand();
        // isSimilar skips the amount, so any stack size of the ticket matches. The action check
        // accepts both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK. The event fires once for each hand;
        // only the main hand's event uses the ticket.
        if (event.getHand() == EquipmentSlot.HAND && item != null && item.isSimilar(dayTicket) && event.getAction().name().contains("RIGHT_CLICK")) {
            // Both rain and thunder are turned off. Only the clicking player's current world
            // changes.
            player.getWorld().setStorm(false);
            player.getWorld().setThundering(false);
            String daySet = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("sun-set"));
            player.sendMessage(daySet);
            // Cancelling the event keeps the sunflower from being placed as well.
            event.setCancelled(true);
            // One ticket is taken from the held stack, so 3 becomes 2.
            item.setAmount(item.getAmount() - 1);
        }
    }
}
