/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.inventory;

import org.bukkit.event.HandlerList;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A player dragged items across slots of an open inventory. */
public class InventoryDragEvent extends InventoryInteractEvent {
    private static final HandlerList handlers = new HandlerList();
    private final ItemStack oldCursor;
    private ItemStack newCursor;

    public InventoryDragEvent(InventoryView what, ItemStack newCursor, ItemStack oldCursor) {
        super(what);
        this.newCursor = newCursor;
        this.oldCursor = oldCursor;
    }

    /** The cursor once the drag is done. */
    public ItemStack getCursor() {
        return newCursor;
    }

    /** The cursor before the drag (the dragged stack). */
    public ItemStack getOldCursor() {
        return oldCursor.clone();
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
