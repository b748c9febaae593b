package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * A white and a black point circling the player on opposite sides.
 */
public class YingYangParticle extends ProdigyParticle {

    public YingYangParticle(Player player) {
        super(player, Particle.FIREWORKS_SPARK, null);
    }

    @Override
    public void update() {
        Location location = player.getLocation();
        for(int i = 1; i < 3; ++i) {
            // i = 1 and 2 give two points on opposite sides at radius 1.2, turning once every 36
            // global ticks.
            double d = i % 2 == 0 ? -1.2 : 1.2;
            double a = prodigyPlayer.getGlobalTime() * Math.PI / 18;
            // Both bob between 0.7 and 1.3 above the feet, one turn of the bob per two turns round.
            Vector vector = new Vector(Math.cos(a) * d, 1 + 0.3 * Math.sin(a / 2), Math.sin(a) * d);
            location.add(vector);
            if(i == 1) {
                player.getWorld().spawnParticle(Particle.FIREWORKS_SPARK, location, 1, 0, 0, 0, 0);
            } else {
                player.getWorld().spawnParticle(Particle.SMOKE_NORMAL, location, 2, 0.02, 0.02, 0.02, 0);
            }
            // Undoes the add so the second point starts from the same base.
            location.subtract(vector);
        }
    }
}
