/*
 * Each update scatters the DJ type's particle around a point 15 blocks ahead of the DJ
 * horizontally, in five rounds. Every online player gets a burst at a random offset of up to 10
 * blocks sideways and -1 to 3 vertically. The offset is drawn separately for each player, so
 * players see the bursts at different spots.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.animations;

import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Animation;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ParticleAroundAnimation extends Animation {

    public ParticleAroundAnimation(Player player) {
        super(player, UpdateType.TICK);
    }

    /**
     * Captured once when the animation is built, so the centre does not follow the DJ afterward.
     */
    private Location loc = station.getDj().getLocation();
    @Override
    public void updateAnimation() {
        loc.setPitch(0);
        Location center = loc.clone().toVector().add(loc.getDirection().multiply(15)).toLocation(loc.getWorld(), loc.getYaw(),0);
        for (int i = 0; i < 5; i++) {
            Bukkit.getOnlinePlayers().forEach(player -> {
                player.spawnParticle(station.getDjType().getParticle(), center.clone().add(UtilMath.randomRange(-10,10), UtilMath.randomRange(-1,3), UtilMath.randomRange(-10,10)),
                        3, 0.5,0.5,0.5,0.1);
            });
        }
    }
}
