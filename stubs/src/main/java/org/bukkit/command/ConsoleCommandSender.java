/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

/**
 * The server console: its messages are printed as they come.
 */
public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        ((CraftServer) Bukkit.getServer()).print(message);
    }

    @Override
    public String getName() { return "CONSOLE"; }
}
