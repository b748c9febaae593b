/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.Location;

/**
 * A thrown projectile. When it lands on a block the tick loop fires ProjectileHitEvent and removes it.
 */
public class Projectile extends Entity {
    public Projectile(Location location) {
        super(location);
    }

    private ProjectileSource shooter;

    public ProjectileSource getShooter() { return shooter; }
    public void setShooter(ProjectileSource source) { this.shooter = source; }

    @Override
    public double gravityPerTick() { return 0.03; }
}
