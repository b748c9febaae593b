/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.configuration.file;

/**
 * Options of a file configuration: the header written above the values.
 */
public class FileConfigurationOptions {
    private String header;

    public String header() { return header; }

    public FileConfigurationOptions header(String value) {
        this.header = value;
        return this;
    }

    /** It would copy the header of the defaults, and the stand-in's configurations have none. */
    public FileConfigurationOptions copyHeader(boolean value) {
        return this;
    }
}
