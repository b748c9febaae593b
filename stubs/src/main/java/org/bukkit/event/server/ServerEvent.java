/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.server;

import org.bukkit.event.Event;

/** An event about the server. */
public abstract class ServerEvent extends Event {

}
