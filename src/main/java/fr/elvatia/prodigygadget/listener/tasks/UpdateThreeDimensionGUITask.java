/*
 * On each FAST event, closes the three-dimensional GUI of any online ProdigyPlayer who has one
 * open and has moved away from it.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdateThreeDimensionGUITask implements Listener {

    @EventHandler
    public void checkDistance(UpdaterEvent event) {
        if(event.getType() != UpdateType.FAST) return;
        ProdigyPlayer.getProdigyPlayers().values().forEach(player -> {
            // Offline players are skipped. The world test below is evaluated first, so distance is
            // never called across worlds, which Bukkit's Location.distance rejects with an
            // exception.
            if(!player.getPlayer().isOnline()) return;
            if(player.getThreeDimensionGUI() == null) return;
            // The GUI closes once the player has left its world or is 12 blocks or more from its
            // center.
            if(player.getThreeDimensionGUI().getCenter().getWorld() != player.getPlayer().getWorld()
                    || player.getThreeDimensionGUI().getCenter().distance(player.getPlayer().getLocation()) >= 12) {
                player.getThreeDimensionGUI().closeGui(true);
            }
        });
    }
}
