/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.inventory;

/**
 * A player's inventory: slots 0-8 the hotbar, 9-35 the rest, then boots, leggings, chestplate,
 * helmet (36-39) and the off hand (40); plus the held hotbar slot.
 */
public class PlayerInventory extends Inventory {
    private int heldSlot;

    public PlayerInventory() {
        super(41, "container.inventory");
    }

    @Override
    protected int storageSize() { return 36; }

    public ItemStack getBoots() { return getItem(36); }
    public ItemStack getLeggings() { return getItem(37); }
    public ItemStack getChestplate() { return getItem(38); }
    public ItemStack getHelmet() { return getItem(39); }
    public void setHelmet(ItemStack item) { setItem(39, item); }

    public int getHeldItemSlot() { return heldSlot; }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        this.heldSlot = slot;
    }

    public ItemStack getItemInMainHand() { return getItem(heldSlot); }

    public void setItemInMainHand(ItemStack item) { setItem(heldSlot, item); }
}
