/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;

/** An entity is about to change a block (a falling block landing); cancelling leaves the block. */
public class EntityChangeBlockEvent extends EntityEvent {
    private static final HandlerList handlers = new HandlerList();
    private boolean cancel = false;

    public EntityChangeBlockEvent(final Entity what) {
        super(what);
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
