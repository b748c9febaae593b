/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

/**
 * A mob or a player: eye location, potion effects (timed; levitation lifts), projectiles.
 */
public class LivingEntity extends Entity implements ProjectileSource {
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
    private final Map<PotionEffectType, Integer> ticksLeft = new HashMap<>();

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
        ticksLeft.put(effect.getType(), effect.getDuration());
        return true;
    }

    public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
        ticksLeft.remove(type);
    }

    /** Nothing picks up items here. */
    public void setCanPickupItems(boolean pickup) { }

    /** Spawns the projectile at the eye location with this velocity; this entity is its shooter. */
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
        T entity = getWorld().spawn(getEyeLocation(), projectile);
        entity.setShooter(this);
        entity.setVelocity(velocity);
        return entity;
    }

    /** Stand-in: effects run out after their duration; levitation lifts the entity off the ground. */
    @Override
    public void tick() {
        for (PotionEffectType type : new ArrayList<>(ticksLeft.keySet())) {
            int left = ticksLeft.get(type) - 1;
            if (left <= 0) removePotionEffect(type);
            else ticksLeft.put(type, left);
        }
        if (hasPotionEffect(PotionEffectType.LEVITATION)) setOnGround(false);
    }

    /** Levitation replaces gravity: the upward speed approaches 0.05 a tick per level. */
    @Override
    public double gravityPerTick() {
        PotionEffect levitation = effects.get(PotionEffectType.LEVITATION);
        if (levitation == null) return 0.08;
        return -(0.05 * (levitation.getAmplifier() + 1) - getVelocity().getY()) * 0.2;
    }
}
