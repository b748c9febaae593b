/*
 * Sets the dj's right arm, left arm and head poses on each updateChoreography call from the
 * inherited timer, adding a random amount from UtilMath.randomRange(0, 40) to several angles so
 * the pose jitters.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies;

import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Choreography;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;

public class CrazyChoreography extends Choreography {
    public CrazyChoreography(Player p) {
        super(p);
    }

    @Override
    public void updateChoreography() {
        // Angles are given in degrees and converted to radians for EulerAngle; the X angle is
        // negated, so a larger random part gives a more negative angle.
        this.dj.setRightArmPose(new EulerAngle(Math.toRadians(-(60 + UtilMath.randomRange(0,40))), Math.toRadians(timer + 50 + UtilMath.randomRange(0,40)), Math.toRadians(-5 + UtilMath.randomRange(0,40))));
        this.dj.setLeftArmPose(new EulerAngle(Math.toRadians(-(timer + 90)), Math.toRadians(timer-50), Math.toRadians(UtilMath.randomRange(0,40))));
        this.dj.setHeadPose(new EulerAngle(Math.toRadians(timer), Math.toRadians(10 + UtilMath.randomRange(0,40)), 0 ));
    }
}
