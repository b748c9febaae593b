/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/**
 * A metadata value that never changes (entities do not keep metadata here: nothing reads it back).
 */
public class FixedMetadataValue implements MetadataValue {
    public FixedMetadataValue(Plugin owningPlugin, Object value) {
    }
}
