// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Prints each message it is sent and keeps it in messages.
 */
public class CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final Set<String> permissions;

    public CommandSender(String name, String... permissions) {
        this.name = name;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
        messages.add(message);
    }

    /**
     * Only the given permissions count here; Bukkit also weighs operator status and permission
     * defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
