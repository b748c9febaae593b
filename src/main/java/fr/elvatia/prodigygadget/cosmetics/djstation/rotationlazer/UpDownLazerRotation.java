/*
 * Moves every lazer end point straight up and down above the location getLazers maps it to, with
 * gravity off. The shared step rises by one per update from -10 to 30 and then falls back.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer;

import fr.elvatia.prodigygadget.cosmetics.djstation.animations.LazerAnimation;
import fr.elvatia.prodigygadget.updater.UpdateType;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class UpDownLazerRotation extends LazerAnimation {
    public UpDownLazerRotation(Player p) {
        super(p, UpdateType.TICK);
        getLazers().keySet().forEach(lazer -> lazer.setLazerGravity(false));
    }

    private boolean loop = false;

    private int step = -10;
    @Override
    public void updateLazerRotation() {
        getLazers().keySet().forEach(lazer -> {
            Location real = this.getLazers().get(lazer).clone();
            // Cloned first so the mapped location is not changed; the +4 makes the vertical offset
            // run from -6 to 34 blocks.
            real.add(0,step + 4,0);
            lazer.setEndLocation(real);
        });

        if(!loop) {
            step ++;
            if(step >= 30) {
                loop = true;
            }
        } else {
            step --;
            if(step <= -10) {
                loop = false;
            }
        }
    }
}
