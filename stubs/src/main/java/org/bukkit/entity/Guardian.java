/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A guardian (the laser's source).
 */
public class Guardian extends LivingEntity {
    public Guardian(Location location) {
        super(location);
    }
}
