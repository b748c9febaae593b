/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit;

import java.util.UUID;

/**
 * A player known to the server, online or not (Vault's economy takes one).
 */
public interface OfflinePlayer {
    UUID getUniqueId();
}
