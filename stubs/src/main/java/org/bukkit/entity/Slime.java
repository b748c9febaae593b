/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A slime (a disguise type).
 */
public class Slime extends LivingEntity {
    public Slime(Location location) {
        super(location);
    }

    private int size = 1;

    public int getSize() { return size; }
    public void setSize(int size) { this.size = size; }
}
