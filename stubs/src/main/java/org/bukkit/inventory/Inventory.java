/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * A chest-like inventory: numbered slots and a title.
 */
public class Inventory {
    protected final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() { return items.length; }
    public String getTitle() { return title; }

    /** The slots addItem, contains and remove look at. */
    protected int storageSize() { return items.length; }

    public ItemStack getItem(int index) { return items[index]; }

    public void setItem(int index, ItemStack item) { items[index] = item == null ? null : item.clone(); }

    /** Fills stacks of the same kind up to 64, then empty slots; returns what did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            ItemStack item = stacks[i].clone();
            for (int s = 0; s < storageSize() && item.getAmount() > 0; s++) {
                ItemStack here = items[s];
                if (here != null && here.getAmount() < 64 && here.isSimilar(item)) {
                    int moved = Math.min(64 - here.getAmount(), item.getAmount());
                    here.setAmount(here.getAmount() + moved);
                    item.setAmount(item.getAmount() - moved);
                }
            }
            for (int s = 0; s < storageSize() && item.getAmount() > 0; s++) {
                if (items[s] == null) {
                    items[s] = item;
                    item = item.clone();
                    item.setAmount(0);
                }
            }
            if (item.getAmount() > 0) leftover.put(i, item);
        }
        return leftover;
    }

    /** Whether a slot holds a stack equal to this one (type, data, meta and amount). */
    public boolean contains(ItemStack item) {
        if (item == null) return false;
        for (int s = 0; s < storageSize(); s++) if (item.equals(items[s])) return true;
        return false;
    }

    /** Empties every slot holding a stack equal to this one. */
    public void remove(ItemStack item) {
        for (int s = 0; s < storageSize(); s++) if (item.equals(items[s])) items[s] = null;
    }
}
