/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A thrown snowball.
 */
public class Snowball extends Projectile {
    public Snowball(Location location) {
        super(location);
    }
}
