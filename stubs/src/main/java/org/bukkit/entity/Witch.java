/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A witch (a dancer type).
 */
public class Witch extends LivingEntity {
    public Witch(Location location) {
        super(location);
    }
}
