// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.event.player;

public class PlayerPickupItemEvent extends PlayerEvent {
    public PlayerPickupItemEvent(org.bukkit.entity.Player player) { super(player); }
}
