/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A fishing hook.
 */
public class FishHook extends Projectile {
    public FishHook(Location location) {
        super(location);
    }
}
