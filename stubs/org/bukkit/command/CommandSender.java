// Stand-in for the Bukkit API, which no registry reachable here serves; a real build uses the real API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** The console, or a player. Ops, and the console, hold every permission; others hold none. */
public class CommandSender {

    private final String name;
    private final boolean op;
    private final List<String> messages = new ArrayList<>();

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Ignores the permission; Bukkit checks grants and defaults.
        return op;
    }

    /** Printed as "[name] text", and kept so that what was said can be read back. */
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
