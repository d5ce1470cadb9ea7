// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A server on a folder whose plugins/<name>/ are the plug-ins' data folders.
 */
public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public Server(File folder) {
        this.folder = folder;
    }

    public File getWorldContainer() {
        return folder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Runs a typed command line ("mmiu reload") through the plug-in whose plugin.yml names the
     * label as a command or an alias.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            for (Map.Entry<String, Map<String, Object>> command : plugin.getDescription().getCommands().entrySet()) {
                Object aliases = command.getValue().get("aliases");
                // Labels match case-sensitively here, whereas Bukkit lowercases the typed label
                // first.
                if (command.getKey().equals(words[0]) || aliases instanceof List && ((List<?>) aliases).contains(words[0])) {
                    // A false result sends no usage text here, unlike Bukkit.
                    return plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
                }
            }
        }
        return false;
    }
}
