/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

/** A chat text. */
public interface IChatBaseComponent {
    String getText();
}
