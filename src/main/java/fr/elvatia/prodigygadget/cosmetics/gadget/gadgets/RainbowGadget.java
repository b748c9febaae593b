/*
 * Draws a rainbow between two points five blocks to each side of the player, and makes it drop
 * items that players can knock around. start fixes the two endpoints and schedules stop after 400
 * ticks. While loc is non-null, update moves the dropped items, redraws the arc and drops a new
 * item on every tenth call, and re-sends a fake cauldron under the end point. stop unregisters and
 * removes the items and nulls loc, so update goes idle.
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

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class RainbowGadget extends IGadget {

    /**
     * Items dropped at end. Each one also sits in CancelListener's protected set until stop takes
     * it out and removes the entity.
     */
    private List<Entity> entities = new ArrayList<Entity>();

    public RainbowGadget(Player player) {
        super(player, new UtilItem(gadget.rainbowID, gadget.rainbowDATA, gadget.rainbowName).getItem(), gadget.rainbowCooldown);
    }

    /**
     * loc is non-null only between start and stop, and it gates update. start and end stay fixed
     * for the whole run.
     */
    private Location loc,start,end;

    @Override
    public void start() {
        loc = player.getLocation().add(0, 1, 0);
        loc.setPitch(0);

        // Turning the yaw by +90 and then by -180 points sideways in both directions. With pitch
        // 0, start and end sit 5 blocks either side of the raised player location, 10 blocks apart
        // at the same height.
        loc.setYaw(loc.getYaw() + 90);
        start = loc.toVector().add(loc.getDirection().multiply(5)).toLocation(loc.getWorld(), loc.getYaw(), 0);

        loc.setYaw(loc.getYaw() - 180);
        end = loc.toVector().add(loc.getDirection().multiply(5)).toLocation(loc.getWorld(), loc.getYaw(), 0);

        new BukkitRunnable() {

            @Override
            public void run() {
                stop();
            }
        }.runTaskLater(ProdigyGadget.getInstance(), 20*20);
    }


    /**
     * height is the first band's peak above the endpoints, particles is the number of dust points
     * per band, and step counts update calls.
     */
    private float height = 3.5F;
    private int particles = 65;
    private int step = 0;


    @Override
    public void update() {
        super.update();
        if(loc == null)return;
        //bump the closest player touching each dropped item
        entities.forEach(e -> {
            // Items that are no longer valid are skipped, but they stay in the list until stop
            // clears it.
            if(!e.isValid())return;
            if(!e.isOnGround()) {
                UtilParticle.sendParticle(e.getLocation(), Particle.CLOUD, 1, new Vector(0, 0, 0), 0);
            }

            // Only the first player returned within 1 block of the item is handled. Both are
            // passed to bumpEntity, and the item gets the larger strengths (1 and 0.5, against 0.1
            // and 0.2 for the player).
            UtilLocation.getClosestPlayersFromLocation(e.getLocation(), 1D).stream().findFirst().ifPresent(p -> {
                UtilMath.bumpEntity(p, e.getLocation(), 0.1, 0.2);
                p.getWorld().playSound(p.getLocation(), Sound.ENTITY_ITEMFRAME_ROTATE_ITEM, 1.0F, 2.0F);
                UtilMath.bumpEntity(e, p.getLocation(), 1D, 0.5D);
            });
        });

        //rainbow :)
        if(step % 10 == 0) {
            Material m = Material.NETHER_STAR;
            // NETHER_STAR remains only if randomRange returns a value other than 0, 1 or 2.
            switch (UtilMath.randomRange(0, 2)) {
                case 0: {
                    m = Material.DIAMOND;
                }
                    break;
                case 1: {
                    m = Material.EMERALD;
                }
                    break;
                case 2: {
                    m = Material.GOLD_INGOT;
                }
                    break;
                default: {

                }
            }
            Item item = player.getWorld().dropItem(end, new UtilItem(m,(byte)0,UUID.randomUUID().toString()).getItem());
            // The maximal pickup delay keeps players from collecting the item. The random UUID
            // gives each drop its own name.
            item.setPickupDelay(Integer.MAX_VALUE);
            CancelListener.getProtectedItems().add(item);
            item.getWorld().playSound(item.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1.0F, 0.0F);
            entities.add(item);

            UtilParticle.sendParticle(item.getLocation(), Particle.VILLAGER_HAPPY,2,new Vector(0.5,0.5,0.5),0.1F);
            float offset = 0;
            Location first = start.clone();
            Location second = end.clone();
            // Three bands are drawn. The clones are never reset, so the shifts accumulate: first
            // moves 0, then 0.25, then 0.5 more (0.75 in total) along its yaw-rotated x axis, and
            // second moves the same amounts the opposite way.
            for(int band = 0; band < 3; band++) {
                Vector firstShift = new Vector(offset, 0, 0);
                UtilMath.rotateAroundAxisY(firstShift, Math.toRadians(first.getYaw()));
                first.add(firstShift);


                Vector secondShift = new Vector(-offset, 0, 0);
                UtilMath.rotateAroundAxisY(secondShift, Math.toRadians(second.getYaw()));
                second.add(secondShift);

                Vector firstToSecond = second.toVector().subtract(first.toVector());


                float distance = (float) firstToSecond.length();
                // Setting a = 4h/d² makes y = -a(x - d/2)² + h equal zero at x = 0 and x = d, and
                // h at the middle. For example, band 0 with d = 10 and h = 3.5 gives a = 0.14.
                float a = (float) (4.0F * (height + offset) / Math.pow(distance, 2));

                for(int point=0; point < particles; point++) {

                    // Points run from 0 to 64/65 of the chord, so the last point falls just short
                    // of second.
                    Vector alongChord = firstToSecond.clone().normalize().multiply(distance * point / particles);


                    float y = (float) (-a * Math.pow((((float) point / particles) * distance)
                            - distance / 2, 2) + (height + offset));

                    // first is moved to the point and moved back afterwards, so each point is
                    // measured from the band's base.
                    first.add(alongChord).add(0, y, 0);
                    // Spigot's playEffect takes offsets, speed, count and view radius. Here it
                    // shows one dust particle, visible within 64 blocks.
                    first.getWorld().spigot().playEffect(first.clone(), Effect.COLOURED_DUST, 0, 0, 0, 0.0F, 0, 1.0F, 1,64);

                    first.subtract(0, y, 0).subtract(alongChord);
                }
                offset += 0.25;

                //nuage
                    Bukkit.getOnlinePlayers().forEach(p -> p.spawnParticle(Particle.CLOUD, first.clone().add(UtilMath.randomRange(-0.5f, 0.5f), 0, UtilMath.randomRange(-0.5f, 0.5f)), 1, 0, 0, 0, 0));
                    Bukkit.getOnlinePlayers().forEach(p -> p.spawnParticle(Particle.CLOUD, second.clone().add(UtilMath.randomRange(-0.5f, 0.5f), 0, UtilMath.randomRange(-0.5f, 0.5f)), 1, 0, 0, 0, 0));

            }
        }

        // This block change is client-side only and is re-sent to every online player on each
        // update. stop replaces it with air.
        Bukkit.getOnlinePlayers().forEach(p -> p.sendBlockChange(end.clone().subtract(0,1,0),Material.CAULDRON,(byte)0));
        step++;
    }

    @Override
    public void stop() {
        // end is null only if start never ran, in which case there is nothing to undo.
        if(end == null)return;
        Bukkit.getOnlinePlayers().forEach(p -> p.sendBlockChange(end.clone().subtract(0,1,0),Material.AIR,(byte)0));
        entities.forEach(e -> {
            CancelListener.getProtectedItems().remove(e);
            e.remove();
        });
        entities.clear();
        loc = null;
    }
}
