// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, String... permissions) {
        super(name, permissions);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
