/*
 * Disguises the player as a slime that hops while moving and can throw one slime block at a time.
 * launch spawns a falling slime block, and slimeblockchange stops it turning into a real block
 * when it lands and removes it. update then notices the removed entity, plays a lime firework
 * burst where it was, and frees the slimeBlock slot for the next throw. removeMorph also removes a
 * block that is still in flight.
 */
package fr.elvatia.prodigygadget.cosmetics.morph.morphs;

import fr.elvatia.prodigygadget.cosmetics.morph.ProdigyMorph;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.ProdigyDisguise;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.EntityEffect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class SlimeMorph extends ProdigyMorph implements Listener {

    public SlimeMorph(Player player) {
        super(player);
    }

    @Override
    public void setMorph() {
        setDisguise(new ProdigyDisguise(EntityType.SLIME,player));
        disguise.disguisePlayer(Bukkit.getOnlinePlayers());
        setUpdateTime(UpdateType.TICK);
    }


    /**
     * Non-null from a throw until update has played the landing burst for that block.
     */
    private FallingBlock slimeBlock;

    @Override
    public void update() {

        if(slimeBlock != null) {
            // An entity that is no longer valid has been removed, normally by slimeblockchange
            // when it lands.
            if(!slimeBlock.isValid()) {

                //WARNING .spawn THE ITEM
                FireworkEffect effect = FireworkEffect.builder().trail(false).flicker(true).withColor(Color.LIME).withFade(Color.GREEN).with(FireworkEffect.Type.BALL).build();
                Firework firework = slimeBlock.getWorld().spawn(slimeBlock.getLocation(), Firework.class);
                FireworkMeta fireworkMeta = firework.getFireworkMeta();
                fireworkMeta.addEffect(effect);
                firework.setFireworkMeta(fireworkMeta);
                firework.playEffect(EntityEffect.FIREWORK_EXPLODE);
                firework.remove();

                // Clearing the slot is what lets launch throw again.
                slimeBlock = null;
            }
        }

        if(pp.isMoving() && player.isOnGround()) {
            Location location = player.getLocation();
            // Sets the velocity instead of adding to it, so every update that finds the player
            // moving on the ground starts a jump of 0.8 forward along the view and 0.8 up.
            player.setVelocity(player.getLocation().getDirection().multiply(0.8).add(new Vector(0,0.8,0)));
            player.playSound(location, Sound.ENTITY_SLIME_JUMP,1.0f,1.0f);
            UtilParticle.sendParticle(location, Particle.SLIME,6,new Vector(1,1,1), .1f);
        }
    }

    @EventHandler
    public void launch(PlayerInteractEvent event) {

        if(event.getPlayer().equals(player)) {

            // slimeBlock == null keeps the player to one thrown block at a time.
            if(event.getAction() == Action.LEFT_CLICK_AIR && pp.getThreeDimensionGUI() == null && slimeBlock == null) {

                slimeBlock = player.getWorld().spawnFallingBlock(player.getEyeLocation(),Material.SLIME_BLOCK,(byte)0);
                // Stops a slime block item from dropping if the falling block breaks instead of
                // landing.
                slimeBlock.setDropItem(false);
                slimeBlock.setVelocity(player.getEyeLocation().getDirection().multiply(1.9));

            }

        }
    }

    @EventHandler
    public void slimeblockchange(EntityChangeBlockEvent event) {

        if (slimeBlock != null && event.getEntity().equals(slimeBlock)) {
            // Cancelling keeps the landing from placing a block, and removing the entity lets
            // update play the burst on its next call.
            event.setCancelled(true);
            event.getEntity().remove();

        }

    }

    @Override
    public void removeMorph() {
        super.removeMorph();
        // A block still in flight is removed along with the morph, so no falling slime block is
        // left behind.
        if(slimeBlock != null) slimeBlock.remove();
    }
}
