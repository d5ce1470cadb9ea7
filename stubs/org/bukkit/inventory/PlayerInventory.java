// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.inventory;

/**
 * Slot 0 is the held slot and slot 40 the off hand.
 */
public class PlayerInventory extends Inventory {
    public void setItemInMainHand(ItemStack item) {
        // Always slot 0; Bukkit uses the selected hotbar slot.
        setItem(0, item);
    }

    public void setItemInOffHand(ItemStack item) {
        setItem(40, item);
    }
}
