/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event;

/**
 * Marks a class whose @EventHandler methods are registered with PluginManager.registerEvents.
 */
public interface Listener {
}
