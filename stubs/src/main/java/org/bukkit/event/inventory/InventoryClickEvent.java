/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.inventory;

import org.bukkit.event.HandlerList;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A player clicked a slot of an open inventory. */
public class InventoryClickEvent extends InventoryInteractEvent {
    private static final HandlerList handlers = new HandlerList();
    private final int rawSlot;

    public InventoryClickEvent(InventoryView view, int slot) {
        super(view);
        this.rawSlot = slot;
    }

    /** The item in the clicked slot (raw slot numbering of the view). */
    public ItemStack getCurrentItem() {
        return getView().getItem(rawSlot);
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
