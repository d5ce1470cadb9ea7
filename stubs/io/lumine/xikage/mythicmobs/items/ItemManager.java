// Stand-in for the MythicMobs plug-in: reads its item files and builds their stacks.
package io.lumine.xikage.mythicmobs.items;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class ItemManager {
    private final Map<String, MythicItem> items = new LinkedHashMap<>();

    /**
     * Reads every *.yml in the folder; each top-level key is an item's internal name.
     */
    public void loadItems(File folder) {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".yml"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
                for (String name : config.getKeys(false)) {
                    items.put(name, new MythicItem(name, config.getConfigurationSection(name)));
                }
            }
        }
    }

    public Collection<MythicItem> getItems() {
        return items.values();
    }

    /**
     * A new stack of the named item, or null for a name it does not hold.
     */
    public ItemStack getItemStack(String name) {
        MythicItem item = items.get(name);
        return item == null ? null : item.generateItemStack();
    }
}
