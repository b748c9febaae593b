/*
 * Moves the dj's arms and head with the inherited timer and gives the dj a small upward push on
 * every other update, based on whether the inherited step counter is even.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies;

import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Choreography;

import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class JumpAroundChoreography extends Choreography {
    public JumpAroundChoreography(Player p) {
        super(p);
    }

    @Override
    public void updateChoreography() {
        // The 0.1 upward velocity is set only on even steps, such as 0, 2 and 4.
        if(step % 2 == 0) {
            this.dj.setVelocity(new Vector(0,0.1,0));
        }
        this.dj.setLeftArmPose(new EulerAngle(Math.toRadians(-60), Math.toRadians(-timer), 0));
        this.dj.setRightArmPose(new EulerAngle(Math.toRadians(-(timer + 140)), 0, 0));
        this.dj.setHeadPose(new EulerAngle(Math.toRadians(timer), 0, Math.toRadians(10)));
    }
}
