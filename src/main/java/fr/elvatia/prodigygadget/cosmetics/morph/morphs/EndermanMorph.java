/*
 * Disguises the player as an enderman and moves them eight blocks along their view when they
 * left-click air while on the ground with no three-dimension GUI open. The target block and the
 * one above it must both be air; otherwise a failure sound plays and the player stays put. This
 * morph sets no update interval and acts only through its click handler.
 */
package fr.elvatia.prodigygadget.cosmetics.morph.morphs;

import fr.elvatia.prodigygadget.cosmetics.morph.ProdigyMorph;
import fr.elvatia.prodigygadget.utils.ProdigyDisguise;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class EndermanMorph extends ProdigyMorph implements Listener {

    public EndermanMorph(Player player) {
        super(player);
    }

    @Override
    public void setMorph() {
        setDisguise(new ProdigyDisguise(EntityType.ENDERMAN, player));
        disguise.disguisePlayer(Bukkit.getOnlinePlayers());
    }


    @EventHandler
    public void teleport(PlayerInteractEvent event) {

        if(event.getPlayer().equals(player)) {
            if(event.getAction() == Action.LEFT_CLICK_AIR && player.isOnGround() && pp.getThreeDimensionGUI() == null) {

                // The view direction is a unit vector, so multiply(8) reaches 8 blocks: looking
                // along +x from (0,64,0) gives (8,64,0). The target keeps the player's yaw and
                // pitch for the teleport.
                Location location = player.getLocation().add(player.getLocation().getDirection().multiply(8));


                // Both the target block and the block above it must be air, leaving room for the
                // player's two-block height.
                if(location.getBlock().getType() != Material.AIR) {
                    player.playSound(player.getLocation(),Sound.ENTITY_LEASHKNOT_PLACE,2,2);
                    return;
                }
                if(location.getBlock().getLocation().add(0,1,0).getBlock().getType() != Material.AIR) {
                    player.playSound(player.getLocation(),Sound.ENTITY_LEASHKNOT_PLACE,2,2);
                    location.add(0,1,0);
                    return;
                }

                // Smoke marks the starting point before the move, and dragon breath marks the
                // arrival point after it.
                UtilParticle.sendParticle(player.getLocation(), Particle.SMOKE_LARGE, 5, new Vector(0,1,0), 0.04f);
                player.teleport(location);
                UtilParticle.sendParticle(location, Particle.DRAGON_BREATH, 5, new Vector(0,1,0), 0.04f);
                player.playSound(player.getLocation(),Sound.ENTITY_ENDERMEN_TELEPORT,0.5f,2f);
            }
        }
    }



}
