/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.inventory;

/**
 * What owns an inventory (a player).
 */
public interface InventoryHolder {
}
