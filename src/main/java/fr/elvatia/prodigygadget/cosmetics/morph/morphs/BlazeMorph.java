/*
 * Disguises the player as a blaze and, while they sneak, pushes them along the direction they look
 * on every update. Kicks for flying and fall damage are cancelled while this morph is the player's
 * active one, since that push keeps them airborne and drops them from height.
 */
package fr.elvatia.prodigygadget.cosmetics.morph.morphs;

import fr.elvatia.prodigygadget.cosmetics.morph.ProdigyMorph;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.ProdigyDisguise;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.util.Vector;

public class BlazeMorph extends ProdigyMorph implements Listener {

    public BlazeMorph(Player player) {
        super(player);
    }

    @Override
    public void setMorph() {
        setDisguise(new ProdigyDisguise(EntityType.BLAZE,player));
        disguise.disguisePlayer(Bukkit.getOnlinePlayers());

        setUpdateTime(UpdateType.TICK);
    }

    @Override
    public void update() {

          if(player.isSneaking()) {
              player.playSound(player.getLocation(), Sound.ENTITY_ITEMFRAME_ROTATE_ITEM,0.2f,0f);
              // Replaces the velocity rather than adding to it, giving a steady 0.4 push along the
              // view: looking up lifts the player and looking down lowers them.
              player.setVelocity(player.getLocation().getDirection().normalize().multiply(0.4));
              UtilParticle.sendParticle(player.getLocation(), Particle.FLAME,2, new Vector(0.1f,0.1f,0.1f), 0.01f);
              UtilParticle.sendParticle(player.getLocation(), Particle.SMOKE_LARGE,2, new Vector(0.1f,0.1f,0.1f), 0.01f);
          }
    }


    @EventHandler
    public void onKick(PlayerKickEvent event) {
        if(event.getPlayer().equals(player) && pp.getMorph().equals(this)) {
            // Only kicks whose reason mentions Flying or floating are cancelled; any other kick
            // goes through.
            if (event.getReason().contains("Flying") || event.getReason().contains("floating")) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onDamage(EntityDamageEvent event){
        if(player.equals(event.getEntity()) && pp.getMorph().equals(this)) {
            // Only fall damage is cancelled, so landing after flight is harmless while other
            // damage still applies.
            if (event.getCause() == EntityDamageEvent.DamageCause.FALL) {
                event.setCancelled(true);
            }
        }
    }

}
