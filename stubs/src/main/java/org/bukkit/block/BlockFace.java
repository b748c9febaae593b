/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.block;

/**
 * The face of a block that was clicked.
 */
public enum BlockFace {
    UP,
    SELF
}
