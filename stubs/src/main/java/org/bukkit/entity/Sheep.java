/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.DyeColor;
import org.bukkit.Location;

/**
 * A sheep.
 */
public class Sheep extends LivingEntity {
    public Sheep(Location location) {
        super(location);
    }

    private DyeColor color;

    public DyeColor getColor() { return color; }
    public void setColor(DyeColor color) { this.color = color; }
}
