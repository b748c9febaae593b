/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;

/**
 * The human part of a player: name and inventory. The open inventory lives in {@link Player}.
 */
public abstract class HumanEntity extends LivingEntity implements InventoryHolder {
    private final String name;
    private final PlayerInventory inventory;

    public HumanEntity(String name, Location location) {
        super(location);
        this.name = name;
        this.inventory = new PlayerInventory();
    }

    public String getName() { return name; }

    public PlayerInventory getInventory() { return inventory; }

    public abstract void closeInventory();

    @Override
    protected double eyeHeight() { return 1.62; }
}
