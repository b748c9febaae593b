/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.hanging;

import org.bukkit.entity.Hanging;
import org.bukkit.event.HandlerList;

/** A hanging entity is about to break (the stand-in never fires it: none is ever spawned). */
public class HangingBreakEvent extends HangingEvent {
    private static final HandlerList handlers = new HandlerList();

    public HangingBreakEvent(final Hanging hanging) {
        super(hanging);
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
