/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.inventory;

/** Kinds of inventory; here only the kinds of slot an InventoryClickEvent names. */
public enum InventoryType {
    ;

    /** The kind of slot that was clicked. */
    public enum SlotType {
        CONTAINER,
        OUTSIDE
    }
}
