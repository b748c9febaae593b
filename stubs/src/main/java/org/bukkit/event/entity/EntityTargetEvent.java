/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;

/** A mob is about to target another entity (the stand-in never fires it: its mobs do not target). */
public class EntityTargetEvent extends EntityEvent {
    private static final HandlerList handlers = new HandlerList();

    public EntityTargetEvent(final Entity entity) {
        super(entity);
    }

    /** Never fired here, so there is nothing to cancel. */
    public void setCancelled(boolean cancel) {
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
