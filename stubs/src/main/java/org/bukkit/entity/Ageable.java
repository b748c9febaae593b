/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A mob that can be a baby.
 */
public class Ageable extends LivingEntity {
    private boolean adult = true;
    private boolean ageLock;

    public Ageable(Location location) {
        super(location);
    }

    public boolean isAdult() { return adult; }
    public void setBaby() { adult = false; }
    public boolean getAgeLock() { return ageLock; }
    public void setAgeLock(boolean lock) { ageLock = lock; }
}
