/*
 * For each ProdigyPlayer with a morph, calls update only on events whose type equals the morph's
 * own update time. A morph with a null update time is never updated here.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdateMorphTask implements Listener {

    @EventHandler
    public void updateMorph(UpdaterEvent event) {
        ProdigyPlayer.getProdigyPlayers().values().forEach(player -> {
            if (player.getMorph() != null && player.getMorph().getUpdateTime() != null) {
                if (event.getType() == player.getMorph().getUpdateTime()) {

                    player.getMorph().update();

                }
            }
        });
    }
}
