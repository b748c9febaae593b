/*
 * On each update, every player returned by UtilLocation.getClosestPlayersFromLocation for the DJ
 * location and the value 40 who is standing on the ground hears an iron golem step and is launched
 * straight up.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.animations;

import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Animation;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class EveryoneJumpAnimation extends Animation {

    public EveryoneJumpAnimation(Player player) {
        super(player, UpdateType.TICK);
    }

    @Override
    public void updateAnimation() {
        UtilLocation.getClosestPlayersFromLocation(station.getPosition().getDjLocation(), 40).forEach(player -> {
            // Players already in the air are skipped, so each one is relaunched only after
            // landing; the new velocity has zero x and z, which cancels horizontal motion.
            if (player.isOnGround()) {
                player.playSound(player.getLocation(), Sound.ENTITY_IRONGOLEM_STEP,1,0);
                player.setVelocity(new Vector(0, UtilMath.randomRange(0.5f, 1),0));
            }
        });

    }
}
