// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A plug-in with the description from its plugin.yml and the data folder plugins/<name>/.
 */
public abstract class JavaPlugin {
    private final PluginDescriptionFile description;
    private final File dataFolder;

    /**
     * Bukkit's constructor throws unless its plugin class loader loaded the plug-in, while here
     * /plugin.yml is read straight from the classpath.
     */
    public JavaPlugin() {
        this(new PluginDescriptionFile(new InputStreamReader(JavaPlugin.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8)));
    }

    protected JavaPlugin(PluginDescriptionFile description) {
        this.description = description;
        this.dataFolder = new File(new File(Bukkit.getServer().getWorldContainer(), "plugins"), description.getName());
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Logger getLogger() {
        return Logger.getLogger(description.getName());
    }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
