/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntityHeadRotation implements Packet<Object> {
    private final int id;
    /** The yaw in 1/256 turns. */
    private final byte headYaw;

    public PacketPlayOutEntityHeadRotation(Entity entity, byte headYaw) {
        this.id = entity.getId();
        this.headYaw = headYaw;
    }

    public int getId() { return id; }

    /** Back in degrees. */
    public float getHeadYaw() { return headYaw * 360 / 256f; }
}
