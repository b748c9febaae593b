/*
 * Poses the dj from the inherited timer alone, with no randomness: the right arm keeps a fixed -90
 * degree X angle, while the left arm's X angle, both arms' other angles and the head's X angle
 * follow timer.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies;

import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Choreography;

import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;

public class HandsInTheSkyChoreography extends Choreography {

    public HandsInTheSkyChoreography(Player p) {
        super(p);
    }

    @Override
    public void updateChoreography() {
        this.dj.setRightArmPose(new EulerAngle(Math.toRadians(-90), Math.toRadians(timer + 50), Math.toRadians(timer + 50)));
        this.dj.setLeftArmPose(new EulerAngle(Math.toRadians(-90 + timer), Math.toRadians(timer + 50), Math.toRadians(timer + 120)));
        this.dj.setHeadPose(new EulerAngle(Math.toRadians(timer), 0, Math.toRadians(10)));
    }
}
