/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.Location;

/**
 * A thrown projectile. When it lands on a block or passes through a living entity the tick loop
 * fires ProjectileHitEvent and removes it.
 */
public class Projectile extends Entity {
    public Projectile(Location location) {
        super(location);
    }

    private Entity launcher;

    /** The first shooter set is kept as the launcher; nothing reads the shooter itself back. */
    public void setShooter(ProjectileSource source) {
        if (launcher == null && source instanceof Entity) launcher = (Entity) source;
    }

    /**
     * Stand-in: the entity that first threw it, which it never hits, even once its shooter is
     * set to null (the real server ignores its thrower while they overlap).
     */
    public Entity getLauncher() { return launcher; }

    @Override
    public double gravityPerTick() { return 0.03; }
}
