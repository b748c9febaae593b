/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.material.MaterialData;

/**
 * A stack of items: type, amount, durability (the legacy data value) and meta. Equal as on the
 * server: same type, durability and meta ({@link #isSimilar}) and, for {@link #equals}, amount.
 */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    /** The type with the durability as data value. */
    public MaterialData getData() {
        return new MaterialData(type, (byte) durability);
    }

    /** A copy of the meta, or a new empty one of the kind this type takes; null for AIR. */
    public ItemMeta getItemMeta() {
        return meta == null ? newMeta(type) : meta.clone();
    }

    /** True when the meta holds anything. */
    public boolean hasItemMeta() {
        return meta != null && !meta.equals(newMeta(type));
    }

    /**
     * Copies the meta onto this stack. A plain ItemMeta fits every type but AIR (a special type
     * then gets its own kind with the same name and lore); a special meta fits only its own types.
     * Returns false, changing nothing, when it does not fit. Null clears the meta.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        if (itemMeta == null) {
            meta = null;
            return true;
        }
        ItemMeta fresh = newMeta(type);
        if (fresh == null) {
            return false;
        }
        if (fresh.getClass() == itemMeta.getClass()) {
            meta = itemMeta.clone();
        } else if (itemMeta.getClass() == ItemMeta.class) {
            fresh.setDisplayName(itemMeta.getDisplayName());
            fresh.setLore(itemMeta.getLore());
            meta = fresh;
        } else {
            return false;
        }
        return true;
    }

    /** Same type, durability and meta; the amount is not compared. */
    public boolean isSimilar(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (stack == this) {
            return true;
        }
        return type == stack.type && durability == stack.durability && hasItemMeta() == stack.hasItemMeta()
                && (!hasItemMeta() || meta.equals(stack.meta));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemStack)) {
            return false;
        }
        ItemStack stack = (ItemStack) obj;
        return amount == stack.amount && isSimilar(stack);
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 31 + (type == null ? 0 : type.getId());
        hash = hash * 31 + amount;
        hash = hash * 31 + (durability & 0xffff);
        hash = hash * 31 + (hasItemMeta() ? meta.hashCode() : 0);
        return hash;
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack clone = (ItemStack) super.clone();
            if (meta != null) {
                clone.meta = meta.clone();
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    /** The empty meta of the kind this type takes, or null for AIR. */
    private static ItemMeta newMeta(Material type) {
        if (type == null || type == Material.AIR) {
            return null;
        }
        switch (type) {
            case SKULL_ITEM:
                return new SkullMeta();
            case FIREWORK:
                return new FireworkMeta();
            case LEATHER_HELMET:
            case LEATHER_CHESTPLATE:
            case LEATHER_LEGGINGS:
            case LEATHER_BOOTS:
                return new LeatherArmorMeta();
            default:
                return new ItemMeta();
        }
    }
}
