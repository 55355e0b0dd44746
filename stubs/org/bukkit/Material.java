// Stand-in for the Bukkit API, which no registry reachable here serves; a real build uses the real API.
package org.bukkit;

public enum Material {
    AIR, CLOCK, LANTERN, SUNFLOWER, GHAST_TEAR, FEATHER
}
