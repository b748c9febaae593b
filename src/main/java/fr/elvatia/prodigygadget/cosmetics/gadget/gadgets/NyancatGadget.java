/*
 * Spawns a flock of silent ocelots riding invisible bats above the player for ten seconds and
 * draws a particle trail behind each ocelot. start spawns the pairs and schedules stop. update
 * adds the trail, and stop removes all of them and unregisters them from CancelListener.
 */
package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.other.NMS;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class NyancatGadget extends IGadget {

    public NyancatGadget(Player player) {
        super(player, new UtilItem(gadget.nyanCatID,gadget.nyanCatDATA,gadget.nyanCatName).getItem(),gadget.nyanCatCooldown);
    }

    private List<Entity> entities = new ArrayList<>();
    @Override
    public void start() {

        Location location = player.getLocation();


        // Scheduled before spawning; 4 × 50 = 200 ticks later, stop removes the whole flock.
        new BukkitRunnable() {
            @Override
            public void run() {
                stop();
            }
        }.runTaskLater(ProdigyGadget.getInstance(), 4 * 50);

        // 4 × 4 = 16 pairs, so 32 entities.
        for (int i = 0; i < 4 * 4; i++) {
            // Ocelots spawn at the start location and are then set as bat passengers, so they ride
            // wherever the bats fly.
            Ocelot ocelot = location.getWorld().spawn(location,Ocelot.class);
            entities.add(ocelot);
            CancelListener.getProtectedEntity().add(ocelot);
            // Bats appear 4 blocks above the player's current location and get invisibility for
            // Integer.MAX_VALUE ticks, so only the ocelots show.
            Bat bat = location.getWorld().spawn(player.getLocation().add(0, 4, 0),Bat.class);

            bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1, false, false));
            entities.add(bat);

            CancelListener.getProtectedEntity().add(bat);
            bat.setPassenger(ocelot);

            NMS.setSilent(bat);
            NMS.setSilent(ocelot);



        }
    }


    @Override
    public void update() {
        super.update();

        if (entities.isEmpty())
            return;

        entities.forEach(entity -> {
            if(entity instanceof Ocelot) {
                // Places one particle 1.4 blocks behind the ocelot by reversing its facing
                // direction.
                UtilParticle.sendParticle(
                        entity.getLocation().add(entity.getLocation().getDirection().normalize().multiply(-1).multiply(1.4)), Particle.REDSTONE, 1, new Vector(0, 0, 0), 1f);
            }
        });
    }

    @Override
    public void stop() {
        entities.forEach(entity -> {
            CancelListener.getProtectedEntity().remove(entity);
            entity.remove();

        });
        entities.clear();

    }
}
