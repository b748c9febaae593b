/*
 * Base for DJ station effects that belong to one player's occupied station and sit in that
 * station's animation list. startAnimation either registers the animation and calls the spawnStuff
 * hook, or acts as a toggle and removes an existing one of the same class; resetAnimation runs the
 * removeAnimation hook before dropping the animation from the list.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.abstracts;

import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.updater.UpdateType;

import org.bukkit.entity.Player;

public abstract class Animation {

    protected DjStation station;
    protected UpdateType updateType;

    /**
     * The player must have an entry in DjStation's occupied-station map; otherwise station is null
     * and the first later call that uses it throws.
     */
    public Animation(Player player, UpdateType updateType) {
        this.station = DjStation.getDjStationsOccuped().get(player.getUniqueId());
        this.updateType = updateType;



    }

    public void startAnimation() {

        // A second start of the same class turns the effect off: the old instance is cleaned up
        // and removed, and this new one is never added or spawned.
        if (station.getAnimations().removeIf(a -> {
            if (a.getClass().equals(getClass())) {
                a.removeAnimation();
                return true;
            }
            return false;
        }))
            return;

        station.getAnimations().add(this);

        spawnStuff();
    }

    public void spawnStuff() {}
    public abstract void updateAnimation();

    public void resetAnimation() {
        removeAnimation();
        station.getAnimations().remove(this);
    }

    public void removeAnimation() {}


    public UpdateType getUpdateType() {
        return updateType;
    }

}
