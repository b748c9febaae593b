/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * An enderman (a disguise type).
 */
public class Enderman extends LivingEntity {
    public Enderman(Location location) {
        super(location);
    }
}
