package fr.elvatia.prodigygadget.utils;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.util.Vector;

/**
 * Sends particles to every player who can see the location.
 */
public class UtilParticle {

    /**
     * With count 0 the offset is a direction the particle moves along, scaled by speed; otherwise
     * it is the spread on each axis. The location is not kept.
     */
    public static void sendParticle(Location loc, Particle particle, int count, Vector offset, float speed) {
        loc.getWorld().spawnParticle(particle, loc, count, offset.getX(), offset.getY(), offset.getZ(), speed);
    }
}
