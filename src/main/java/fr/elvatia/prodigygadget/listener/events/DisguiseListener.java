/*
 * Limits what a disguised player can do, using messages and a pvp switch from the morph config. A
 * fishing event is cancelled only when something is caught while the player has a disguise. When
 * pvp blocking is on, a player-versus-player hit by a disguised attacker is cancelled.
 */
package fr.elvatia.prodigygadget.listener.events;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.MorphConfig;
import fr.elvatia.prodigygadget.utils.CC;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerFishEvent;

public class DisguiseListener implements Listener {

    /**
     * This is read once when the class is initialised, so the morph config type must already be
     * loaded by then.
     */
    private static MorphConfig morph = (MorphConfig) ProdigyGadget.ConfigType.MORPH.getConfig();

    @EventHandler
    public void fish(PlayerFishEvent event) {

        if(ProdigyPlayer.instanceOf(event.getPlayer()).getDisguise() != null) {
            // Casting with nothing hooked passes through; only a catch is blocked.
            if(event.getCaught() != null) {
                event.getPlayer().sendMessage(CC.colored(morph.nofish));
                event.setCancelled(true);
            }
        }

    }

    @EventHandler
    public void pvp(EntityDamageByEntityEvent event) {
        if(!morph.pvpdisable) return;
        if((event.getDamager() instanceof Player) && (event.getEntity() instanceof Player)) {
            Player p = (Player)event.getDamager();
            // Only the attacker's disguise counts. The hit is cancelled and the attacker loses the
            // morph, while the victim's disguise plays no part.
            if(ProdigyPlayer.instanceOf(p).getDisguise() != null) {
                event.setCancelled(true);
                p.sendMessage(CC.colored(morph.nopvp));
                ProdigyPlayer.instanceOf(p).getMorph().removeMorph();
            }
        }

    }
}
