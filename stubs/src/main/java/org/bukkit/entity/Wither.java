/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A wither (a dancer type).
 */
public class Wither extends LivingEntity {
    public Wither(Location location) {
        super(location);
    }
}
