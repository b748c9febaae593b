package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.particles.ColoredParticle;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * A red Santa hat with a white brim and bobble above the head, with snow falling round the player.
 */
public class SantaParticle extends ProdigyParticle {

    public SantaParticle(Player player) {
        super(player, Particle.SNOW_SHOVEL, null);
    }

    private static Vector red = new Vector(255, 0, 0);
    private static Vector white = new Vector(255, 255, 255);
    /**
     * Points on each ring of the hat.
     */
    private static int points = 10;

    private Location location;
    @Override
    public void update() {
        // Snow falls every tick from up to 1.2 blocks round the player, 2.6 above the feet.
        player.getWorld().spawnParticle(Particle.SNOW_SHOVEL, player.getLocation().add(UtilMath.randomRange(-1.2f,1.2f),2.6,UtilMath.randomRange(-1.2f,1.2f)),1,0,0,0,0);

        // The hat is redrawn every other tick.
        if(prodigyPlayer.getGlobalTime() % 2 != 0) return;

        location = player.getLocation().add(0, 2.0, 0);
        for(int i = 0; i < points; i++) {
            double a = i * 2 * Math.PI / points;
            // Brim: a white ring of radius 0.35.
            Vector vector = new Vector(Math.cos(a) * 0.35, 0, Math.sin(a) * 0.35);
            new ColoredParticle(ColoredParticle.ParticleType.REDSTONE, location.add(vector), white).send();
            location.subtract(vector);
            // Cone: four red rings above the brim, each 0.1 higher and narrower, half a step turned.
            for(int h = 1; h <= 4; h++) {
                double r = 0.3 * (1 - h / 5.0);
                vector = new Vector(Math.cos(a + h * Math.PI / points) * r, h * 0.1, Math.sin(a + h * Math.PI / points) * r);
                new ColoredParticle(ColoredParticle.ParticleType.REDSTONE, location.add(vector), red).send();
                location.subtract(vector);
            }
        }
        // Bobble at the tip.
        new ColoredParticle(ColoredParticle.ParticleType.REDSTONE, location.add(0, 0.5, 0), white).send();
    }
}
