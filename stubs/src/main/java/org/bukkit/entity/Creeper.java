/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A creeper (a disguise type). Whether it is powered is not kept: nothing reads it back.
 */
public class Creeper extends LivingEntity {
    public Creeper(Location location) {
        super(location);
    }

    public void setPowered(boolean value) { }
}
