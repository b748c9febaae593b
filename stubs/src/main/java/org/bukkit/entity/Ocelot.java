/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * An ocelot.
 */
public class Ocelot extends LivingEntity {
    public Ocelot(Location location) {
        super(location);
    }
}
