/*
 * On every TICK event, walks each ProdigyPlayer's entity-follow list and calls follow with that
 * player's Bukkit player. The list is only read here, never changed.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdateEntityFollowTask implements Listener {

    @EventHandler
    public void followTask(UpdaterEvent event) {
        if(event.getType() != UpdateType.TICK) return;
            ProdigyPlayer.getProdigyPlayers().values().forEach(player -> player.getEntityFollowList().forEach(follow -> follow.follow(player.getPlayer())));
    }
}
