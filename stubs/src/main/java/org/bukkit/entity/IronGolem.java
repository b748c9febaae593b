/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * An iron golem (a dancer type).
 */
public class IronGolem extends LivingEntity {
    public IronGolem(Location location) {
        super(location);
    }
}
