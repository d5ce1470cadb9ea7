/*
 * Rewrites the single item an event concerns instead of the whole inventory. Each handler first
 * reads UpdateEvent.specialEvent.<event name> from the shared config, where a missing key reads as
 * false, then passes the item to updateItem and writes back only a non-null result, into the event
 * or the item entity as each event allows.
 */
package unnamed;

import net.elrevo.mmitemupdater.MmItemUpdater;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class SpecialEventListener implements Listener {
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event){
        // Replaces the clicked slot's stack; a click outside any inventory has no clicked
        // inventory and is skipped.
        if(MmItemUpdater.getInstance().config.getBoolean("UpdateEvent.specialEvent."+event.getEventName())) {
            if(event.getClickedInventory()!=null && event.getCurrentItem()!=null){
                ItemStack updatedItem = MmItemUpdater.getInstance().updateItem(event.getCurrentItem());
                if(updatedItem!=null){
                    event.setCurrentItem(updatedItem);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event){
        if(MmItemUpdater.getInstance().config.getBoolean("UpdateEvent.specialEvent."+event.getEventName())) {
            // The dropped entity's stack is swapped, so the copy lying in the world changes.
            if(event.getItemDrop()!=null){
                ItemStack updatedItem = MmItemUpdater.getInstance().updateItem(event.getItemDrop().getItemStack());
                if(updatedItem!=null){
                    event.getItemDrop().setItemStack(updatedItem);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event){
        if(MmItemUpdater.getInstance().config.getBoolean("UpdateEvent.specialEvent."+event.getEventName())) {
            if(event.getItem()!=null){
                ItemStack updatedItem = MmItemUpdater.getInstance().updateItem(event.getItem());
                if(updatedItem!=null){
                    // The result goes to the hand that the interaction used.
                    if(event.getHand()==EquipmentSlot.OFF_HAND){
                        event.getPlayer().getInventory().setItemInOffHand(updatedItem);
                    }else{
                        event.getPlayer().getInventory().setItemInMainHand(updatedItem);
                    }
                }
            }
        }
    }

    @EventHandler
    public void onEntityPickupItem(EntityPickupItemEvent event){
        // Fires for any entity picking up, not only players, since it changes the item entity
        // itself.
        if(MmItemUpdater.getInstance().config.getBoolean("UpdateEvent.specialEvent."+event.getEventName())) {
            if(event.getItem()!=null){
                ItemStack updatedItem = MmItemUpdater.getInstance().updateItem(event.getItem().getItemStack());
                if(updatedItem!=null){
                    event.getItem().setItemStack(updatedItem);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerSwapHandItems(PlayerSwapHandItemsEvent event){
        // Each hand is checked on its own: the event carries the stacks as they will sit after the
        // swap, and either, both or neither may be replaced.
        if(MmItemUpdater.getInstance().config.getBoolean("UpdateEvent.specialEvent."+event.getEventName())){
            if(event.getMainHandItem()!=null){
                ItemStack updatedItem = MmItemUpdater.getInstance().updateItem(event.getMainHandItem());
                if(updatedItem!=null){
                    event.setMainHandItem(updatedItem);
                }
            }
            if(event.getOffHandItem()!=null){
                ItemStack updatedItem = MmItemUpdater.getInstance().updateItem(event.getOffHandItem());
                if(updatedItem!=null){
                    event.setOffHandItem(updatedItem);
                }
            }
        }
    }
}
