/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A shulker (the treasure box).
 */
public class Shulker extends LivingEntity {
    public Shulker(Location location) {
        super(location);
    }
}
