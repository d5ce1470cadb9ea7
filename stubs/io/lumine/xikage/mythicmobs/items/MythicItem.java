// Stand-in for the MythicMobs plug-in: reads its item files and builds their stacks.
package io.lumine.xikage.mythicmobs.items;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One item of an item file: Id (a Material name), Amount, Display and Lore ('&' colour codes).
 */
public class MythicItem {
    private final String internalName;
    private final ConfigurationSection definition;

    public MythicItem(String internalName, ConfigurationSection definition) {
        this.internalName = internalName;
        this.definition = definition;
    }

    public String getInternalName() {
        return internalName;
    }

    public ItemStack generateItemStack() {
        ItemStack itemStack = new ItemStack(Material.valueOf(definition.getString("Id").toUpperCase()), definition.getInt("Amount", 1));
        ItemMeta meta = itemStack.getItemMeta();
        if (definition.getString("Display") != null) {
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', definition.getString("Display")));
        }
        List<String> lore = new ArrayList<>();
        for (String line : definition.getStringList("Lore")) {
            lore.add(ChatColor.translateAlternateColorCodes('&', line));
        }
        if (!lore.isEmpty()) {
            meta.setLore(lore);
        }
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
