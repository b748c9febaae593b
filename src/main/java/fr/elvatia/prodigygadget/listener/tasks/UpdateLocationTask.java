/*
 * Tracks player position at two rates. On SEC, each ProdigyPlayer stores its current location as
 * the per-second location. On FASTEST, checkMove compares the location with the one from the
 * previous FASTEST run to set the moving flag that the particle task reads.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdateLocationTask implements Listener {

    @EventHandler
    public void updateLocation(UpdaterEvent event) {
        if(event.getType() == UpdateType.SEC) {
            ProdigyPlayer.getProdigyPlayers().values().forEach(player -> player.setSecondPlayerLocation(player.getPlayer().getLocation()));
        } else if(event.getType() == UpdateType.FASTEST) {
            ProdigyPlayer.getProdigyPlayers().values().forEach(player -> {
                checkMove(player);
            });
        }
    }

    // A player counts as moving when the horizontal position changed since the last check
    private void checkMove(ProdigyPlayer player) {
        Location loc = player.getPlayer().getLocation();
        Location lastLoc = player.getLastLocation();
        // On the first check there is no previous location, so the current one is used and the
        // player counts as not moving.
        if(player.getLastLocation() == null) {
            player.setLastLocation(loc);
            lastLoc = player.getLastLocation();
        }
        // The location is stored before the comparison, so the next call compares against this
        // one.
        player.setLastLocation(loc);
        if(lastLoc.getX() != loc.getX()|| lastLoc.getZ() != loc.getZ()) {
            if(player.isMoving() == false)
                player.setMoving(true);
        } else {
            if(player.isMoving())
                player.setMoving(false);
        }
    }
}
