/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

/** The server's item: here a copy of the Bukkit item, or nothing for an empty stack. */
public class ItemStack {
    /** The empty stack. */
    public static final ItemStack a = new ItemStack(null);

    private final org.bukkit.inventory.ItemStack item;

    public ItemStack(org.bukkit.inventory.ItemStack item) {
        this.item = item;
    }

    /** A copy of the Bukkit item, null when empty. */
    public org.bukkit.inventory.ItemStack getBukkitItem() {
        return item == null ? null : item.clone();
    }
}
