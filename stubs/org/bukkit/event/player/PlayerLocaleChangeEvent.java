// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.event.player;

public class PlayerLocaleChangeEvent extends PlayerEvent {
    public PlayerLocaleChangeEvent(org.bukkit.entity.Player player) { super(player); }
}
