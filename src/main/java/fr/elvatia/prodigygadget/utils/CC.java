package fr.elvatia.prodigygadget.utils;

import org.bukkit.ChatColor;

/**
 * Chat colour codes as plain strings, and the translation of & codes to § codes.
 */
public class CC {

    public static final String red = "§c";
    public static final String d_green = "§2";
    public static final String gold = "§6";
    public static final String italic = "§o";
    public static final String d_gray = "§8";

    /**
     * Turns & codes into § codes; § codes already there stay.
     */
    public static String colored(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
