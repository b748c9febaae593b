/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

import java.util.UUID;

/** Shows a player to another one. Its first UUID field is the player shown. */
public class PacketPlayOutNamedEntitySpawn implements Packet<Object> {
    private final int id;
    private final UUID uuid;
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;

    public PacketPlayOutNamedEntitySpawn(EntityPlayer player) {
        org.bukkit.Location location = player.getBukkitEntity().getLocation();
        this.id = player.getId();
        this.uuid = player.getBukkitEntity().getUniqueId();
        this.x = location.getX();
        this.y = location.getY();
        this.z = location.getZ();
        this.yaw = location.getYaw();
        this.pitch = location.getPitch();
    }

    public int getId() { return id; }
    public UUID getUniqueId() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }
}
