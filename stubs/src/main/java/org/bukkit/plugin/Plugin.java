/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.command.CommandExecutor;

/**
 * A plug-in, as the server and other plug-ins see it.
 */
public interface Plugin extends CommandExecutor {
    String getName();

    PluginDescriptionFile getDescription();

    boolean isEnabled();

    Logger getLogger();

    void onLoad();

    void onEnable();

    void onDisable();
}
