package fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer;

import fr.elvatia.prodigygadget.cosmetics.djstation.animations.LazerAnimation;
import fr.elvatia.prodigygadget.nms.other.Lazer;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class LeftRightLazerRotation extends LazerAnimation {
    public LeftRightLazerRotation(Player p) {
        super(p, UpdateType.TICK);
        this.l.setPitch(0);
        center = l.toVector().add(l.getDirection().multiply(50))
                .toLocation(station.getPlayer().getWorld(), l.getYaw(), 0);
    }

    /**
     * Initialized after the super constructor and before the constructor body, which levels its
     * pitch to 0 and then derives center.
     */
    private Location l = station.getPosition().getDjLocation().clone();
    private Location center;
    private float step = -30;

    private boolean loop = false;
    @Override
    public void updateLazerRotation() {
        int offset = 1;
        for(Lazer lazer : getLazers().keySet()) {
            Location end = center.clone();
            // Lazer offsets are 1, 5, 9 and so on, so at step -30 the first three sit at x = -29,
            // -25 and -21 before rotation.
            Vector direction = new Vector(step + offset, 0, 0);
            UtilMath.rotateAroundAxisY(direction, Math.toRadians(l.getYaw()));
            end.add(direction);
            lazer.setEndLocation(end);
            offset += 4;
        }

        // From -30, twenty increases reach 30 and set loop; twenty decreases then return to -30
        // and clear it.
        if(!loop) {
            step += 3;
            if(step >= 30) {
                loop = true;
            }
        } else {
            step -= 3;
            if(step <= -30) {
                loop = false;
            }
        }
    }
}
