/*
 * Each update places two opposite points on a circle of radius 1.5, one block above the owner's
 * feet, turning pi/18 per global-time unit. Flame is sent from 2.5 blocks up along the vector
 * toward each point, and a cloud is drawn at the point itself.
 */
package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class MageParticle extends ProdigyParticle {

    public MageParticle(Player player) {
        super(player, Particle.FLAME, null);
    }
    @Override
    public void update() {

        Location location = player.getLocation();
        location.add(0,2.5,0);
        // Only i = 1 and 2 run, and the sign of d sets the two points opposite each other.
        for(int i = 1; i< 3 ; ++i) {
            double d = i % 2 == 0 ? -1.5 : 1.5;
            double a = prodigyPlayer.getGlobalTime() * Math.PI / 18;
            Vector vector = new Vector(Math.cos(a) * d, -1.5, Math.sin(a) * d);
            UtilParticle.sendParticle(location, Particle.FLAME, 0, vector, 0.1f);
            // Add mutates location, so the subtract below restores the 2.5-block origin for the
            // second point.
            UtilParticle.sendParticle(location.add(vector), Particle.CLOUD, 0, new Vector(0, 0, 0), 0);
            location.subtract(vector);
        }

    }
}
