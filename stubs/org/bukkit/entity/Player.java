// Stand-in for the Bukkit API, which no registry reachable here serves; a real build uses the real API.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean allowFlight;
    private boolean flying;

    public Player(String name, boolean op, World world) {
        super(name, op);
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public boolean isFlying() {
        return flying;
    }

    /**
     * Accepts true without allowFlight, unlike Bukkit, which throws IllegalArgumentException then.
     */
    public void setFlying(boolean flying) {
        this.flying = flying;
    }
}
