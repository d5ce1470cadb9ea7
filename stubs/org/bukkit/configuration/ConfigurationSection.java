// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A map read from YAML; a dotted path reaches into nested maps.
 */
public class ConfigurationSection {
    protected final Map<?, ?> map;

    public ConfigurationSection(Map<?, ?> map) {
        this.map = map;
    }

    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    /**
     * A new list each call, empty when the path holds no list.
     */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object entry : (List<?>) value) {
                list.add(String.valueOf(entry));
            }
        }
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
    }

    /**
     * The keys of this level in file order; deep keys are not listed.
     */
    public Set<String> getKeys(boolean deep) {
        // The deep argument is ignored here; Bukkit lists nested paths when it is true.
        Set<String> keys = new LinkedHashSet<>();
        for (Object key : map.keySet()) {
            keys.add(String.valueOf(key));
        }
        return keys;
    }

    /**
     * A stored stack: a map with type, amount, damage and meta (display-name, lore); null otherwise.
     */
    public ItemStack getItemStack(String path) {
        // This builds a stack from any map with a type, whereas Bukkit returns only values
        // deserialised as an ItemStack.
        ConfigurationSection stored = getConfigurationSection(path);
        if (stored == null || stored.getString("type") == null) {
            return null;
        }
        ItemStack itemStack = new ItemStack(Material.valueOf(stored.getString("type")), stored.getInt("amount", 1), (short) stored.getInt("damage", 0));
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(stored.getString("meta.display-name"));
        if (stored.get("meta.lore") != null) {
            meta.setLore(stored.getStringList("meta.lore"));
        }
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
