/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * A command with its aliases, usage and description. Aliases set after the command was
 * registered do not change the aliases it answers to.
 */
public abstract class Command {
    private final String name;
    private String description = "";
    private String usageMessage;
    private List<String> aliases = new ArrayList<>();
    private List<String> activeAliases = new ArrayList<>();
    private boolean registered;

    protected Command(String name) {
        this.name = name;
        this.usageMessage = "/" + name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() { return name; }

    public List<String> getAliases() { return activeAliases; }

    public Command setAliases(List<String> aliases) {
        this.aliases = aliases;
        if (!registered) this.activeAliases = new ArrayList<>(aliases);
        return this;
    }

    public String getDescription() { return description; }

    public Command setDescription(String description) {
        this.description = description == null ? "" : description;
        return this;
    }

    public String getUsage() { return usageMessage; }

    public Command setUsage(String usage) {
        this.usageMessage = usage == null ? "" : usage;
        return this;
    }

    public boolean isRegistered() { return registered; }

    /** Stand-in: the server's command map took the command (with its current aliases). */
    public void register() { registered = true; }
}
