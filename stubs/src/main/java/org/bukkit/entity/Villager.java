/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A villager. Its profession is not kept: nothing reads it back.
 */
public class Villager extends Ageable {
    public Villager(Location location) {
        super(location);
    }

    public void setProfession(Profession profession) { }

    /** A villager's job. */
    public enum Profession {
        NITWIT
    }
}
