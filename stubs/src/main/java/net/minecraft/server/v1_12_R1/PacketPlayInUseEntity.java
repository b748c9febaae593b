/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

/** A player's click on an entity id. Its first int field is the target, its first enum field the action. */
public class PacketPlayInUseEntity implements Packet<Object> {
    private final int target;
    private final EnumEntityUseAction action;

    public PacketPlayInUseEntity(int target, EnumEntityUseAction action) {
        this.target = target;
        this.action = action;
    }

    public enum EnumEntityUseAction {
        ATTACK, INTERACT_AT
    }
}
