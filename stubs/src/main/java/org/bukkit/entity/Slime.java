/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A slime (a disguise type). Its size is not kept: nothing reads it back.
 */
public class Slime extends LivingEntity {
    public Slime(Location location) {
        super(location);
    }

    public void setSize(int size) { }
}
