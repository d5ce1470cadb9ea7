// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A click on one slot of an inventory.
 */
public class InventoryClickEvent extends Event {
    private final Inventory clickedInventory;
    private final int slot;

    public InventoryClickEvent(Inventory clickedInventory, int slot) {
        this.clickedInventory = clickedInventory;
        this.slot = slot;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public ItemStack getCurrentItem() {
        return clickedInventory.getItem(slot);
    }

    public void setCurrentItem(ItemStack item) {
        clickedInventory.setItem(slot, item);
    }
}
