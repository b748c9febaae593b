/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A villager.
 */
public class Villager extends Ageable {
    private Profession profession = Profession.FARMER;

    public Villager(Location location) {
        super(location);
    }

    public Profession getProfession() { return profession; }
    public void setProfession(Profession profession) { this.profession = profession; }

    /** A villager's job. */
    public enum Profession {
        FARMER,
        NITWIT
    }
}
