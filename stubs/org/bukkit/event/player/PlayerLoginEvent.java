// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.event.player;

public class PlayerLoginEvent extends PlayerEvent {
    public PlayerLoginEvent(org.bukkit.entity.Player player) { super(player); }
}
