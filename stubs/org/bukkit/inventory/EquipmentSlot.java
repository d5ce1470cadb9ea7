// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.inventory;

public enum EquipmentSlot {
    /**
     * Only the hands; Bukkit also has armour slots.
     */
    HAND, OFF_HAND
}
