/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A pig.
 */
public class Pig extends Ageable {
    public Pig(Location location) {
        super(location);
    }
}
