// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit;

/**
 * Only ten of Bukkit's materials exist here; any other name fails valueOf.
 */
public enum Material {
    AIR, STONE, DIRT, STICK, PAPER, APPLE, DIAMOND, IRON_SWORD, DIAMOND_SWORD, BOW
}
