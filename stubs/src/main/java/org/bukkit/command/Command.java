/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.command;

import java.util.List;

/**
 * A command with its usage.
 */
public abstract class Command {
    private String usageMessage;

    protected Command(String name) {
        this.usageMessage = "/" + name;
    }

    /**
     * The server's command map took the aliases of plugin.yml when the command was registered;
     * aliases set afterwards do not change what the command answers to.
     */
    public Command setAliases(List<String> aliases) {
        return this;
    }

    public String getUsage() { return usageMessage; }

    public Command setUsage(String usage) {
        this.usageMessage = usage == null ? "" : usage;
        return this;
    }
}
