/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.plugin;

/**
 * Which of several providers of a service wins.
 */
public enum ServicePriority {
    Lowest,
    Low,
    Normal,
    High,
    Highest
}
