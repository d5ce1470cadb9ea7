/*
 * Swaps players' items for newer versions, driven by general.yml: ItemsToUpdate maps one
 * MythicMobs item name to another, and RulesToUpdate matches items by display name and lore and
 * gives back the item that rule defines. reloadConfig reads the file into the shared config,
 * prefixes, debug flag and event list, and checks each mapping against MythicMobs; it has to run
 * before any listener fires, so onEnable calls it before registering them. Player events reach
 * handleEvent through PlayerEventForwarder and rewrite the whole inventory through
 * updatePlayerInventory, while SpecialEventListener calls updateItem on single items. The /mmiu
 * command shows help or reloads the file.
 */
package net.elrevo.mmitemupdater;

import io.lumine.xikage.mythicmobs.MythicMobs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import unnamed.FileConfigs;
import unnamed.ItemHelper;
import unnamed.PlayerEventForwarder;
import unnamed.SpecialEventListener;

public class MmItemUpdater extends JavaPlugin implements Listener {
    /**
     * Set in onEnable and read through getInstance by both listener classes, which keep no
     * reference of their own.
     */
    private static MmItemUpdater instance;
    /**
     * Used only until reloadConfig replaces both prefixes with General.prefix and
     * General.consolePrefix from the file, with & colour codes translated.
     */
    public String prefix = ChatColor.AQUA + "【NOVA】》 ";
    public String consolePrefix = ChatColor.AQUA + "【NOVA 控制台】》 ";

    public boolean debug = false;

    /**
     * Resolved when the plugin object is built; reloadConfig copies the bundled general.yml here
     * when the file is absent.
     */
    public File configFile = new File(getDataFolder()+File.separator+"general.yml");
    /**
     * Shared with SpecialEventListener, which reads UpdateEvent.specialEvent flags from it on each
     * event; replaced on every reload.
     */
    public YamlConfiguration config;

    /**
     * Set by reloadConfig and shown in the reload reply: ItemsToUpdate entries whose names both
     * resolve, RulesToUpdate keys, and names that failed to resolve.
     */
    int loadedItemCount = 0;
    int ruleCount = 0;
    int errorCount = 0;

    /**
     * Holds event names from UpdateEvent.generalUpdateEvent.
     */
    List<String> generalUpdateEvents;

    /**
     * Config is loaded before the listeners are registered because handleEvent iterates
     * generalUpdateEvents and the special handlers read config; an event arriving before loading
     * would find them null.
     */
    @Override
    public void onEnable() {
        instance = this;

        reloadConfig();

        getServer().getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(new PlayerEventForwarder(), this);
        getServer().getPluginManager().registerEvents(new SpecialEventListener(), this);

        // Needs at least one author in the plugin description, since get(0) reads the first one.
        getLogger().info(getDescription().getName()+" v"+getDescription().getVersion()+" by "+getDescription().getAuthors().get(0)+" loaded successfully.");
    }

    @Override
    public void onDisable() {}

    public static MmItemUpdater getInstance(){
        return instance;
    }

    //Hook into server commands
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only these two labels are handled; any other label, an unknown first argument or a
        // reload without mmiu.control falls through to return false, which Bukkit treats as a
        // usage error.
        if ((label.equals("mmitemupdater")) || (label.equals("mmiu"))) {
            // With no arguments a help banner is sent; the reload line appears only for senders
            // holding mmiu.control.
            if (args.length == 0) {
                sender.sendMessage(ChatColor.AQUA + "===============[" + getDescription().getName() + "]===============");
                if (sender.hasPermission("mmiu.control")) {
                    sender.sendMessage(ChatColor.GRAY + "Commands:");
                    sender.sendMessage(ChatColor.RED + "------------------------------");
                    sender.sendMessage(ChatColor.GRAY + "/mmiu reload - Reload config");
                }
                sender.sendMessage(ChatColor.GREEN + "v" + getDescription().getVersion() + " - by sample_dev");
                sender.sendMessage(ChatColor.AQUA + "===============[" + getDescription().getName() + "]===============");
                return true;
            }
            // equalsIgnoreCase accepts RELOAD or Reload as well.
            if (args[0].equalsIgnoreCase("reload")) {
                if (sender.hasPermission("mmiu.control")) {
                    // The reply picks loadSuccess or loadError from the counts this call just set;
                    // for example five mappings with one unknown target give item_numbers 4 and
                    // error_item_numbers 1.
                    reloadConfig();
                    if (errorCount <= 0)
                        sender.sendMessage(consolePrefix + getMessage("loadSuccess").replace("{item_numbers}", String.valueOf(loadedItemCount)).replace("{rule_numbers}", String.valueOf(ruleCount)));
                    else
                        sender.sendMessage(consolePrefix + getMessage("loadError").replace("{item_numbers}", String.valueOf(loadedItemCount)).replace("{rule_numbers}", String.valueOf(ruleCount)).replace("{error_item_numbers}", String.valueOf(errorCount)));
                    sender.sendMessage(consolePrefix + getMessage("reloadConfig"));
                    return true;
                } else
                    sender.sendMessage(prefix + getMessage("noPermission"));
            }
        }
        return false;
    }



    /**
     * Overrides JavaPlugin.reloadConfig, so the default config handling is replaced by
     * general.yml; the data folder is created first so the bundled copy has somewhere to land.
     */
    public void reloadConfig() { //Config files
        if (!getDataFolder().exists()){
            getDataFolder().mkdirs();
        }

        if (!configFile.exists()) {
            FileConfigs.copyResourceToFile(this.configFile, getClass(), "resources/general.yml");
        }

        // Every later read, including getMessage and the special-event flags, goes through this
        // object, so all of them reflect the file as of this call.
        config = FileConfigs.loadConfig(configFile);

        prefix = ChatColor.translateAlternateColorCodes('&', config.getString("General.prefix"));
        consolePrefix = ChatColor.translateAlternateColorCodes('&', config.getString("General.consolePrefix"));

        debug = config.getBoolean("General.debug");

        // getStringList yields an empty list when the key is absent, in which case no general
        // event triggers an update.
        generalUpdateEvents = config.getStringList("UpdateEvent.generalUpdateEvent");

        ConsoleCommandSender sender = Bukkit.getServer().getConsoleSender();

        // Both counters are reset because the loop only adds to them; ruleCount is overwritten
        // below.
        loadedItemCount=0;
        errorCount=0;
        // Each key is a source MythicMobs item name and its value the target name; both are looked
        // up, and each missing side adds one error, so an entry missing both adds two errors and
        // nothing to loadedItemCount.
        for(String items:config.getConfigurationSection("ItemsToUpdate").getKeys(false)){
            boolean isItemLoaded=true;
            if(MythicMobs.inst().getItemManager().getItemStack(items) == null){
                sender.sendMessage("["+getDescription().getName()+"] "+getMessage("itemMissingFromMythicMobs").replace("{item_key}",items));
                errorCount++;
                isItemLoaded=false;
            }
            if(MythicMobs.inst().getItemManager().getItemStack(config.getString("ItemsToUpdate."+items)) == null){
                sender.sendMessage("["+getDescription().getName()+"] "+getMessage("itemMissingFromMythicMobs").replace("{item_key}",config.getString("ItemsToUpdate."+items)));
                errorCount++;
                isItemLoaded=false;
            }
            if(isItemLoaded){
                loadedItemCount++;
            }
        }

        // Counts only the top-level rule keys; the match and item settings inside each rule are
        // not checked here.
        ruleCount=(config.getConfigurationSection("RulesToUpdate").getKeys(false).size());

        getLogger().info(ChatColor.stripColor(getMessage("reloadConfig")));
    }

    /**
     * Message texts live under Message.<key> in general.yml, with & codes turned into colour
     * codes.
     */
    public String getMessage(String key) {
        return ChatColor.translateAlternateColorCodes('&', config.getString("Message."+key));
    }

    //Different special and general events
    public void handleEvent(PlayerEvent event) { // Events of Player
        // Matching is case-insensitive on the event's name, and a PlayerEvent entry matches every
        // forwarded event; break stops at the first hit so one event rewrites the inventory once.
        for(String eventString:generalUpdateEvents){
            if(event.getEventName().equalsIgnoreCase(eventString) || eventString.equalsIgnoreCase("PlayerEvent")){
                updatePlayerInventory(event.getPlayer());
                break;
            }
        }
    }

    //Update different items
    //Update all player's inventory
    public void updatePlayerInventory(Player player){
        // Each slot in the loop's range is passed to updateItem, which gives a replacement or
        // null, and null leaves the slot unchanged.
        Inventory inventory=player.getInventory();
        for(int slotID=0;slotID<=43;slotID++){
            if(inventory.getItem(slotID)!=null){
                ItemStack updatedItem=updateItem(inventory.getItem(slotID));
                if(updatedItem!=null){
                    inventory.setItem(slotID,updatedItem);
                }
            }
        }
    }

    //Update a ItemStack
    public ItemStack updateItem(ItemStack itemStack){
        // Returns null when nothing applies, for null, AIR or unmatched items, and every caller
        // reads null as keep the item; exact mappings are tried before rules.
        if(itemStack!=null && !itemStack.getType().equals(Material.AIR)){
            for(String items:config.getConfigurationSection("ItemsToUpdate").getKeys(false)){
                ItemStack item = MythicMobs.inst().getItemManager().getItemStack(items);
                // equals compares the whole stack, amount included, so a stack whose amount
                // differs from the MythicMobs stack does not match here and goes on to the rules.
                if(item!=null && item.equals(itemStack)){
                    // The replacement is the target's MythicMobs stack, built without the incoming
                    // stack's amount.
                    return MythicMobs.inst().getItemManager().getItemStack(config.getString("ItemsToUpdate."+items));
                }
            }
            //If item match set items are not found, it will match by match rules.
            if(itemStack.hasItemMeta()){
                ItemMeta itemMeta=itemStack.getItemMeta();

                // Rules are tried in key order and the first whose every configured condition
                // holds wins; a condition left out of the rule is skipped, so a rule with no match
                // settings matches any item that has meta.
                for(String rule:config.getConfigurationSection("RulesToUpdate").getKeys(false)){
                    //Match starts
                    boolean isMatch=true;
                    // displayName must equal the item's name exactly after & codes are translated.
                    String matchName=config.getString("RulesToUpdate."+rule+".match.displayName");
                    if(matchName!=null){
                        if(!itemMeta.hasDisplayName() || !itemMeta.getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',matchName))){
                            isMatch=false;
                        }
                    }

                    List<String> nameContain=config.getStringList("RulesToUpdate."+rule+".match.displayNameContain");
                    // Every displayNameContain entry must be a substring of the name; the labelled
                    // break leaves the check at the first miss.
                    displayNameContainCheck:
                    if(!nameContain.isEmpty()){
                        if(itemMeta.hasDisplayName()){
                            for(String nameContains:nameContain){
                                if(!itemMeta.getDisplayName().contains(ChatColor.translateAlternateColorCodes('&',nameContains))){
                                    isMatch=false;
                                    break displayNameContainCheck;
                                }
                            }
                        } else {
                            isMatch=false;
                        }
                    }

                    List<String> lore=config.getStringList("RulesToUpdate."+rule+".match.lore");
                    // Every lore entry must equal one whole lore line of the item, in any order.
                    loreCheck:
                    if(!lore.isEmpty()){
                        if(itemMeta.hasLore()){
                            for(String line:lore){
                                if(!itemMeta.getLore().contains(ChatColor.translateAlternateColorCodes('&',line))){
                                    isMatch=false;
                                    break loreCheck;
                                }
                            }
                        } else {
                            isMatch=false;
                        }
                    }

                    List<String> loreContain=config.getStringList("RulesToUpdate."+rule+".match.loreContain");
                    // Each loreContain entry must appear inside some lore line; the inner loop
                    // walks a copy so entries can be struck from loreContain while iterating, and
                    // the rule matches only if none remain. Entries &cFire and Lv against lines
                    // §cFire Sword and Lv 3 are both removed, leaving the list empty.
                    loreContainCheck:
                    if(!loreContain.isEmpty()){
                        if(itemMeta.hasLore()){
                            for(String loreLine:itemMeta.getLore()){
                                for(String contains:new ArrayList<String>(loreContain)){
                                    String contain=ChatColor.translateAlternateColorCodes('&',contains);
                                    if(loreLine.contains(contain)){
                                        // Removes the configured entry that was found.
                                        loreContain.remove(contains);
                                    }
                                }
                            }
                            if(!loreContain.isEmpty()){
                                isMatch=false;
                                break loreContainCheck;
                            }
                        } else {
                            isMatch=false;
                        }
                    }

                    if(isMatch){
                        // The rule's item entry is built by ItemHelper.loadItem from a serialized
                        // stack or a text form; a null from there is returned just like no match.
                        return ItemHelper.loadItem(config.getConfigurationSection("RulesToUpdate."+rule),"item");
                    }
                }
            }
        } return null;
    }
}
