/*
 * Relays a fixed set of Bukkit player events to MmItemUpdater.handleEvent, which decides from
 * UpdateEvent.generalUpdateEvent whether the player's inventory is rewritten. Every handler
 * forwards unconditionally; filtering by event name happens only in handleEvent, so listing an
 * event in the config is what turns it on, and an event with no handler here can never trigger an
 * update. getInstance is read on each call, so the plugin must be enabled before events arrive.
 */
package unnamed;

import net.elrevo.mmitemupdater.MmItemUpdater;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerChangedMainHandEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerChannelEvent;
import org.bukkit.event.player.PlayerChatTabCompleteEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerLocaleChangeEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.player.PlayerStatisticIncrementEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.event.player.PlayerVelocityEvent;
import org.spigotmc.event.player.PlayerSpawnLocationEvent;

public class PlayerEventForwarder implements Listener {
    /**
     * The lambda captures the event and handles it on a later tick, after the chat event has
     * finished; the name check still sees AsyncPlayerChatEvent.
     */
    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent event) {
        // This event can fire off the main thread, so the inventory is changed on the main thread.
        Bukkit.getScheduler().runTask(MmItemUpdater.getInstance(), () -> MmItemUpdater.getInstance().handleEvent(event));
    }

    /**
     * A config entry must use the event class's simple name, here PlayerAdvancementDoneEvent,
     * because handleEvent compares against getEventName.
     */
    @EventHandler
    public void onPlayerAdvancementDone(PlayerAdvancementDoneEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerAnimation(PlayerAnimationEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerBedEnter(PlayerBedEnterEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerBedLeave(PlayerBedLeaveEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerChangedMainHand(PlayerChangedMainHandEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerChangedWorld(PlayerChangedWorldEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerChannel(PlayerChannelEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerChatTabComplete(PlayerChatTabCompleteEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    /**
     * Runs for each command a player types, before it executes, so a configured entry rescans the
     * inventory on every command.
     */
    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    /**
     * PlayerDropItemEvent also reaches SpecialEventListener, which rewrites only the dropped item
     * when its special flag is set; the two paths are independent and can both run for one drop.
     */
    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerEditBook(PlayerEditBookEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerEggThrow(PlayerEggThrowEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerExpChange(PlayerExpChangeEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerFish(PlayerFishEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerGameModeChange(PlayerGameModeChangeEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    /**
     * Also handled by SpecialEventListener for the item in hand; with both configured, the
     * inventory pass and the hand pass both run for one interaction.
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerItemBreak(PlayerItemBreakEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerItemConsume(PlayerItemConsumeEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerItemDamage(PlayerItemDamageEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerItemHeld(PlayerItemHeldEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    /**
     * Listing PlayerJoinEvent rewrites the inventory as the player enters the server.
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerKick(PlayerKickEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerLevelChange(PlayerLevelChangeEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerLocaleChange(PlayerLocaleChangeEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    /**
     * PlayerMoveEvent fires for every small movement, so each one runs the loop over
     * generalUpdateEvents, and a configured entry rescans the whole inventory each time.
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    /**
     * Only player pickups come through here; SpecialEventListener separately listens to
     * EntityPickupItemEvent to change the picked-up stack itself.
     */
    @EventHandler
    public void onPlayerPickupItem(PlayerPickupItemEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerResourcePackStatus(PlayerResourcePackStatusEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerShearEntity(PlayerShearEntityEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    /**
     * This event class comes from the Spigot API package rather than org.bukkit, so the listener
     * needs a Spigot-based server to load.
     */
    @EventHandler
    public void onPlayerSpawnLocation(PlayerSpawnLocationEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerStatisticIncrement(PlayerStatisticIncrementEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    /**
     * Also seen by SpecialEventListener, which puts replacement items into the swap event itself.
     */
    @EventHandler
    public void onPlayerSwapHandItems(PlayerSwapHandItemsEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerToggleFlight(PlayerToggleFlightEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerToggleSneak(PlayerToggleSneakEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    @EventHandler
    public void onPlayerToggleSprint(PlayerToggleSprintEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }

    /**
     * With a PlayerEvent entry in the config, every handler in this class triggers an update, this
     * one included.
     */
    @EventHandler
    public void onPlayerVelocity(PlayerVelocityEvent event) {
        MmItemUpdater.getInstance().handleEvent(event);
    }
}
