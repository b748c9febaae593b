/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit;

/** Dye colours (the constants the plug-in names). */
public enum DyeColor {
    ORANGE,
    MAGENTA,
    LIGHT_BLUE,
    YELLOW,
    LIME,
    PINK,
    GRAY,
    SILVER,
    CYAN,
    PURPLE,
    BLUE,
    BROWN,
    GREEN,
    RED,
    BLACK
}
