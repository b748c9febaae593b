/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.Location;

/**
 * A falling block. When it lands the tick loop fires EntityChangeBlockEvent and, unless cancelled, places its block.
 */
public class FallingBlock extends Entity {
    public FallingBlock(Location location) {
        super(location);
    }

    private Material material = Material.AIR;
    private byte blockData;

    public Material getMaterial() { return material; }
    public byte getBlockData() { return blockData; }

    /** A falling block never drops as an item here. */
    public void setDropItem(boolean drop) { }

    /** Stand-in: the block it carries (World.spawnFallingBlock). */
    public void setBlock(Material material, byte data) {
        this.material = material;
        this.blockData = data;
    }
}
