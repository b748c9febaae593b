/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.block;

/** What a player did in a PlayerInteractEvent. */
public enum Action {
    LEFT_CLICK_AIR,
    RIGHT_CLICK_AIR,
    RIGHT_CLICK_BLOCK;
}
