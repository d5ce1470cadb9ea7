// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Carries the items that the two hands will hold after the swap.
 */
public class PlayerSwapHandItemsEvent extends PlayerEvent {
    private ItemStack mainHandItem;
    private ItemStack offHandItem;

    /**
     * Unlike Bukkit's event, this one cannot be cancelled.
     */
    public PlayerSwapHandItemsEvent(Player player, ItemStack mainHandItem, ItemStack offHandItem) {
        super(player);
        this.mainHandItem = mainHandItem;
        this.offHandItem = offHandItem;
    }

    public ItemStack getMainHandItem() {
        return mainHandItem;
    }

    public void setMainHandItem(ItemStack mainHandItem) {
        this.mainHandItem = mainHandItem;
    }

    public ItemStack getOffHandItem() {
        return offHandItem;
    }

    public void setOffHandItem(ItemStack offHandItem) {
        this.offHandItem = offHandItem;
    }
}
