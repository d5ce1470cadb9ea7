// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.event.player;

/**
 * This carries no async flag or message, unlike Bukkit's chat event.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {
    public AsyncPlayerChatEvent(org.bukkit.entity.Player player) { super(player); }
}
