/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;

/** An entity is about to take damage; cancelling keeps it unhurt. */
public class EntityDamageEvent extends EntityEvent {
    private static final HandlerList handlers = new HandlerList();
    private boolean cancel = false;

    /** Why the entity is hurt. */
    public enum DamageCause {
        ENTITY_ATTACK,
        FALL,
        PROJECTILE
    }

    private final DamageCause cause;

    public EntityDamageEvent(final Entity damagee, final DamageCause cause) {
        super(damagee);
        this.cause = cause;
    }

    public DamageCause getCause() {
        return cause;
    }

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
