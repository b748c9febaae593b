/*
 * Each update draws two flame points on a tilted circle of radius 1 around the owner, advancing
 * one step per global-time unit. The second point mirrors the first's height about one block up. A
 * full turn takes 20 units because the step is 2*pi/20.
 */
package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class FlameRingParticle extends ProdigyParticle {


    public FlameRingParticle(Player player) {
        super(player, Particle.FLAME,null);
    }


    private double radius = 1, amount   = radius*20;
    private double inc = (2*Math.PI)/ amount;

    private double x, z, y, angle;

    private Location location;
    @Override
    public void update() {
        location = player.getLocation();

            angle = prodigyPlayer.getGlobalTime() *inc;
            x = radius * Math.cos(angle);
            z = radius * Math.sin(angle);
            // Y also follows the cosine, which tilts the circle so height rises with x, from 0 to
            // 2 blocks above the feet once 1 is added.
            y = radius * Math.cos(angle);
            Vector v = new Vector(x,y+1,z);

            location.add(v);
            player.getWorld().spawnParticle(particle, location,1,0,0,0,0);

            location.subtract(v);

            // Y becomes 2-(cos+1) = 1-cos, and location holds the feet position again after the
            // subtract, so the second point mirrors the first about height 1.
            v.setY(-v.getY()+2);
        location.add(v);
        player.getWorld().spawnParticle(particle, location,1,0,0,0,0);


    }
}
