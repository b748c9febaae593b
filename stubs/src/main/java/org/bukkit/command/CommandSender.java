/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.command;

/**
 * Who runs a command: a player or the console.
 */
public interface CommandSender {
    void sendMessage(String message);

    String getName();
}
