/*
 * On every TICK, moves the floating display-name entity of each disguised ProdigyPlayer along with
 * the player.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdateDisguiseTask implements Listener {

    @EventHandler
    public void displayNameTask(UpdaterEvent event) {
        if(event.getType() != UpdateType.TICK) return;
        ProdigyPlayer.getProdigyPlayers().values().forEach(player -> {
            // Players with no disguise, or a disguise with no display name, are skipped.
            if(player.getDisguise() == null) return;
            if(player.getDisguise().getDisplayName() == null) return;
            // The vertical offset is entity height minus 2, so a disguise 3.0 high puts the name
            // 1.0 above the player's location.
            player.getDisguise().getDisplayName().teleport(player.getPlayer().getLocation().add(0,(player.getDisguise().getEntityHeight()-2f),0));
        });
    }
}
