// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.event.entity;

import org.bukkit.entity.Item;
import org.bukkit.event.Event;

/**
 * An entity is about to pick up an item lying in the world.
 */
public class EntityPickupItemEvent extends Event {
    private final Item item;

    public EntityPickupItemEvent(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
