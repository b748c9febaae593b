/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Item;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** A hopper is about to pick up an item (the stand-in never fires it: it has no hoppers). */
public class InventoryPickupItemEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Item item;

    public InventoryPickupItemEvent(final Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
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
