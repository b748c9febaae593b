package fr.elvatia.prodigygadget.utils.particles;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.util.Vector;

/**
 * One particle of a chosen colour, seen by the players near its location.
 */
public class ColoredParticle {

    /**
     * The particles whose colour can be set.
     */
    public enum ParticleType {
        REDSTONE(Particle.REDSTONE),
        SPELL_MOB(Particle.SPELL_MOB);

        private Particle particle;

        ParticleType(Particle particle) {
            this.particle = particle;
        }

        public Particle getParticle() {
            return particle;
        }
    }

    private ParticleType type;
    private Location location;
    private Vector rgb;

    /**
     * rgb holds components from 0 to 255. The location is copied, so callers may move theirs right
     * after.
     */
    public ColoredParticle(ParticleType type, Location location, Vector rgb) {
        this.type = type;
        this.location = location.clone();
        this.rgb = rgb;
    }

    /**
     * Count 0 makes the offsets the colour; the extra 1 keeps the normal size.
     */
    public void send() {
        double red = rgb.getX() / 255D;
        // The client draws redstone dust with a red of exactly 0 as full red, so a tiny value is
        // sent instead.
        if (type == ParticleType.REDSTONE && red == 0) red = 0.001D;
        location.getWorld().spawnParticle(type.getParticle(), location, 0, red, rgb.getY() / 255D, rgb.getZ() / 255D, 1);
    }
}
