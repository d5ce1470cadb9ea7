// Example start: does the server's part for the plug-in on the stand-ins in stubs/.
package example;

import io.lumine.xikage.mythicmobs.MythicMobs;
import net.elrevo.mmitemupdater.MmItemUpdater;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;

import unnamed.ItemHelper;

/**
 * Arguments: the server folder, then the items the player holds (Material specs such as
 * "STONE, 5", else MythicMobs item names).
 */
public class ServerStart {
    public static void main(String[] args) {
        Server server = new Server(new File(args[0]));
        Bukkit.setServer(server);
        server.getPluginManager().enablePlugin(new MythicMobs());
        server.getPluginManager().enablePlugin(new MmItemUpdater());

        Player player = new Player("Steve", "mmiu.control");
        for (int slot = 1; slot < args.length; slot++) {
            player.getInventory().setItem(slot - 1, ItemHelper.parseItem(args[slot]));
        }
        System.out.println("Inventory before join: " + player.getInventory());
        server.getPluginManager().callEvent(new PlayerJoinEvent(player));
        System.out.println("Inventory after join:  " + player.getInventory());

        server.dispatchCommand(player, "mmiu");
        server.dispatchCommand(player, "mmiu reload");
    }
}
