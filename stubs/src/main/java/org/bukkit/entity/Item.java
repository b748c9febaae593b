/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.Location;

/**
 * A dropped item.
 */
public class Item extends Entity {
    public Item(Location location) {
        super(location);
    }

    private ItemStack itemStack;

    public ItemStack getItemStack() { return itemStack; }
    public void setItemStack(ItemStack stack) { this.itemStack = stack == null ? null : stack.clone(); }

    /** Nothing picks up items here. */
    public void setPickupDelay(int delay) { }
}
