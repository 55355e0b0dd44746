// Stand-in for the Bukkit API, which no registry reachable here serves; a real build uses the real API.
package org.bukkit;

public enum Material {
    AIR(true), CLOCK(false), LANTERN(true), SUNFLOWER(true), GHAST_TEAR(false), FEATHER(false);

    private final boolean block;

    Material(boolean block) {
        this.block = block;
    }

    /** Whether the item is a block that a right click on a block places. */
    public boolean isBlock() {
        return block;
    }
}
