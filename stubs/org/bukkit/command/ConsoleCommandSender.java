// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.command;

/**
 * The server console, which holds every permission.
 */
public class ConsoleCommandSender extends CommandSender {
    public ConsoleCommandSender() {
        super("CONSOLE");
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
