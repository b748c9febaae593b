/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

/** A plain chat text. */
public class ChatComponentText implements IChatBaseComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
