/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** Converts Bukkit items to the server's own. */
public class CraftItemStack {
    /** A copy; null or AIR gives the empty stack. */
    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
        if (original == null || original.getType() == Material.AIR) return net.minecraft.server.v1_12_R1.ItemStack.a;
        return new net.minecraft.server.v1_12_R1.ItemStack(original.clone());
    }
}
