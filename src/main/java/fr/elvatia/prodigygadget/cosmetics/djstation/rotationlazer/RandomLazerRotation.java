/*
 * On each update, sends every lazer to its own random point around the dj location; the
 * constructor turns gravity off. Yaw moves up to 60 degrees either way and pitch up to 60 degrees
 * upward.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer;

import fr.elvatia.prodigygadget.cosmetics.djstation.animations.LazerAnimation;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class RandomLazerRotation extends LazerAnimation {
    public RandomLazerRotation(Player p) {
        super(p, UpdateType.FAST);
        getLazers().keySet().forEach(lazer -> lazer.setLazerGravity(false));
    }

    @Override
    public void updateLazerRotation() {
        // The distance is drawn once per update and shared by every lazer, while yaw and pitch are
        // drawn for each lazer.
        int dist = UtilMath.randomRange(20,40);
        getLazers().keySet().forEach(lazer -> {
            // Cloned so the yaw and pitch changes below are made on a copy.
            Location dj = this.station.getPosition().getDjLocation().clone();

            dj.setYaw(dj.getYaw() + UtilMath.randomRange(-60,60));
            dj.setPitch(dj.getPitch() + UtilMath.randomRange(-60,0));
            Location end =  dj.toVector().add(dj.getDirection().multiply(dist))
                    .toLocation(station.getPlayer().getWorld(), dj.getYaw(), dj.getPitch());
            lazer.setEndLocation(end);
        });
    }
}
