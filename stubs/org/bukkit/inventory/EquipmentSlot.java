// Stand-in for the Bukkit API, which no registry reachable here serves; a real build uses the real API.
package org.bukkit.inventory;

/** The two hands only. */
public enum EquipmentSlot {
    HAND, OFF_HAND
}
