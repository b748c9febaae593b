/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Sets up and switches JavaPlugins for the plugin manager.
 */
public final class JavaPluginLoader {
    private JavaPluginLoader() {
    }

    public static void init(JavaPlugin plugin, CraftServer server, PluginDescriptionFile description, File dataFolder) {
        plugin.init(server, description, dataFolder);
    }

    public static void setEnabled(JavaPlugin plugin, boolean enabled) {
        plugin.setEnabled(enabled);
    }
}
