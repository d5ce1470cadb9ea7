// Stand-in for the MythicMobs plug-in: reads its item files and builds their stacks.
package io.lumine.xikage.mythicmobs;

import io.lumine.xikage.mythicmobs.items.ItemManager;

import java.io.File;
import java.io.StringReader;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class MythicMobs extends JavaPlugin {
    private static MythicMobs instance;
    private final ItemManager itemManager = new ItemManager();

    public MythicMobs() {
        super(new PluginDescriptionFile(new StringReader("name: MythicMobs")));
    }

    public static MythicMobs inst() {
        return instance;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    @Override
    public void onEnable() {
        instance = this;
        itemManager.loadItems(new File(getDataFolder(), "Items"));
    }
}
