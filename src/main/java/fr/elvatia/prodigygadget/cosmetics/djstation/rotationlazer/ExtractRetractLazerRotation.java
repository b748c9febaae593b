/*
 * Makes every lazer switch on each update between one shared point 40 blocks ahead of the dj
 * location and the location getLazers maps it to. The constructor turns lazer gravity on for all
 * lazers.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer;

import fr.elvatia.prodigygadget.cosmetics.djstation.animations.LazerAnimation;
import fr.elvatia.prodigygadget.updater.UpdateType;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ExtractRetractLazerRotation extends LazerAnimation {
    public ExtractRetractLazerRotation(Player p) {
        super(p, UpdateType.FASTER);
        getLazers().keySet().forEach(lazer -> lazer.setLazerGravity(true));
    }
    private Location l = station.getPosition().getDjLocation().clone();

    /**
     * This field is declared after l so its initializer can read l. l's pitch is not changed
     * first, so the direction keeps the dj location's own pitch.
     */
    private Location center = l.toVector().add(l.getDirection().multiply(40))
            .toLocation(station.getPlayer().getWorld(), l.getYaw(), 0);

    private boolean loop = false;

    @Override
    public void updateLazerRotation() {
        // loop starts false, so the first update sends every lazer to center and the next sends
        // each back to its mapped location.
        getLazers().keySet().forEach(lazer -> lazer.setEndLocation(loop ? getLazers().get(lazer) : center));
        if(loop) {
            loop = false;
        } else {
            loop = true;
        }
    }
}
