package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * Burning rocks that fall from the sky near the player and burst on impact.
 */
public class MeteorParticle extends ProdigyParticle {

    public MeteorParticle(Player player) {
        super(player, Particle.FLAME, null);
    }

    /**
     * A meteor falls for this many ticks.
     */
    private static int fallTicks = 12;

    @Override
    public void update() {

        // A new meteor every 12 global ticks, as the last one lands, so one is always falling.
        if(prodigyPlayer.getGlobalTime() % fallTicks != 0) return;

        playMeteor();
    }

    private void playMeteor() {
        // Lands 1 to 3 blocks from the feet on x and z, never right under the player.
        Location impact = player.getLocation().add(UtilMath.getRandomWithExclusion(-3,3,0), 0, UtilMath.getRandomWithExclusion(-3,3,0));
        // Starts 9 blocks above the impact point, up to 3 blocks aside, so it falls at a slant.
        Vector offset = new Vector(UtilMath.randomRange(-3.0, 3.0), 9, UtilMath.randomRange(-3.0, 3.0));
        Location location = impact.clone().add(offset);
        Vector step = offset.multiply(-1.0 / fallTicks);

        new BukkitRunnable() {
            int k = 0;

            @Override
            public void run() {
                if (k >= fallTicks) {
                    location.getWorld().spawnParticle(Particle.EXPLOSION_NORMAL, location, 10, 0.4, 0.1, 0.4, 0.05);
                    location.getWorld().spawnParticle(Particle.LAVA, location, 6, 0.3, 0.1, 0.3, 0);
                    // A quiet blast, heard only by the players close to the impact.
                    UtilLocation.getClosestPlayersFromLocation(location, 10).forEach(p -> p.playSound(location, Sound.ENTITY_GENERIC_EXPLODE, 0.2f, 1.5f));
                    cancel();
                } else {
                    location.add(step);
                    location.getWorld().spawnParticle(Particle.FLAME, location, 4, 0.1, 0.1, 0.1, 0.01);
                    location.getWorld().spawnParticle(Particle.SMOKE_LARGE, location, 1, 0, 0, 0, 0);
                    if(k % 3 == 0) location.getWorld().spawnParticle(Particle.LAVA, location, 1, 0, 0, 0, 0);
                }
                k++;
            }
        }.runTaskTimer(ProdigyGadget.getInstance(), 1, 1);
    }
}
