/* Part of the stand-in for the Minecraft server (CraftBukkit 1.12.2 internals), not the real thing. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * The stand-ins for the two plug-ins ProdigyGadget depends on: "PacketListenerApi" (its API is
 * static, the plug-in itself does nothing) and "Vault", which registers the stand-in Economy and
 * Permission services when enabled.
 */
public class BuiltinPlugin extends JavaPlugin {

    public static BuiltinPlugin create(CraftServer server, String name) {
        BuiltinPlugin plugin = new BuiltinPlugin();
        JavaPluginLoader.init(plugin, server, new PluginDescriptionFile(name, "1.0", BuiltinPlugin.class.getName()),
                new File("plugins", name));
        return plugin;
    }

    @Override
    public void onEnable() {
        if (getName().equals("Vault")) {
            getServer().getServicesManager().register(Economy.class, new Economy(), this);
            getServer().getServicesManager().register(Permission.class, new Permission(), this);
        }
    }
}
