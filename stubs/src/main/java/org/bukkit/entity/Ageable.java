/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A mob that can be a baby. Its age is not kept: nothing reads it back.
 */
public class Ageable extends LivingEntity {
    public Ageable(Location location) {
        super(location);
    }

    public void setBaby() { }
    public void setAgeLock(boolean lock) { }
}
