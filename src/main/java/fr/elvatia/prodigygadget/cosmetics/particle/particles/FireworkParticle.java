/*
 * Launches a small firework near the owner every tenth global-time unit. A launch plays a sound
 * and starts a per-tick task that lifts a spark for a random number of ticks. The task then bursts
 * the spark into 50 colored redstone points and cancels itself. Each launch owns its location and
 * task, so several can be in flight at once.
 */
package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;
import fr.elvatia.prodigygadget.utils.particles.ColoredParticle;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class FireworkParticle extends ProdigyParticle {

    public FireworkParticle(Player p) {
        super(p, Particle.FIREWORKS_SPARK, null);
    }

    @Override
    public void update() {

        // Only multiples of 10 trigger a launch.
        if(prodigyPlayer.getGlobalTime() % 10 != 0) return;

            playFirework();

    }


    private void playFirework() {

        Location location = player.getLocation();
        location.getWorld().playSound(location, Sound.ENTITY_FIREWORK_LAUNCH, 0.1f, 1f);
        location.add(UtilMath.getRandomWithExclusion(-2,2,0),1,UtilMath.getRandomWithExclusion(-2,2,0));

        // The task runs every tick on the plugin's scheduler, starting one tick after launch.
        new BukkitRunnable() {
            int k = 0;
            float y = 0;

            @Override
            public void run() {
                // The limit is redrawn each tick, so the flight length is decided tick by tick.
                // With k starting at 0 and a lower bound of 2, the first two ticks always rise.
                if (k >= UtilMath.randomRange(2,12)) {

                    location.getWorld().playSound(location, Sound.ENTITY_FIREWORK_BLAST, 0.1f, 1f);

                    Color color =  UtilItem.getGreatRandomColor().getColor();

                    double radius = UtilMath.randomRange(0.4,1.0);
                    // Each of the 50 points is a random vector scaled by a radius from 0.4 to 1.
                    // Each offset is added and then removed, so every point is placed around the
                    // same burst center.
                    for (int l = 0; l < 50; ++l) {
                        Vector vector = UtilMath.getRandomVector();
                        vector.multiply(radius);
                        location.add(vector);
                        new ColoredParticle(ColoredParticle.ParticleType.REDSTONE,location,new Vector(color.getRed(), color.getGreen(), color.getBlue())).send();
                        location.subtract(vector);
                    }
                    // Without cancel the timer would keep running and bursting every tick.
                    cancel();
                } else {
                    // Y grows 0.1 per tick, so the rise speeds up: the spark is drawn at heights
                    // 0, 0.1, 0.3 and 0.6 over the first four ticks.
                    location.add(0, y, 0);
                    y += 0.1f;
                    UtilParticle.sendParticle(location, Particle.FIREWORKS_SPARK, 1, new Vector(0, 0, 0), 0);
                }
                k++;
            }
        }.runTaskTimer(ProdigyGadget.getInstance(), 1, 1);
    }
}
