/*
 * Lets the player ride a thrown ender pearl. start launches a pearl along the player's view, seats
 * the player on it as a passenger and turns off the player's collision with entities. update puffs
 * cloud particles while the player rides a pearl from this gadget. The shared enderPearlList ties
 * the steps together: the hit and dismount handlers look a pearl up there, play a purple star
 * firework, drop it from the list and turn collision back on, and the hanging-break handler uses
 * it to block breaks near a pearl in flight.
 */
package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.EntityEffect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;
import org.spigotmc.event.entity.EntityDismountEvent;

public class EnderpearltravelGadget extends IGadget implements Listener {

    public EnderpearltravelGadget(Player player) {
        super(player, new UtilItem(gadget.enderpearlTravelID, gadget.enderpearlTravelDATA, gadget.enderpearlTravelName).getItem(), gadget.enderpearlTravelCooldown);
    }

    /**
     * Pearls launched by this gadget that have not yet landed or been left by their rider. Every
     * handler first checks this list, so pearls from other sources are ignored.
     */
    private List<EnderPearl> enderPearlList = new ArrayList<>();


    @Override
    public void start() {


        // Speed is the unit look vector times 2. The shooter is cleared and the player is seated
        // on the pearl, so the player travels as its passenger.
        Projectile projectile = player.launchProjectile(EnderPearl.class, player.getLocation().getDirection().multiply(2));
        projectile.setShooter(null);
        projectile.setPassenger(player);

        this.enderPearlList.add((EnderPearl) projectile);
        // Collision stays off until the hit or dismount handler turns it back on.
        player.spigot().setCollidesWithEntities(false);

    }


    @Override
    public void update() {
        super.update();

        // getVehicle confirms the player is still seated, and contains limits the cloud trail to
        // this gadget's own pearls.
        if(player.getVehicle() != null && this.enderPearlList.contains(player.getVehicle()))
        UtilParticle.sendParticle(player.getLocation(), Particle.CLOUD, 1, new Vector(0.05,0.05,0.05), 0.1f);


    }

    @Override
    public void stop() {

        this.enderPearlList.forEach(pearl -> pearl.remove());
        this.enderPearlList.clear();


    }

    @EventHandler
    public void onPearlHit(ProjectileHitEvent event) {
        if (!(event.getEntity() instanceof EnderPearl)) return;

        // The pearl leaves the list before collision is restored, so a later dismount event for
        // the same pearl finds no match and does nothing.
        if (this.enderPearlList.contains(event.getEntity())) {
            playFirework(event.getEntity().getLocation());
            this.enderPearlList.remove(event.getEntity());

            if(event.getEntity().getPassenger() != null)
            ((Player) event.getEntity().getPassenger()).spigot().setCollidesWithEntities(true);
        }

    }

    private void playFirework(Location location) {
        // Spawns a firework with one star effect, plays its explode effect at once and removes the
        // entity, so only the burst shows and no rocket flies.
        FireworkEffect effect = FireworkEffect.builder().trail(true).flicker(false).withColor(Color.PURPLE).withFade(Color.BLUE).with(FireworkEffect.Type.STAR).build();
        Firework firework = location.getWorld().spawn(location, Firework.class);
        FireworkMeta fireworkMeta = firework.getFireworkMeta();
        fireworkMeta.addEffect(effect);
        firework.setFireworkMeta(fireworkMeta);
        firework.playEffect(EntityEffect.FIREWORK_EXPLODE);
        firework.remove();
    }


    @EventHandler
    public void onPearlDismount(EntityDismountEvent event) {
        // Handles a rider who leaves the pearl early. The firework plays at the rider's position
        // rather than at the pearl's.
        if (this.enderPearlList.contains(event.getDismounted())) {
            playFirework(event.getEntity().getLocation());
            this.enderPearlList.remove(event.getDismounted());
            ((Player) event.getEntity()).spigot().setCollidesWithEntities(true);

        }
    }


    @EventHandler
    public void onItemFrameBreak(HangingBreakEvent event) {
       // Cancels the break when any tracked pearl in the same world is within 2 blocks. The world
       // check comes first because Location.distance throws across worlds.
       if(enderPearlList.stream().filter(pearl -> pearl.getWorld().equals(event.getEntity().getWorld()) &&
               pearl.getLocation().distance(event.getEntity().getLocation()) <= 2).findAny().isPresent()) {
           event.setCancelled(true);
       }
    }
}
