/*
 * Poses the dj from the inherited timer with fixed offsets and no randomness. The formulas match
 * the crazy choreography with every random term removed, so the right arm keeps a constant -60
 * degree X angle and a -5 degree Z angle.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies;

import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Choreography;

import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;

public class PutYourHandsUpChoreography extends Choreography {
    public PutYourHandsUpChoreography(Player p) {
        super(p);
    }

    @Override
    public void updateChoreography() {
        this.dj.setRightArmPose(new EulerAngle(Math.toRadians(-60), Math.toRadians(timer + 50), Math.toRadians(-5)));
        this.dj.setLeftArmPose(new EulerAngle(Math.toRadians(-(timer + 90)), Math.toRadians(timer-50), 0));
        this.dj.setHeadPose(new EulerAngle(Math.toRadians(timer), Math.toRadians(10), 0 ));
    }
}
