/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A thrown ender pearl.
 */
public class EnderPearl extends Projectile {
    public EnderPearl(Location location) {
        super(location);
    }
}
