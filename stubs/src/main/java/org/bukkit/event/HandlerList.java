/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event;

import org.bukkit.Bukkit;

/**
 * The handler list of an event class. The registrations themselves are kept by the plugin
 * manager, by the event class that declares the list.
 */
public class HandlerList {
    /** Unregisters every handler of this listener. */
    public static void unregisterAll(Listener listener) {
        Bukkit.getPluginManager().unregisterAll(listener);
    }
}
