/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * The extra data of an item: display name and lore. Subclasses add the data of special items.
 * ItemStack creates the right kind for its material.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;

    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    /** A copy of the lore, or null if none is set. */
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta clone = (ItemMeta) super.clone();
            if (lore != null) {
                clone.lore = new ArrayList<>(lore);
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    /** Equal when of the same kind with the same name, lore and special data. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        ItemMeta that = (ItemMeta) o;
        return (hasDisplayName() ? that.hasDisplayName() && displayName.equals(that.displayName) : !that.hasDisplayName())
                && (hasLore() ? that.hasLore() && lore.equals(that.lore) : !that.hasLore());
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 61 * hash + (hasDisplayName() ? displayName.hashCode() : 0);
        hash = 61 * hash + (hasLore() ? lore.hashCode() : 0);
        return hash;
    }
}
