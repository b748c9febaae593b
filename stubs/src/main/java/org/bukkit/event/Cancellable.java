/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event;

/**
 * An event a handler can cancel.
 */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
