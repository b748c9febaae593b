/*
 * Spins the lazer end points around a circle of radius 10 centred 40 blocks in front of the dj
 * location. It also pushes them along the local Z axis and back as step climbs from 0 to 80 and
 * falls again. Each offset is turned by the dj's yaw before use.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer;

import fr.elvatia.prodigygadget.cosmetics.djstation.animations.LazerAnimation;
import fr.elvatia.prodigygadget.nms.other.Lazer;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class OctopusLazerRotation extends LazerAnimation {
    public OctopusLazerRotation(Player p) {
        super(p, UpdateType.TICK);
        this.l.setPitch(-10);
        center = l.toVector().add(l.getDirection().multiply(40))
                .toLocation(station.getPlayer().getWorld(), l.getYaw(), 0);
    }

    /**
     * Set before the constructor body runs, which raises its pitch to -10 before center is
     * derived.
     */
    private Location l = station.getPosition().getDjLocation().clone();
    private Location center;

    private int step = 0;
    private int angle = 0;
    private boolean loop = false;
    @Override
    public void updateLazerRotation() {
        float offset = 0.4f;
        for(Lazer lazer : getLazers().keySet()) {
            Location end = center.clone();
            // Z grows by π/6 per step, so at step 80 the points are pushed about 41.9 blocks along
            // Z before rotation. The lazers sit 0.4 radians apart round the circle, starting at
            // 0.4.
            Vector direction = new Vector(Math.cos(angle * Math.PI / 16 + offset) * 10, Math.sin(angle * Math.PI / 16 + offset) * 10, step * Math.PI / 6);
            UtilMath.rotateAroundAxisY(direction, Math.toRadians(l.getYaw()));
            end.add(direction);
            lazer.setEndLocation(end);

            offset += 0.4;
        }
        angle ++;
        // Resetting keeps angle bounded.
        if (angle >= 9999999) {
            angle = 0;
        }
        // step rises by one per update to 80, then falls back to 0, and repeats.
        if(!loop) {
            step ++;
            if(step >= 80) {
                loop = true;
            }
        } else {
            step --;
            if(step <= 0) {
                loop = false;
            }
        }
    }
}
