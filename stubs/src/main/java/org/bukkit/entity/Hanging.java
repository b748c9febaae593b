/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A hanging entity (painting, item frame); none is ever spawned here.
 */
public class Hanging extends Entity {
    public Hanging(Location location) {
        super(location);
    }
}
