/*
 * Builds a rising, shrinking spiral of snow around the owner. Each update draws six points on a
 * rotating circle at the current height, then lifts the height by 0.05 and tightens the radius by
 * 0.05. Once the height passes 3 it bursts 30 snow particles there and plays a snow sound for
 * nearby players. It then restarts at height 0 and radius 3.
 */
package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class FrostLordParticle extends ProdigyParticle {

    public FrostLordParticle(Player player) {
        super(player, Particle.SNOW_SHOVEL, null);
    }

    private static int particles = 6;
    private static double angularVelocityY = Math.PI / 10.0D;

    /**
     * Both fields change by 0.05 per update, so after a restart their sum stays at 3. The first
     * cycle, starting from 2.5, keeps their sum at 2.5.
     */
    private float radius = 2.5f;
    private double x,z;

    private double y = 0;
    private Location location;

    @Override
    public void update() {
        location = player.getLocation().add(0,0.5,0);
        // Pi/10 per global-time unit turns the pattern once every 20 units.
        double angle = prodigyPlayer.getGlobalTime() * angularVelocityY;

        for(int i = 0; i < particles ; i++) {

            x = Math.cos(i*Math.PI/2) * radius;
            z = Math.sin(i*Math.PI/2) * radius;

            Vector vector = new Vector(x,y,z);
            UtilMath.rotateAroundAxisY(vector,angle);
            // Add mutates location, so the following subtract restores it before the next point.
            player.getWorld().spawnParticle(particle,location.add(vector),1,0,0,0,0);
            location.subtract(vector);
        }
        y+=0.05f;
        radius-=0.05f;
        if(y > 3) {
            player.getWorld().spawnParticle(particle,player.getLocation().add(0,y,0),30,0.3,0.3,0.3,0.2);
            UtilLocation.getClosestPlayersFromLocation(player.getLocation(),5).forEach(p -> p.playSound(p.getLocation(),Sound.BLOCK_SNOW_BREAK,1,1));
            y = 0;
            radius = 3;
        }
    }
}
