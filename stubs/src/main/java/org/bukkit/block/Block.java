/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

/**
 * A block position in a world. Its type and data are read from and written to the world's store,
 * so two Block objects at the same place are equal and see the same block.
 */
public class Block {
    private final CraftWorld world;
    private final int x;
    private final int y;
    private final int z;

    public Block(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public Location getLocation() { return new Location(world, x, y, z); }

    public Material getType() { return world.getBlockType(this); }

    @Deprecated
    public int getTypeId() { return getType().getId(); }

    @Deprecated
    public byte getData() { return world.getBlockData(this); }

    public void setType(Material type) { world.setBlock(this, type, (byte) 0); }

    /** Stand-in: sets type and data at once (what a landing falling block does). */
    public void setTypeAndData(Material type, byte data) { world.setBlock(this, type, data); }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Block)) return false;
        Block b = (Block) o;
        return world == b.world && x == b.x && y == b.y && z == b.z;
    }

    @Override
    public int hashCode() {
        return ((world.getName().hashCode() * 31 + x) * 31 + y) * 31 + z;
    }
}
