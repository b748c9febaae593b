/*
 * Raises both arms to a fixed -90 degree X angle and swings them sideways with the inherited
 * timer, the right arm's Y angle 20 degrees above timer and the left's 20 below, while the head
 * nods by timer plus 10.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies;

import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Choreography;

import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;

public class SlowHandDanceChoreography extends Choreography {
    public SlowHandDanceChoreography(Player p) {
        super(p);
    }

    @Override
    public void updateChoreography() {
        this.dj.setHeadPose(new EulerAngle(Math.toRadians(timer + 10), 0, 0));

        this.dj.setRightArmPose(new EulerAngle(Math.toRadians(-90), Math.toRadians(timer + 20), 0));
        this.dj.setLeftArmPose(new EulerAngle(Math.toRadians(-90), Math.toRadians(timer - 20), 0));
    }
}
