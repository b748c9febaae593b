/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A lightning strike (effect only).
 */
public class LightningStrike extends Entity {
    public LightningStrike(Location location) {
        super(location);
    }
}
