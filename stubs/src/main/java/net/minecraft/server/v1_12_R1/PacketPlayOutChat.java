/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutChat implements Packet<Object> {
    private final IChatBaseComponent text;

    /** Only action-bar (GAME_INFO) packets are sent. */
    public PacketPlayOutChat(IChatBaseComponent text, ChatMessageType type) {
        this.text = text;
    }

    public IChatBaseComponent getText() {
        return text;
    }
}
