/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.metadata;

/**
 * A value attached to an entity under a key.
 */
public interface MetadataValue {
}
