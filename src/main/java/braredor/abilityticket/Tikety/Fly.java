/*
 * Handles at-fly, which gives feather tickets carrying a minute count in their lore, and a
 * listener that grants flight for that long when one is used. The one-argument form takes minutes
 * and gives the ticket to the sender; the two-argument form takes a player name and minutes.
 * Tickets are built fresh for each give rather than cloned from a template, since the lore holds
 * the minutes, and on use the minutes are read back out of that lore by matching it against the
 * current fly-ticket-lore template.
 */
package braredor.abilityticket.Tikety;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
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

/**
 * Gives feather tickets that enable flight when used. The revoke timer starts when a ticket is
 * used.
 */
public class Fly implements CommandExecutor, Listener {

    /**
     * Passed to the scheduler as the owner of each revoke task.
     */
    private final JavaPlugin plugin;

    public Fly(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Zero or three or more arguments: players get two usage lines (the second without
        // prefix), other senders a plain refusal.
        if (args.length != 1 && args.length != 2) {
            if (sender instanceof Player) {
                String usage = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
                usage += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("fly_usage"));
                sender.sendMessage(usage);
                usage = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("fly_usage2"));
                sender.sendMessage(usage);
                return true;
            } else {
                sender.sendMessage("This command can only be executed by a player.");
                return false;
            }
        }

        // Kontrola dlouhého příkazu
        if ((args.length == 2) && !sender.hasPermission("abilityTicket.fly")) {
            // Both the one- and two-argument forms require abilityTicket.fly; this block and the
            // next differ only in the count they test.
            String permission = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            permission += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("no-permission"));
            sender.sendMessage(permission);
            return false;
        }

        // Kontrola krátkého příkazu
        if ((args.length == 1) && !sender.hasPermission("abilityTicket.fly")) {
            String permission = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            permission += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("no-permission"));
            sender.sendMessage(permission);
            return false;
        }

        // Zpracování argumentů příkazu
        int minutes;
        // The minutes are the last argument, so args[1] in the long form and args[0] in the short
        // form. Zero, negatives, text and values outside the int range all send invalid_amount, a
        // key distinct from the invalid-amount used by Day and Night, with no placeholder filled.
        try {
            minutes = Integer.parseInt(args[args.length - 1]);
            if (minutes <= 0) {
                String usage = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
                usage += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("invalid_amount"));
                sender.sendMessage(usage);
                return false;
            }
        } catch (NumberFormatException e) {
            String usage = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            usage += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("invalid_amount"));
            sender.sendMessage(usage);
            return false;
        }




        // Resolved only after minutes parse, so a bad number is reported even when the name is
        // also wrong.
        Player target;
        if (args.length == 2) {
            // Dlouhý příkaz (vyžaduje hráče a minuty)
            target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                String playerNotFoundMsg = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
                playerNotFoundMsg += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("player-not-found"));
                sender.sendMessage(playerNotFoundMsg.replace("%player%", args[0]));
                return false;
            }
        } else if (sender instanceof Player) {
            // Krátký příkaz pro hráče (bez argumentů pro jméno hráče)
            target = (Player) sender;
        } else {
            // A console sender with one argument has no one to receive the ticket.
            sender.sendMessage("This command can only be executed by a player.");
            return false;
        }


        // Each give builds a new ticket, so tickets with different minutes differ in lore and do
        // not stack together.
        ItemStack flyTicket = createFlyTicket(minutes);
        target.getInventory().addItem(flyTicket);

        // fly-ticket-received fills {minutes} and {sender}; the receiver is told even when giving
        // to themselves.
        String flyReceived = AbilityTicket.instance.getMessagesConfig().getString("fly-ticket-received");
        flyReceived = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")) + ChatColor.translateAlternateColorCodes('&', flyReceived);
        flyReceived = flyReceived.replace("{minutes}", String.valueOf(minutes));
        flyReceived = flyReceived.replace("{sender}", sender.getName());
        target.sendMessage(flyReceived);

        // The giver gets fly-ticket-given with {player} and {minutes} only when target and sender
        // are different objects, which skips the short self-give form.
        if (target != sender) {
            String message = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            message += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("fly-ticket-given"));
            message = message.replace("{player}", target.getName());
            message = message.replace("{minutes}", String.valueOf(minutes));
            sender.sendMessage(message);
        }

        return true;
    }

    /**
     * Feather named by fly-ticket-name, with one lore line: fly-ticket-lore with {time} replaced
     * by the minutes, e.g. "Lasts {time} min" becomes "Lasts 5 min".
     */
    private ItemStack createFlyTicket(int minutes) {
        ItemStack flyTicket = new ItemStack(Material.FEATHER);
        ItemMeta meta = flyTicket.getItemMeta();

        String dayTicketName = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("fly-ticket-name"));

        meta.setDisplayName(dayTicketName);
        List<String> lore = new ArrayList<>();
        String flyTicketLore = ChatColor.translateAlternateColorCodes('&', AbilityTicket.instance.getMessagesConfig().getString("fly-ticket-lore"));

        flyTicketLore = flyTicketLore.replace("{time}", String.valueOf(minutes));

        lore.add(flyTicketLore);
        meta.setLore(lore);
        flyTicket.setItemMeta(meta);

        return flyTicket;
    }

    /**
     * Recognised by feather type, by a display name equal to the current fly-ticket-name, and by
     * having any lore. The minutes in the lore are read when the ticket is used.
     */
    private boolean isFlyTicket(ItemStack item) {
        if (item == null || item.getType() != Material.FEATHER || !item.hasItemMeta()) {
            return false;
        }
        ItemMeta meta = item.getItemMeta();
        String flyTicketName = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("fly-ticket-name"));
        // The name check uses the current message, so a changed fly-ticket-name stops older
        // tickets being recognised.
        return meta != null && meta.hasDisplayName() && meta.getDisplayName().equals(flyTicketName) && meta.hasLore();
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Unlike Day and Night, either hand's event can use a ticket, since the event's own item
        // and hand are used throughout.
        if (event.getMaterial() == Material.FEATHER && isFlyTicket(event.getItem())) {
            // The minutes stand in the lore where createFlyTicket put them in place of {time}.
            String[] time = ChatColor.translateAlternateColorCodes('&', AbilityTicket.instance.getMessagesConfig().getString("fly-ticket-lore")).split("\\{time\\}", -1);
            // The split uses limit -1 so time[1] exists even when {time} ends the template; the
            // template needs {time} for time[1] to exist at all.
            String lore = event.getItem().getItemMeta().getLore().get(0);
            // Strips the template's text around {time}: with template "Lasts {time} min", time is
            // ["Lasts ", " min"] and lore "Lasts 5 min" leaves "5". This only works while
            // fly-ticket-lore reads as it did when the ticket was made.
            int minutes = Integer.parseInt(lore.substring(time[0].length(), lore.length() - time[1].length()));
            player.setAllowFlight(true);
            player.setFlying(true);
            // 1200 ticks is one minute at 20 ticks per second, so 5 minutes becomes 6000 ticks. Each
            // use schedules its own revoke.
            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                player.setAllowFlight(false);
                player.setFlying(false);
            }, minutes * 1200);
            String daySet = ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix"));
            daySet += ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("fly-set"));
            player.sendMessage(daySet);
            // Cancelling stops the click's usual action.
            event.setCancelled(true);
            ItemStack ticket = event.getItem();
            // Uses up one ticket and writes the reduced stack back into the hand it was used from.
            ticket.setAmount(ticket.getAmount() - 1);
            player.getInventory().setItem(event.getHand(), ticket);
        }
    }
}
