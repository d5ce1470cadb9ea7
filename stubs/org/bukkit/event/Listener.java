// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.event;

public interface Listener {
}
