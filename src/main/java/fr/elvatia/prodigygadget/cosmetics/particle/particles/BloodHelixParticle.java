/*
 * Draws two mirrored spiral arms of dust that hang down from above the owner's head and rotate
 * around the vertical axis as the global time advances. Each update places 20 points per arm
 * through the spigot playEffect call. For each point a random value from 100 to 255 is passed in
 * the first offset slot.
 */
package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class BloodHelixParticle extends ProdigyParticle {


    private static float step = 0.04f;
    private static float offset = 0f;
    private static float radius = 1.9f;
    private static double angle = Math.PI/12;
    private static int particles = 20;

    public BloodHelixParticle(Player player) {
        super(player, Particle.REDSTONE, null);
    }


    private double x,y,z;
    private Location location;
    @Override
    public void update() {
        location = player.getLocation().add(0,2.7,0);
        for (int i = 0; i < particles; i++) {
            // With offset 0 this reduces to radius*step*i*cos(i*pi/12), so the arm widens linearly
            // while turning pi/12 per point. For i=6 the cosine of pi/2 gives x=0, and by i=19 the
            // reach is about 1.9*0.76=1.44.
            x = radius * (((offset+step)*i*Math.cos(((offset+step)*i*angle)/step)-offset));
            // Each point drops about 0.143, so 20 points span about 2.7 blocks and the arm ends
            // near the feet after the 2.7 lift.
            y = i * -0.14279966607226333;
            z =  radius * (((offset+step)*i*Math.sin(((offset+step)*i*angle)/step)-offset));
            Vector v = new Vector(x, y,z);
            // The whole arm turns pi/70 per global-time unit, one turn every 140 units.
            UtilMath.rotateAroundAxisY(v,prodigyPlayer.getGlobalTime() * Math.PI / 70);
            location.add(v);
            int color = UtilMath.randomRange(100,255);
            player.getWorld().spigot().playEffect(location, Effect.COLOURED_DUST, 1, 0, color, 0.0F, 0.0F, 1, 0, 64);
            location.subtract(v);

            // Negating x and z reflects the point through the vertical axis, which gives the
            // second arm the same color.
            v.setX(-v.getX());
            v.setZ(-v.getZ());
            location.add(v);
            player.getWorld().spigot().playEffect(location, Effect.COLOURED_DUST, 1, 0, color, 0.0F, 0.0F, 1, 0, 64);
            location.subtract(v);
        }

    }
}
