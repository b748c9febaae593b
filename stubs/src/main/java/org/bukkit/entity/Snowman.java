/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A snow golem.
 */
public class Snowman extends LivingEntity {
    public Snowman(Location location) {
        super(location);
    }

    private boolean derp;

    public boolean isDerp() { return derp; }
    public void setDerp(boolean derp) { this.derp = derp; }
}
