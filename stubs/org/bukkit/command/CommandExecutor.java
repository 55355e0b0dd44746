// Stand-in for the Bukkit API, which no registry reachable here serves; a real build uses the real API.
package org.bukkit.command;

public interface CommandExecutor {

    /** Returning false makes the server send the command's usage to the sender. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
