package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.particles.ColoredParticle;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Three green strands that spiral up round the player, tightening as they rise, and burst at the
 * top.
 */
public class MagicSpiralParticle extends ProdigyParticle {

    public MagicSpiralParticle(Player player) {
        super(player, Particle.VILLAGER_HAPPY, null);
    }

    /**
     * The strands sit a third of a turn apart.
     */
    private static int strands = 3;
    /**
     * One full turn every 40 global ticks.
     */
    private static double angularVelocityY = Math.PI / 20.0D;

    private double radius = 1.2;
    private double y = 0;
    private Location location;

    @Override
    public void update() {
        location = player.getLocation();
        double angle = prodigyPlayer.getGlobalTime() * angularVelocityY;

        for(int i = 0; i < strands; i++) {
            Vector vector = new Vector(radius, y, 0);
            UtilMath.rotateAroundAxisY(vector, angle + i * 2 * Math.PI / strands);
            new ColoredParticle(ColoredParticle.ParticleType.REDSTONE, location.add(vector), new Vector(0, 255, 0)).send();
            location.subtract(vector);
        }
        // Each tick the strands rise 0.05 and tighten 0.02, so they reach the top after 50 ticks
        // with a radius of 0.2.
        y += 0.05;
        radius -= 0.02;
        if(y > 2.5) {
            player.getWorld().spawnParticle(particle, location.add(0, y, 0), 15, 0.3, 0.3, 0.3, 0);
            y = 0;
            radius = 1.2;
        }
    }
}
