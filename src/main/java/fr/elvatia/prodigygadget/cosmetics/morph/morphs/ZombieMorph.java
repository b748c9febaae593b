package fr.elvatia.prodigygadget.cosmetics.morph.morphs;

import fr.elvatia.prodigygadget.cosmetics.morph.ProdigyMorph;
import fr.elvatia.prodigygadget.utils.ProdigyDisguise;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

/**
 * Zombie disguise: a left-click into air lets out a groan that pushes the other players within 4
 * blocks away. No updateTime is set, so update is never used.
 */
public class ZombieMorph extends ProdigyMorph implements Listener {

    public ZombieMorph(Player player) {
        super(player);
    }

    @Override
    public void setMorph() {
        setDisguise(new ProdigyDisguise(EntityType.ZOMBIE, player));
        disguise.disguisePlayer(Bukkit.getOnlinePlayers());
    }


    @EventHandler
    public void groan(PlayerInteractEvent event) {

        if(event.getPlayer().equals(player)) {
            // Not while a 3D GUI is open, so clicks in that GUI do not groan.
            if(event.getAction() == Action.LEFT_CLICK_AIR && pp.getThreeDimensionGUI() == null) {

                player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ZOMBIE_AMBIENT, 1f, 0.5f);
                UtilParticle.sendParticle(player.getLocation().add(0,1,0), Particle.VILLAGER_ANGRY, 3, new Vector(0.5,0.5,0.5), 0.1f);

                // Each player is pushed away from the groaning one, with a small hop.
                UtilLocation.getClosestPlayersFromLocation(player.getLocation(), 4.0)
                        .stream().filter(other -> !other.equals(player))
                        .forEach(other -> UtilMath.bumpEntity(other, player.getLocation(), 0.8, 0.3));
            }
        }
    }

}
