/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityEvent;

/** An entity got off the entity it rode. */
public class EntityDismountEvent extends EntityEvent {
    private static final HandlerList handlers = new HandlerList();
    private final Entity dismounted;

    public EntityDismountEvent(Entity what, Entity dismounted) {
        super(what);
        this.dismounted = dismounted;
    }

    public Entity getDismounted() {
        return dismounted;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
