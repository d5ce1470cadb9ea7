// Stand-in for the Spigot server API (no server can be had here).
package org.spigotmc.event.player;

public class PlayerSpawnLocationEvent extends org.bukkit.event.player.PlayerEvent {
    public PlayerSpawnLocationEvent(org.bukkit.entity.Player player) { super(player); }
}
