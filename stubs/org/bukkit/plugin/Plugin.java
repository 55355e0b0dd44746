// Stand-in for the Bukkit API, which no registry reachable here serves; a real build uses the real API.
package org.bukkit.plugin;

/**
 * Empty here, unlike Bukkit's Plugin, which declares many methods.
 */
public interface Plugin {
}
