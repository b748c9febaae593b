/*
 * Handles moods at two rates. Every TICK calls update on each player's mood. Separately, any event
 * whose type equals the mood's own update time calls updateMood. A mood reporting TICK as its
 * update time therefore gets both calls on the same event, with update first.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdateMoodTask implements Listener {

    @EventHandler
    public void mood(UpdaterEvent event) {

        if(event.getType() == UpdateType.TICK) {
            ProdigyPlayer.getProdigyPlayers().values().forEach(player -> {
                if(player.getMood() == null) return;
                player.getMood().update();
            });
        }
        ProdigyPlayer.getProdigyPlayers().values().forEach(player -> {
            if(player.getMood() == null) return;
            if(event.getType() != player.getMood().getUpdateTime()) return;
            player.getMood().updateMood();
        });

    }
}
