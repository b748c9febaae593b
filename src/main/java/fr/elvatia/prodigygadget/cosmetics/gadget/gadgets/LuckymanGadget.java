/*
 * Rains valuables around the player for a fixed time; players cannot pick them up, and the items
 * bounce players who touch them instead. start only opens a 160-tick window through the started
 * flag. Each update call while that window is open drops one item, and every update pushes players
 * and items apart. Items are registered with CancelListener while they exist and are removed by
 * their own 200-tick timer or by stop.
 */
package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class LuckymanGadget extends IGadget {

    public LuckymanGadget(Player player) {
        super(player, new UtilItem(gadget.luckyManID, gadget.luckyManDATA, gadget.luckyManName).getItem(), gadget.luckyManCooldown);
    }


    /**
     * Every item dropped so far; items removed by their timer stay in the list, and update skips
     * them through isValid.
     */
    private List<Entity> entities = new ArrayList<>();
    private boolean started = false;
    @Override
    public void start() {
        // Dropping happens in update, not here; this flag is the only link between the two and
        // goes false after 160 ticks.
        started = true;
        new BukkitRunnable() {
            public void run() {
                started = false;
            }
        }.runTaskLater(ProdigyGadget.getInstance(),160);

    }

    @Override
    public void update() {
        super.update();


        if(started) {
            Material material = Material.NETHER_STAR;
            // Values 0 to 2 pick diamond, emerald or gold; NETHER_STAR stays only if randomRange
            // returns something else.
            switch (UtilMath.randomRange(0,2)) {
                case 0:
                    material = Material.DIAMOND;
                    break;
                case 1:
                    material = Material.EMERALD;
                    break;
                case 2:
                    material = Material.GOLD_INGOT;
                    break;
            }

            // Drops 10 blocks above a random point up to 6 blocks off on x and z; the random UUID
            // name gives each drop a distinct item.
            Item item = player.getWorld().dropItem(player.getLocation().add(UtilMath.randomRange(-6,6),10,UtilMath.randomRange(-6,6)) , new UtilItem(material, (byte) 0, UUID.randomUUID().toString()).getItem());
            // An Integer.MAX_VALUE pickup delay keeps players from collecting the drop.
            item.setPickupDelay(Integer.MAX_VALUE);
            CancelListener.getProtectedItems().add(item);
            entities.add(item);
            UtilParticle.sendParticle(item.getLocation(), Particle.VILLAGER_HAPPY,2, new Vector(0.5f,0.5f,0.5f),0.1f);

            // After 200 ticks the item is removed and unprotected, but its entry stays in
            // entities.
            new BukkitRunnable() {
                @Override
                public void run() {
                    item.remove();
                    CancelListener.getProtectedItems().remove(item);
                }
            }.runTaskLater(ProdigyGadget.getInstance(),200);
        }


        entities.forEach(entity ->
        {
            if(!entity.isValid()) return;


            // Cloud particles mark items that are still falling.
            if(!entity.isOnGround()) {
                UtilParticle.sendParticle(entity.getLocation(), Particle.CLOUD,1, new Vector(0,0,0),0);

            }

            // The first player found within 1 block gets a light push away from the item, and the
            // item gets a harder push away from the player: 1.0 and 0.5 against 0.1 and 0.2.
            UtilLocation.getClosestPlayersFromLocation(entity.getLocation(),1.0d).stream()
                    .findFirst().ifPresent(p -> {
                UtilMath.bumpEntity(p,entity.getLocation(),0.1,0.2);
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_ITEMFRAME_ROTATE_ITEM,1,2F);
                UtilMath.bumpEntity(entity,p.getLocation(),1.0,0.5);

            });


        });

    }

    @Override
    public void stop() {
        // Unprotects and removes all tracked items, including those the timer has already removed.
        entities.forEach(entity ->  {
            CancelListener.getProtectedItems().remove(entity);
            entity.remove();
        });
        entities.clear();

    }
}
