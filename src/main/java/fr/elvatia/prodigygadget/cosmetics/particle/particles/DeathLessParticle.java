/*
 * Spins two opposite points 1.5 blocks out from the owner's feet, turning pi/18 per global-time
 * unit. Each update sends an end rod particle from the feet along the vector to each point and
 * draws a colored spell particle at the point. The vertical part of the vector climbs on every
 * point and wraps, so the end rod streams rise over time.
 */
package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilParticle;
import fr.elvatia.prodigygadget.utils.particles.ColoredParticle;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class DeathLessParticle extends ProdigyParticle {


    public DeathLessParticle(Player player) {
        super(player, Particle.END_ROD, null);
    }

    private double y = 0.1;
    @Override
    public void update() {
        Location location = player.getLocation();
        int particlesCount = 3;
        double dR  = 1.5;

        // Only i = 1 and 2 run. Odd i uses +1.5 and even i uses -1.5, which puts the two points on
        // opposite sides of the circle.
        for(int i = 1; i<particlesCount; ++i) {
            double d = i % 2 == 0 ? -dR : dR;
            double a = prodigyPlayer.getGlobalTime() * Math.PI / 18;
            Vector vector = new Vector(Math.cos(a) * d, y, Math.sin(a) * d);
            UtilParticle.sendParticle(location, Particle.END_ROD, 0, vector, 0.1f);
            // Y is zeroed so the spell particle sits on the circle at foot level rather than at
            // the raised height.
            vector.setY(0);
            new ColoredParticle(ColoredParticle.ParticleType.SPELL_MOB,location.add(vector),new Vector(30,255,255)).send();
            // Location was mutated by add, so it is restored before the second point.
            location.subtract(vector);
            // The field keeps its value across updates, gaining 0.2 per update and wrapping to 0
            // once it reaches about 1.
            y+=0.1;
            if(y >= 1) y = 0;
        }
    }
}
