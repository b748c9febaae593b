/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A blaze (a disguise or dancer type).
 */
public class Blaze extends LivingEntity {
    public Blaze(Location location) {
        super(location);
    }
}
