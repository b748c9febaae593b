/*
 * Every TICK, calls update on the treasure chest of each ProdigyPlayer whose ProdigyBox holds one.
 * Players without a box, or with a box but no chest, are skipped.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdateTreasurechestTask implements Listener {

    @EventHandler
    public void updateTreasurechest(UpdaterEvent event) {
        if(event.getType() != UpdateType.TICK) return;
        ProdigyPlayer.getProdigyPlayers().values().forEach(player -> {
            if(player.getProdigyBox() != null && player.getProdigyBox().getTreasureChest() != null) {
                player.getProdigyBox().getTreasureChest().update();
            }
        });
    }
}
