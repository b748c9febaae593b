/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit;

/** The entity effects the plug-in plays. */
public enum EntityEffect {
    FIREWORK_EXPLODE;
}
