/*
 * On every UpdaterEvent of any type, keeps each pet's display-name entity above the pet entity. It
 * then calls the pet's update when the event type equals the pet's update time.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdatePetTask implements Listener {
    @EventHandler
    public void updatePet(UpdaterEvent event) {
        ProdigyPlayer.getProdigyPlayers().values().forEach(player -> {
            if(player.getPet() != null) {
                if (player.getPet().getDisplayName() != null) {
                    Location loc = player.getPet().getEntity().getLocation();
                    // The height offset is added to the pet's own Y, so a pet at Y 64 with a
                    // height of 1.5 puts the name at 65.5.
                    loc.setY(loc.getY()+player.getPet().getDisplayNameHeight());
                    player.getPet().getDisplayName().teleport(loc);
                }
                if (player.getPet() != null && player.getPet().getUpdateTime() != null) {
                    if (event.getType() == player.getPet().getUpdateTime()) {

                        player.getPet().update();

                    }
                }
            }
        });
    }
}
