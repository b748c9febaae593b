/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.configuration;

import java.util.Set;

/**
 * A section of a configuration. Paths are dotted: "a.b.c" is key c of section b of section a.
 */
public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    Object get(String path);

    Object get(String path, Object def);

    void set(String path, Object value);

    int getInt(String path, int def);

    ConfigurationSection createSection(String path);
}
