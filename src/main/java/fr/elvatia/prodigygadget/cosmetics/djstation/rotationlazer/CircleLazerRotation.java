/*
 * Sweeps the lazer end points around a circle of radius 20 that stands 40 blocks in front of the
 * dj location, turned along the dj's yaw. Each lazer sits 0.4 radians further round than the one
 * before, and each update advances the circle by π/16.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer;

import fr.elvatia.prodigygadget.cosmetics.djstation.animations.LazerAnimation;
import fr.elvatia.prodigygadget.nms.other.Lazer;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class CircleLazerRotation extends LazerAnimation {
    public CircleLazerRotation(Player p) {
        super(p, UpdateType.TICK);
        this.l.setPitch(-10);
        center = l.toVector().add(l.getDirection().multiply(40))
                .toLocation(station.getPlayer().getWorld(), l.getYaw(), 0);
    }

    /**
     * Field initializers run after the super constructor and before the constructor body. So l
     * already holds a copy of the dj location when the body sets its pitch to -10 and derives
     * center from it.
     */
    private Location l = station.getPosition().getDjLocation().clone();
    private Location center;

    private int step = 0;
    @Override
    public void updateLazerRotation() {
        float offset = 1;
        for(Lazer lazer : getLazers().keySet()) {
            Location end = center.clone();
            // At step 0 the first lazer uses an angle of 1 radian, giving about (10.8, 16.8, 0);
            // 32 steps make one full turn.
            Vector direction = new Vector(Math.cos(step * Math.PI / 16 + offset) * 20, Math.sin(step * Math.PI / 16 + offset) * 20, 0);
            UtilMath.rotateAroundAxisY(direction, Math.toRadians(l.getYaw()));
            end.add(direction);
            lazer.setEndLocation(end);

            offset += 0.4;
        }
        step++;
        // Resetting keeps step bounded.
        if (step >= 999999) {
            step = 0;
        }
    }

}
