/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A zombie (a disguise type).
 */
public class Zombie extends LivingEntity {
    public Zombie(Location location) {
        super(location);
    }
}
