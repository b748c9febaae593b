/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.command;

/**
 * Thrown when a command's executor fails.
 */
public class CommandException extends RuntimeException {
    public CommandException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public CommandException(String msg) {
        super(msg);
    }
}
