/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

/** Where a chat packet shows: GAME_INFO is the action bar. */
public enum ChatMessageType {
    GAME_INFO
}
