/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.inventory;

/**
 * A hand or armour slot.
 */
public enum EquipmentSlot {
    HAND
}
