/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A snow golem. Whether it wears its pumpkin is not kept: nothing reads it back.
 */
public class Snowman extends LivingEntity {
    public Snowman(Location location) {
        super(location);
    }

    public void setDerp(boolean derp) { }
}
