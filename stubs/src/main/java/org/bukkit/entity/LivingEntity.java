/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

/**
 * A mob or a player: eye location, potion effects, projectiles.
 */
public class LivingEntity extends Entity implements ProjectileSource {
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
    private boolean canPickupItems;

    public LivingEntity(Location location) {
        super(location);
    }

    /** Stand-in: eye height above the feet. */
    protected double eyeHeight() { return 1.0; }

    public Location getEyeLocation() {
        return getLocation().add(0, eyeHeight(), 0);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

    public void setCanPickupItems(boolean pickup) { this.canPickupItems = pickup; }

    /** Spawns the projectile at the eye location with this velocity; this entity is its shooter. */
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
        T entity = getWorld().spawn(getEyeLocation(), projectile);
        entity.setShooter(this);
        entity.setVelocity(velocity);
        return entity;
    }

    @Override
    public double gravityPerTick() { return 0.08; }
}
