/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.inventory;

/** What an inventory click does. */
public enum InventoryAction {
    NOTHING,
    PICKUP_ALL;
}
