// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

/**
 * Numbered slots; an empty slot holds null.
 */
public class Inventory {
    private final Map<Integer, ItemStack> slots = new TreeMap<>();

    /**
     * No size limit here, unlike Bukkit.
     */
    public ItemStack getItem(int slot) {
        return slots.get(slot);
    }

    public void setItem(int slot, ItemStack item) {
        slots.put(slot, item);
    }

    @Override
    public String toString() {
        return slots.toString();
    }
}
