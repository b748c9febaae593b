/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit;

/** The world effects the plug-in plays. */
public enum Effect {
    COLOURED_DUST,
    STEP_SOUND;
}
