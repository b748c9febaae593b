/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.HandlerList;

/** A player is about to break a block (the stand-in never fires it: nobody breaks blocks here). */
public class BlockBreakEvent extends BlockEvent {
    private static final HandlerList handlers = new HandlerList();

    public BlockBreakEvent(final Block theBlock) {
        super(theBlock);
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
