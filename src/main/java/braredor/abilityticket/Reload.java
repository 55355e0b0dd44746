/*
 * Handles at-reload for senders holding abilityTicket.reload: it rereads config.yml, then the
 * messages file of the language named there, and confirms in that language.
 */
package braredor.abilityticket;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reload implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("at-reload")) {

            if (!sender.hasPermission("abilityTicket.reload")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")
                        + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("no-permission"))));
                // Denied senders get the no-permission message and nothing is reloaded.
                return true;
            }

            // Načíst config znovu
            AbilityTicket.instance.reloadConfig();  // Načte config.yml
            // loadConfig refreshes the value the overridden getConfig returns, and must come
            // before the messages step, which reads the language key from it.
            AbilityTicket.instance.loadConfig();    // Synchronizuje config a jeho věci

            // Znovu načíst jazykové zprávy ze zvoleného jazyka
            AbilityTicket.instance.reloadMessages();
            AbilityTicket.instance.loadMessages();  // Načte zprávy podle nového configu

            // Built after the reload, so the confirmation uses the newly chosen language file.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("prefix")
                    + ChatColor.translateAlternateColorCodes('&', (String) AbilityTicket.instance.getMessagesConfig().get("reload"))));
            return true;
        }
        return false;
    }
}
