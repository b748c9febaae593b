/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * What a player sees in an inventory window: the top inventory, its own inventory below it, and
 * the item on the cursor. Raw slots count the top inventory first, then the player's slots 9-35,
 * then the hotbar 0-8.
 */
public class InventoryView {
    private final Inventory top;
    private final PlayerInventory bottom;
    private final HumanEntity player;
    private ItemStack cursor;

    public InventoryView(Inventory top, PlayerInventory bottom, HumanEntity player) {
        this.top = top;
        this.bottom = bottom;
        this.player = player;
    }

    public Inventory getTopInventory() { return top; }
    public HumanEntity getPlayer() { return player; }

    /** The number of raw slots. */
    public int countSlots() { return top.getSize() + 36; }

    /** The slot index, within its own inventory, of a raw slot. */
    public int convertSlot(int rawSlot) {
        if (rawSlot < top.getSize()) return rawSlot;
        int slot = rawSlot - top.getSize();
        return slot < 27 ? slot + 9 : slot - 27;
    }

    public ItemStack getItem(int rawSlot) {
        return rawSlot < top.getSize() ? top.getItem(rawSlot) : bottom.getItem(convertSlot(rawSlot));
    }

    public void setItem(int rawSlot, ItemStack item) {
        if (rawSlot < top.getSize()) top.setItem(rawSlot, item);
        else bottom.setItem(convertSlot(rawSlot), item);
    }

    public ItemStack getCursor() { return cursor; }

    public void setCursor(ItemStack item) { this.cursor = item; }
}
