/*
 * Gold chest animation. Opening spawns a chest head two blocks below the box middle with a cloud
 * puff, and update, called repeatedly, plays the rest by its own call counter. The head rises and
 * spins while note sounds play. At the 100th update a firework, a wither sound and a flame sphere
 * mark the burst, the head is removed and 40 gold blocks are spawned. Each block flies toward its
 * own random target in targets until it is within a block of it. At time 200 the chest closes.
 */
package fr.elvatia.prodigygadget.prodigybox.treasurechest;

import fr.elvatia.prodigygadget.nms.entity.ReflectedArmorStand;
import fr.elvatia.prodigygadget.prodigybox.ProdigyBox;
import fr.elvatia.prodigygadget.prodigybox.TreasureChest;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.UtilFirework;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class GoldChest extends TreasureChest {

    /**
     * Spawned in openTreasurechest. box is already set here because field initializers run after
     * the super constructor.
     */
    private ReflectedArmorStand goldchest = new ReflectedArmorStand(box.getMiddleLoc().clone().subtract(0,2,0));
    public GoldChest(ProdigyBox box,Player player) {
        super(box,player);
    }

    public void openTreasurechest() {
        super.openTreasurechest();
        goldchest.setVisible(false);
        goldchest.setEquipment(5, UtilItem.getSkull(Head.GOLD_CHEST.getTexture()));
        goldchest.spawnArmorStand();
        UtilParticle.sendParticle(box.getMiddleLoc(),Particle.CLOUD,10,new Vector(0.2,0.2,0.2),0.1f);

    }


    /**
     * Maps each flying gold block to its destination. Removing a key through keySet also drops its
     * entry, so arrived blocks are no longer updated.
     */
    private Map<ReflectedArmorStand,Location> targets = new HashMap<>();
    private int time =0;
    public void update() {
        // Move each gold block toward its target, removing it once it arrives
        targets.keySet().removeIf(stand -> {
            if(stand.getLocation().distance(targets.get(stand)) > 1) {
                Vector dir = targets.get(stand).toVector().subtract(stand.getLocation().toVector()).normalize().multiply(Math.PI/32);
                stand.teleport(stand.getLocation().add(dir));
                return false;
            } else {
                stand.remove();
                return true;
            }
        });

        if(time<=120) {
            UtilParticle.sendParticle(goldchest.getLocation().clone().add(0,1.5,0),Particle.CLOUD,1, new Vector(0,0,0),0);
            // The head rises 0.01 per update, so by time 100 it is about 1 block up, one below the
            // middle. The blocks spawned 1 above it therefore start near the middle.
            goldchest.teleport(goldchest.getLocation().add(0,0.01,0));
            // The yaw added grows with time, so the spin speeds up on each update.
            goldchest.setRotation((float) (goldchest.getYaw()+time*Math.PI/10),0);
        }
        if(time==100) {
            FireworkEffect effect = FireworkEffect.builder().trail(true).flicker(true).withColor(Color.YELLOW).withFade(Color.ORANGE).with(FireworkEffect.Type.BALL_LARGE).build();
            UtilFirework.playFirework(box.getMiddleLoc().clone().add(0,0.5,0), effect,0);
            player.getWorld().playSound(box.getLocation(), Sound.ENTITY_WITHER_SPAWN,1,2);

            Location loc = goldchest.getLocation().clone().add(0,1,0);

            // Burst of particles along the directions of a sphere
            for(double phi = 0;phi<=Math.PI;phi+=Math.PI/10){
                double y = Math.cos(phi);
                double r = Math.sin(phi);
                for(double theta = 0;theta<2*Math.PI;theta+=Math.PI/10){
                    double x = r * Math.cos(theta);
                    double z = r * Math.sin(theta);


                    loc.add(x,y,z);
                    Vector dir = loc.toVector().subtract(goldchest.getLocation().clone().add(0,1,0).toVector()).normalize();
                    UtilParticle.sendParticle(goldchest.getLocation().clone().add(0,1.8,0),Particle.FLAME,0,dir,0.1f);
                    loc.subtract(x,y,z);
                }
            }


            goldchest.remove();

            for (int i = 0; i < 40; i++) {
                ReflectedArmorStand as = new ReflectedArmorStand(goldchest.getLocation().clone().add(0,1,0));
                as.setSmall(true);
                as.setVisible(false);
                as.setEquipment(0, new ItemStack(Material.GOLD_BLOCK));
                as.setRightArmPose(new EulerAngle(Math.toRadians(UtilMath.randomRange(-30, 30)), Math.toRadians(UtilMath.randomRange(-30, 30)), Math.toRadians(UtilMath.randomRange(-30, 30))));
                as.spawnArmorStand();
                // Each axis of the target is offset from the spawn point by
                // getRandomWithExclusion(-4, 4, 0). At the PI/32 step of about 0.098, a target 4
                // blocks away takes about 31 updates to come within 1 block.
                targets.put(as, as.getLocation().clone().add(UtilMath.getRandomWithExclusion(-4, 4,0), UtilMath.getRandomWithExclusion(-4, 4,0),UtilMath.getRandomWithExclusion(-4, 4,0)));

            }
        }


        // Closes at the 200th update call, counted from the first update.
        if(time==200) {
            closeTreasurechest();
        }

        // Notes play only up to the burst. Multiples of 15 pass both checks and play twice.
        if(time<=100) {
            if(time%5==0)
                player.getWorld().playSound(box.getLocation(), Sound.BLOCK_NOTE_PLING,1,0);
            if(time%3==0)
                player.getWorld().playSound(box.getLocation(), Sound.BLOCK_NOTE_PLING,1,0);
        }

        time ++;

    }
}
