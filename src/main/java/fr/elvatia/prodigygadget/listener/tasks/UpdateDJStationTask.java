/*
 * Drives the animations of occupied DJ stations, with each handler filtering UpdaterEvents at its
 * own rate. General animations and lazer rotation run on whatever UpdateType each one reports.
 * Lazer color changes on SEC_08, and choreographies advance on FASTEST. Stations without a lazer
 * or choreography are skipped.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.VinylAnimation;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdateDJStationTask implements Listener {

    @EventHandler
    public void updateAnims(UpdaterEvent event) {
        // This early exit skips the nested walk when no station is in use; the other handlers
        // simply iterate an empty map.
        if(DjStation.getDjStationsOccuped().isEmpty()) return;
        DjStation.getDjStationsOccuped().values().forEach(station -> station.getAnimations().stream().forEach(animation -> {
            // This return leaves only this lambda, so the animation is skipped but the station's
            // remaining animations still run.
            if(animation.getUpdateType() != event.getType()) return;
            animation.updateAnimation();
            // Vinyl animations get an extra spawnVinyl call after their regular update on the same
            // event.
            if(animation instanceof VinylAnimation) {
                ((VinylAnimation)animation).spawnVinyl();
            }
        }));
    }

    @EventHandler
    public void updateLazerColor(UpdaterEvent event) {
        if(event.getType() != UpdateType.SEC_08) return;
        DjStation.getDjStationsOccuped().values().forEach(station -> {
            if(station.getLazerAnimation() == null) return;
            station.getLazerAnimation().updateColor();
        });
    }

    @EventHandler
    public void updateLazerRotation(UpdaterEvent event) {
        DjStation.getDjStationsOccuped().values().forEach(station -> {
            if(station.getLazerAnimation() == null) return;
            if(station.getLazerAnimation().getUpdateType() == event.getType())
                station.getLazerAnimation().updateLazerRotation();
        });
    }

    @EventHandler
    public void choreography(UpdaterEvent event) {
        if(event.getType() != UpdateType.FASTEST) return;
        DjStation.getDjStationsOccuped().values().forEach(station -> {
            if(station.getChoreography() != null) {
                station.getChoreography().updateTimer();
                // On each FASTEST event the timer is advanced before the choreography update runs.
                station.getChoreography().updateChoreography();
            }
        });
    }
}
