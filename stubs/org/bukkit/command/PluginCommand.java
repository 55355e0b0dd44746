// Stand-in for the Bukkit API, which no registry reachable here serves; a real build uses the real API.
package org.bukkit.command;

/** A command declared in plugin.yml. */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
