/*
 * Summons 16 invisible flying ghosts around the player. For each ghost, start spawns a small
 * invisible armor stand dressed in white leather with a random ghost head and a hoe, and seats it
 * on an invisible bat spawned 4 blocks above the player. Both entities are silenced, tracked in
 * entities and added to the shared protected-entity set. update uses the step counter to replay
 * the sounds every 80 calls and re-pose the heads every 40 calls, and puffs clouds at each bat.
 * stop runs from a timer 200 ticks after start; it unprotects and removes every tracked entity.
 */
package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.other.NMS;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class GhostattackGadget extends IGadget {

    public GhostattackGadget(Player player) {
        super(player, new UtilItem(gadget.ghostattackID, gadget.ghostattackDATA, gadget.ghostattackName).getItem(), gadget.ghostattackCooldown);

    }

    /**
     * Holds both the stands and the bats, 32 entities after one start. An empty list means there
     * is nothing to animate.
     */
    List<Entity> entities = new ArrayList<>();



    @Override
    public void start() {
        final Location location = player.getLocation();
        // The end is scheduled before anything spawns, so the ghosts are removed even if nothing
        // outside calls stop.
        new BukkitRunnable(){
            @Override
            public void run() {stop();

            }
        }.runTaskLater(ProdigyGadget.getInstance(),200);


        for (int i = 0; i < 16; i++) {
            ArmorStand stand = player.getWorld().spawn(player.getLocation(), ArmorStand.class);
            NMS.setSilent(stand);
            stand.setSmall(true);
            stand.setVisible(false);
            stand.setLeggings(UtilItem.getColorArmor(Material.LEATHER_LEGGINGS, Color.WHITE));
            stand.setBoots(UtilItem.getColorArmor(Material.LEATHER_BOOTS, Color.WHITE));
            // A roll above 0 picks the plain ghost head; otherwise the red-eyed one is used.
            stand.setHelmet(UtilItem.getSkull(UtilMath.randomRange(0,1) > 0 ? Head.GHOST.getTexture() : Head.GHOST_REDEYE.getTexture()));
            stand.setChestplate(UtilItem.getColorArmor(Material.LEATHER_CHESTPLATE, Color.WHITE));
            stand.setItemInHand(new UtilItem(Material.STONE_HOE, (byte) 0).getItem());
            entities.add(stand);
            CancelListener.getProtectedEntity().add(stand);
            Bat bat = location.getWorld().spawn(player.getLocation().add(0,4,0), Bat.class);
            // The Integer.MAX_VALUE duration keeps the bat invisible for its whole life. The two
            // false flags mean the effect is not ambient and shows no particles.
            bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1, false, false));
            entities.add(bat);
            CancelListener.getProtectedEntity().add(bat);
            // The stand rides the bat, so it moves wherever the bat flies.
            bat.setPassenger(stand);
            NMS.setSilent(bat);



        }
        player.getWorld().playSound(player.getLocation(), Sound.ENTITY_WOLF_HOWL,1,2);

    }

    /**
     * Counts update calls while ghosts exist. It is never reset, so it carries over into the next
     * use.
     */
    private int step = 0;

    @Override
    public void update() {
        super.update();

        // Once stop has emptied the list, update does nothing and step stays frozen.
        if(entities.isEmpty()) return;


        // The sounds play when step is 0, then at 80, 160 and so on.
        if(step % 80 == 0) {
            player.getWorld().playSound(player.getLocation(), Sound.ENTITY_GUARDIAN_DEATH,1,0);
            player.getWorld().playSound(player.getLocation(), Sound.ENTITY_WOLF_HOWL,1,0);



        }
        entities.forEach(entity -> {
            if(entity instanceof  Bat) {
                UtilParticle.sendParticle(entity.getLocation().add(0,0.5,0), Particle.CLOUD,1,new Vector(0.05,0.05,0.05),0.1f);
            } else if (entity instanceof  ArmorStand) {

                ArmorStand stand =(ArmorStand) entity;
                // Every 40 calls each stand gets a new head pose, with each axis drawn from -80 to
                // 80 degrees and converted to radians for EulerAngle.
                if(step % 40 == 0)
                stand.setHeadPose(new EulerAngle(Math.toRadians(UtilMath.randomRange(-80,80)),Math.toRadians(UtilMath.randomRange(-80,80)),Math.toRadians(UtilMath.randomRange(-80,80))));

            }

        });
        step++;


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
