// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit;

/**
 * Only four of Bukkit's colours are defined here.
 */
public enum ChatColor {
    AQUA('b'), GREEN('a'), GRAY('7'), RED('c');

    private static final String CODES = "[0-9a-fk-orA-FK-OR]";
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    /**
     * Turns altColorChar followed by a colour or format code into the section sign form.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=" + CODES + ")", "\u00A7");
    }

    public static String stripColor(String text) {
        return text.replaceAll("\u00A7" + CODES, "");
    }
}
