/*
 * Drives MmItemUpdater through a Server rooted in a JUnit temporary folder: every test starts with
 * a new server holding swords.yml (OldSword and NewSword), with MythicMobs and then the plug-in
 * enabled. Most tests change the plug-in's general.yml through edit, which rewrites the file text
 * and reloads it. They then fire events through the plugin manager or dispatch commands, and
 * compare inventory slots or the messages a sender collected. Item stacks are compared by equality
 * against fresh stacks built by mythic, named or new ItemStack. The last tests call ItemHelper and
 * FileConfigs directly.
 */
package net.elrevo.mmitemupdater;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.lumine.xikage.mythicmobs.MythicMobs;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.FileConfigs;
import unnamed.ItemHelper;

/**
 * Runs the plug-in as the server joins it: on the stand-in server, after the MythicMobs stand-in.
 */
class MmItemUpdaterTest {
    /**
     * JUnit creates a fresh directory for every test and it is the server root, so each plug-in's
     * data folder and swords.yml start anew per test.
     */
    @TempDir
    File folder;
    Server server;
    MmItemUpdater plugin;
    /**
     * JUnit builds a new test instance per test method, so this player's inventory and message
     * list start empty each time.
     */
    Player player = new Player("Steve");

    @BeforeEach
    void enable() throws IOException {
        server = new Server(folder);
        // Bukkit's static accessors read this field, so it must point at the new server before any
        // plug-in is enabled; otherwise the previous test's server would answer them.
        Bukkit.setServer(server);
        // MythicMobs reads its data folder's Items directory once, in onEnable, so this file has
        // to exist before that plug-in is enabled.
        File items = new File(folder, "plugins/MythicMobs/Items/swords.yml");
        items.getParentFile().mkdirs();
        // The '&' codes become section-sign codes when stacks are built, so OldSword carries the
        // name §6Old Sword and the lore §7Outdated, which the rule tests match against.
        write(items, "OldSword:\n  Id: IRON_SWORD\n  Display: '&6Old Sword'\n  Lore: ['&7Outdated']\n"
                + "NewSword:\n  Id: DIAMOND_SWORD\n  Display: '&bNew Sword'\n");
        // MythicMobs.inst() is set only in its onEnable, so it goes first; MmItemUpdater checks
        // the configured names against its items while enabling.
        server.getPluginManager().enablePlugin(new MythicMobs());
        plugin = new MmItemUpdater();
        server.getPluginManager().enablePlugin(plugin);
    }

    static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Edits the data folder's general.yml and reloads it. */
    void edit(String from, String to) throws IOException {
        // String.replace changes every occurrence, so a short pattern such as ': true' edits all
        // matching lines; a pattern not in the file leaves it unchanged without any error.
        String text = new String(Files.readAllBytes(plugin.configFile.toPath()), StandardCharsets.UTF_8);
        write(plugin.configFile, text.replace(from, to));
        plugin.reloadConfig();
    }

    static ItemStack mythic(String name) {
        // Builds a new stack on each call, so assertions compare by ItemStack.equals; an unknown
        // name gives null.
        return MythicMobs.inst().getItemManager().getItemStack(name);
    }

    void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    static String said(CommandSender sender) {
        // Joining with newlines lets endsWith and contains check several consecutive messages at
        // once.
        return String.join("\n", sender.messages);
    }

    @Test
    void enableWritesDefaultConfigKeepsEditedOneReportsUnknownItemsAndRegistersListeners() throws IOException {
        // The default general.yml written on first enable turns this flag on.
        assertTrue(plugin.config.getBoolean("UpdateEvent.specialEvent.InventoryClickEvent"));
        // Gone and Missing are both absent from swords.yml, so the map holds one valid pair and
        // one broken one.
        edit("ItemsToUpdate: {}", "ItemsToUpdate:\n  OldSword: NewSword\n  Gone: Missing");
        // Cleared so the assertion below sees only the output of the second enable.
        server.getConsoleSender().messages.clear();
        // A second instance on the same data folder keeps the edited file instead of rewriting the
        // default, and reports the unknown key and then the unknown value.
        server.getPluginManager().enablePlugin(new MmItemUpdater());

        assertEquals(Arrays.asList("[MmItemUpdater] §cMythicMobs has no item named Gone.",
                "[MmItemUpdater] §cMythicMobs has no item named Missing."), server.getConsoleSender().messages);
        player.getInventory().setItem(0, mythic("OldSword"));
        call(new PlayerJoinEvent(player));
        // PlayerJoinEvent is in the default list of general events, so joining rewrites slot 0.
        assertEquals(mythic("NewSword"), player.getInventory().getItem(0));
    }

    @Test
    void helpListsCommandsOnlyToHoldersOfControl() {
        Player admin = new Player("Admin", "mmiu.control");
        // Both the command name and its alias reach the plug-in, and help returns true even
        // without the permission.
        assertTrue(server.dispatchCommand(admin, "mmiu"));
        assertTrue(server.dispatchCommand(player, "mmitemupdater"));

        assertTrue(admin.messages.contains("§7/mmiu reload - Reload config"));
        // Without mmiu.control the player gets only the framing line twice around the version
        // line; the admin's list also holds the command lines.
        assertEquals(Arrays.asList(admin.messages.get(0), "§av1.0 - by sample_dev", admin.messages.get(0)), player.messages);
    }

    @Test
    void reloadAnswersCountsErrorsAndPermission() throws IOException {
        edit("ItemsToUpdate: {}", "ItemsToUpdate:\n  OldSword: NewSword");
        edit("RulesToUpdate: {}", "RulesToUpdate:\n  any:\n    item: STONE");
        CommandSender console = server.getConsoleSender();
        assertTrue(server.dispatchCommand(console, "mmiu reload"));
        // One known pair and one rule give the counts 1 and 1; the reply is followed by a second
        // message that carries consolePrefix.
        assertTrue(said(console).endsWith("§aLoaded 1 items to update and 1 rules.\n" + plugin.consolePrefix + "§aThe config is reloaded."));

        edit("OldSword: NewSword", "OldSword: NewSword\n  Gone: Missing");
        server.dispatchCommand(console, "mmiu reload");
        // With Gone: Missing added, the pair with unknown names is not counted as loaded, both its
        // names count as missing, and the message turns red (§c).
        assertTrue(said(console).contains("§cLoaded 1 items to update and 1 rules; 2 item names are missing from MythicMobs."));

        // Without mmiu.control, reload returns false and sends exactly one prefixed message.
        assertFalse(server.dispatchCommand(player, "mmiu reload"));
        assertEquals(Collections.singletonList(plugin.prefix + "§cYou do not have permission to do that."), player.messages);
    }

    @Test
    void generalEventRewritesMatchingSlotsWhenListed() throws IOException, InterruptedException {
        edit("ItemsToUpdate: {}", "ItemsToUpdate:\n  OldSword: NewSword");
        PlayerInventory inventory = player.getInventory();
        inventory.setItem(0, mythic("OldSword"));
        inventory.setItem(43, mythic("OldSword"));
        inventory.setItem(5, new ItemStack(Material.STONE));

        // PlayerQuitEvent is not listed by default, so nothing changes yet.
        call(new PlayerQuitEvent(player));
        assertEquals(mythic("OldSword"), inventory.getItem(0));
        call(new PlayerJoinEvent(player));
        // Slots 0 and 43 both change, so the whole inventory is scanned; STONE has no pair or rule
        // and is left as it was.
        assertEquals(Arrays.asList(mythic("NewSword"), mythic("NewSword"), new ItemStack(Material.STONE)),
                Arrays.asList(inventory.getItem(0), inventory.getItem(43), inventory.getItem(5)));

        inventory.setItem(0, mythic("OldSword"));
        // Listing the parent class PlayerEvent makes its subclasses, here PlayerQuitEvent, trigger
        // the update too.
        edit("- PlayerJoinEvent", "- PlayerEvent");
        call(new PlayerQuitEvent(player));
        assertEquals(mythic("NewSword"), inventory.getItem(0));

        inventory.setItem(0, mythic("OldSword"));
        // AsyncPlayerChatEvent is fired off the test thread; join waits for the handler to return
        // before the check.
        Thread chat = new Thread(() -> call(new AsyncPlayerChatEvent(player)));
        chat.start();
        chat.join();
        // The handler only queues the update; the slot changes when the scheduler's tick runs the
        // queued task.
        assertEquals(mythic("OldSword"), inventory.getItem(0));
        server.getScheduler().tick();
        assertEquals(mythic("NewSword"), inventory.getItem(0));
    }

    @Test
    void specialEventsUpdateTheirOneItemOnlyWhenFlagged() throws IOException {
        edit("ItemsToUpdate: {}", "ItemsToUpdate:\n  OldSword: NewSword");
        // The first pass runs with the default flags, all true, and expects every item updated;
        // the edit at the end of the pass turns every ': true' into ': false', so the second pass
        // expects all seven unchanged.
        for (String expected : new String[] {"NewSword", "OldSword"}) {
            // A fresh player per pass keeps the first pass's updates from leaking into the second.
            Player alex = new Player("Alex");
            PlayerInventory inventory = alex.getInventory();
            inventory.setItem(0, new ItemStack(Material.STONE));
            inventory.setItem(3, mythic("OldSword"));
            inventory.setItem(40, mythic("OldSword"));
            Item drop = new Item(mythic("OldSword"));
            Item pickup = new Item(mythic("OldSword"));
            PlayerSwapHandItemsEvent swap = new PlayerSwapHandItemsEvent(alex, mythic("OldSword"), mythic("OldSword"));

            // An off-hand interaction leaves slot 0 untouched; slot 40, the item the event names,
            // is checked at the end.
            call(new PlayerInteractEvent(alex, inventory.getItem(40), EquipmentSlot.OFF_HAND));
            assertEquals(new ItemStack(Material.STONE), inventory.getItem(0));
            inventory.setItem(0, mythic("OldSword"));
            // Slot 0 is refilled with OldSword before the main-hand interaction that should update
            // it.
            call(new PlayerInteractEvent(alex, inventory.getItem(0), EquipmentSlot.HAND));
            call(new InventoryClickEvent(inventory, 3));
            call(new PlayerDropItemEvent(alex, drop));
            call(new EntityPickupItemEvent(pickup));
            call(swap);

            // Seven places are checked: the two interacted slots, clicked slot 3, the dropped and
            // picked-up entities' stacks and both hands of the swap event.
            assertEquals(Collections.nCopies(7, mythic(expected)), Arrays.asList(inventory.getItem(40), inventory.getItem(0),
                    inventory.getItem(3), drop.getItemStack(), pickup.getItemStack(), swap.getMainHandItem(), swap.getOffHandItem()));
            edit(": true", ": false");
        }
    }

    static ItemStack named(Material type, int amount, String name, String... lore) {
        ItemStack itemStack = new ItemStack(type, amount);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(name);
        // An empty lore argument list leaves lore null, so these stacks have no lore at all rather
        // than an empty list.
        meta.setLore(lore.length == 0 ? null : Arrays.asList(lore));
        itemStack.setItemMeta(meta);
        return itemStack;
    }

    @Test
    void updateItemTriesExactPairsThenTheFirstMatchingRule() throws IOException {
        edit("ItemsToUpdate: {}", "ItemsToUpdate:\n  OldSword: NewSword");
        edit("RulesToUpdate: {}", "RulesToUpdate:\n"
                + "  byName:\n    match:\n      displayName: '&6Old Sword'\n    item: 'DIAMOND, 2, 3'\n"
                + "  byNameContain:\n    match:\n      displayNameContain: [Old, Bow]\n    item: NewSword\n"
                + "  byLore:\n    match:\n      lore: ['&7Outdated']\n      loreContain: ['&7Out', dated]\n"
                + "    item:\n      ItemStack: {type: STICK, amount: 4, meta: {display-name: Stick, lore: [Current]}}\n"
                + "  anyMeta:\n    item: PAPER\n");

        // OldSword also matches rule byName by its display name, but the exact pair is tried first
        // and wins.
        assertEquals(mythic("NewSword"), plugin.updateItem(mythic("OldSword")));
        // A plain iron sword named §6Old Sword hits byName; 'DIAMOND, 2, 3' parses as type, amount
        // 2 and damage 3.
        assertEquals(new ItemStack(Material.DIAMOND, 2, (short) 3), plugin.updateItem(named(Material.IRON_SWORD, 2, "§6Old Sword", "§7Outdated")));
        // §eOld Bow fails byName's exact name but contains both Old and Bow, so byNameContain maps
        // it to the MythicMobs NewSword.
        assertEquals(mythic("NewSword"), plugin.updateItem(named(Material.BOW, 1, "§eOld Bow")));
        // With no name both name rules fail; byLore matches even though the lore has the extra
        // line x, and its item is built from a stored ItemStack map.
        assertEquals(named(Material.STICK, 4, "Stick", "Current"), plugin.updateItem(named(Material.BOW, 1, null, "§7Outdated", "x")));
        // Lore §7Out alone fails byLore, so anyMeta, which has no match block, gives PAPER.
        assertEquals(new ItemStack(Material.PAPER), plugin.updateItem(named(Material.BOW, 1, "Thing", "§7Out")));
        // The rule with no match block caught the named bow, yet a plain STONE stack gets null, so
        // it does not catch every item.
        assertNull(plugin.updateItem(new ItemStack(Material.STONE)));
    }

    @Test
    void itemHelperParsesDescribesAndFindsMythicNames() {
        // A two-part spec gives type and amount; four parts are rejected with null.
        assertEquals(new ItemStack(Material.STONE, 5), ItemHelper.parseItem("STONE, 5"));
        assertNull(ItemHelper.parseItem("STONE, 5, 1, 2"));
        ItemStack worn = new ItemStack(Material.IRON_SWORD, 2, (short) 7);
        // describeItem writes a spec that parseItem reads back to an equal stack, damage 7
        // included.
        assertEquals(worn, ItemHelper.parseItem(ItemHelper.describeItem(worn)));
        // isInvalidFormat agrees with parseItem: four comma parts are invalid, three are accepted.
        assertTrue(ItemHelper.isInvalidFormat("STONE, 5, 1, 2"));
        assertFalse(ItemHelper.isInvalidFormat("STONE, 5, 1"));

        ItemStack three = named(Material.DIAMOND_SWORD, 3, "§bNew Sword");
        // NewSword's file has no Amount, so its stack holds 1; with the flag true a stack of 3
        // still maps to NewSword, with false it does not, while the one-item stack matches even
        // with false.
        assertEquals("NewSword", ItemHelper.findMythicName(three, true));
        assertNull(ItemHelper.findMythicName(three, false));
        assertEquals("NewSword", ItemHelper.findMythicName(mythic("NewSword"), false));
        // The new server has no plug-ins enabled while MythicMobs.inst() still holds the old
        // instance, yet the lookup throws, so findMythicName depends on the current server too;
        // @BeforeEach restores a full server for the next test.
        Bukkit.setServer(new Server(folder));
        assertThrows(NullPointerException.class, () -> ItemHelper.findMythicName(three, true));
    }

    @Test
    void fileConfigsKeepExistingFilesAndReportSaveErrors() throws IOException {
        File existing = new File(folder, "existing.yml");
        write(existing, "a:\n  b: c\n");
        // createFileIfMissing and copyResourceToFile leave an existing file as it is: a.b still
        // reads c afterwards.
        FileConfigs.createFileIfMissing(existing);
        FileConfigs.copyResourceToFile(existing, MmItemUpdater.class, "resources/general.yml");
        YamlConfiguration config = FileConfigs.loadConfig(existing);
        assertEquals("c", config.getString("a.b"));
        assertEquals("c", FileConfigs.loadConfigFromReader(new StringReader("a:\n  b: c\n")).getString("a.b"));

        File saved = new File(folder, "saved.yml");
        // A successful save returns null rather than a message.
        assertNull(FileConfigs.saveConfig(config, saved));
        assertEquals("c", FileConfigs.loadConfig(saved).getString("a.b"));
        // Saving onto a directory does not throw; the error comes back as text starting with the
        // exception's class name.
        assertTrue(FileConfigs.saveConfig(config, folder).startsWith("java.io.FileNotFoundException"));
    }
}
