/*
 * Converts items between Bukkit stacks, a comma-separated text form and MythicMobs names.
 * parseItem reads the form describeItem writes and falls back to a MythicMobs item name, while
 * loadItem prefers a serialized stack under a section before handing the plain string to
 * parseItem.
 */
package unnamed;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.items.MythicItem;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public class ItemHelper {
    @Deprecated
    public static String legacyKey(ItemStack itemStack){
        return null;
    }

    public static String describeItem(ItemStack itemStack){
        // Output has the form "TYPE, amount, durability", the form parseItem reads.
        return itemStack.getType().toString() + ", " + itemStack.getAmount() + ", " + itemStack.getDurability();
    }

    /**
     * Splits on comma plus space: DIAMOND_SWORD, 1, 5 gives that type, amount 1 and durability 5;
     * more than three parts give null, and a failed parse leaves the stack null.
     */
    public static ItemStack parseItem(String input){
        try{
            String[] params = input.split(", ");
            if(params.length>3){
                return null;
            }else {
                ItemStack itemStack = null;
                try{
                    Material material = Material.valueOf(params[0]);
                    if(material!=null){
                        if(params.length>=3){
                            itemStack = new ItemStack(material,Integer.valueOf(params[1]),Short.valueOf(params[2]));
                        }else if(params.length==2){
                            itemStack = new ItemStack(material,Integer.valueOf(params[1]));
                        }else if(params.length==1){
                            itemStack = new ItemStack(material);
                        }
                    }
                }catch (Exception ignored){}
                // Fall back to a MythicMobs item with that name
                if(itemStack==null && Bukkit.getPluginManager().getPlugin("MythicMobs")!=null){
                    itemStack = MythicMobs.inst().getItemManager().getItemStack(params[0]);
                }
                return itemStack;
            }
        }catch(Exception ignore){}
        return null;
    }

    /**
     * When entry.ItemStack is absent the null clone throws and the catch reads entry as text, so a
     * rule may give item: DIAMOND, 2 instead of a serialized stack.
     */
    public static ItemStack loadItem(ConfigurationSection section,String entry){
        try{
            return section.getItemStack(entry + ".ItemStack").clone();
        }catch(Exception ignore){
            return parseItem(section.getString(entry));
        }
    }

    /**
     * isSimilar ignores stack amount while equals compares it; returns the first matching internal
     * name or null, and throws when MythicMobs is not loaded.
     */
    public static String findMythicName(ItemStack itemStack,boolean isSimilar){
        if(Bukkit.getPluginManager().getPlugin("MythicMobs")!=null){
            for(MythicItem mi : MythicMobs.inst().getItemManager().getItems()) {
                if(isSimilar){
                    if(MythicMobs.inst().getItemManager().getItemStack(mi.getInternalName()).isSimilar(itemStack)) {
                        return mi.getInternalName();
                    }
                }else{
                    if(MythicMobs.inst().getItemManager().getItemStack(mi.getInternalName()).equals(itemStack)) {
                        return mi.getInternalName();
                    }
                }
            }
            return null;
        }else {
            throw new NullPointerException("MythicMobs is not installed");
        }
    }

    /**
     * True for the same over-long input that parseItem turns into null.
     */
    public static boolean isInvalidFormat(String input){
        String[] params = input.split(", ");
        return params.length > 3;
    }
}
