/*
 * Answers at-info by sending a player each line of the Info list from the current messages file,
 * with & colour codes translated.
 */
package braredor.abilityticket;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Info implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("at-info") && sender instanceof Player) {
            Player player = (Player) sender;

            // A missing Info key gives an empty list, so nothing is sent.
            List<String> messages = AbilityTicket.instance.getMessagesConfig().getStringList("Info");

            // Odeslat každou zprávu hráči
            for (String message : messages) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
            }

            return true;
        }
        // Console senders land here; returning false makes Bukkit show the command's usage text.
        return false;
    }
}
