/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

import java.util.Map;

import org.bukkit.entity.EntityType;

/** Spawns a mob or armor stand on the client, with all its metadata as it is now. */
public class PacketPlayOutSpawnEntityLiving implements Packet<Object> {
    private final int id;
    private final EntityType type;
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;
    private final Map<String, Object> metadata;

    public PacketPlayOutSpawnEntityLiving(EntityLiving entity) {
        this.id = entity.getId();
        this.type = entity.getBukkitEntity().getType();
        this.x = entity.locX;
        this.y = entity.locY;
        this.z = entity.locZ;
        this.yaw = entity.yaw;
        this.pitch = entity.pitch;
        this.metadata = entity.getDataWatcher().getValues();
    }

    public int getId() { return id; }
    public EntityType getType() { return type; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }
    public Map<String, Object> getMetadata() { return metadata; }
}
