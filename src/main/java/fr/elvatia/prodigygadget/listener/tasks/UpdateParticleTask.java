/*
 * Every TICK, plays each player's particle effect and then advances a per-player time counter.
 * While the player is moving and the effect has a particle, one particle is spawned at the
 * player's location. When the player stands still, or the effect has no particle, the effect's own
 * update runs instead.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdateParticleTask implements Listener {

    @EventHandler
    public void updateParticle(UpdaterEvent event) {
        if(event.getType() != UpdateType.TICK) return;

        ProdigyPlayer.getProdigyPlayers().values().forEach(player -> {

            if(player.getProdigyParticle() != null) {
                if(player.getProdigyParticle().getParticle() != null) {
                    if(player.isMoving()) {
                        player.getPlayer().spawnParticle(player.getProdigyParticle().getParticle(), player.getPlayer().getLocation(), 1,0.1,0.1,0.1,0.03);
                    } else {
                        player.getProdigyParticle().update();
                    }
                } else {
                    player.getProdigyParticle().update();
                }
            }
            // addTime runs for every player each TICK, including players with no particle effect.
            player.addTime();

        });

    }
}
