// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
    public YamlConfiguration(Map<?, ?> map) {
        super(map);
    }

    /**
     * An empty configuration when the file cannot be read.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        // Malformed YAML throws here; Bukkit instead logs it and returns an empty configuration.
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            return new YamlConfiguration(new LinkedHashMap<>());
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        Object loaded = new Yaml().load(reader);
        return new YamlConfiguration(loaded instanceof Map ? (Map<?, ?>) loaded : new LinkedHashMap<>());
    }

    public void save(File file) throws IOException {
        // Bukkit creates missing parent folders first; this stub does not.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml().dump(map, writer);
        }
    }
}
