/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A spider (a disguise type).
 */
public class Spider extends LivingEntity {
    public Spider(Location location) {
        super(location);
    }
}
