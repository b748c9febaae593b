/*
 * Sets the left arm once in the constructor and leaves it there. On each update, the right arm's Y
 * angle and the head's X angle turn with the inherited timer.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies;

import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Choreography;

import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;

public class ScratchChoreography extends Choreography {
    public ScratchChoreography(Player p) {
        super(p);
        // This pose never changes, so it is set here and not in updateChoreography. dj must
        // already be set by the super constructor for this call to work.
        this.dj.setLeftArmPose(new EulerAngle(Math.toRadians(-60), 0, Math.toRadians(-30)));
    }

    @Override
    public void updateChoreography() {
        this.dj.setRightArmPose(new EulerAngle(Math.toRadians(-60), Math.toRadians(-timer), 0));
        this.dj.setHeadPose(new EulerAngle(Math.toRadians(timer), 0, Math.toRadians(10)));

    }
}
