/*
 * Diamond chest animation, played by repeated update calls after openTreasurechest. Opening spawns
 * 50 small invisible armor stands holding diamond blocks scattered around the box middle. Each
 * update pulls them toward one block above the middle and removes those within a block of it. When
 * the last one is gone, an end rod particle sphere, an aqua firework and a chest head appear once,
 * and the note sounds stop. The time counter removes the head and closes the chest at its 200th
 * update.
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

import java.util.ArrayList;
import java.util.List;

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

public class DiamondChest extends TreasureChest {


    /**
     * Field initializers run after the super constructor, so box is already set here. The head
     * sits two blocks below the middle and is only spawned at the burst.
     */
    private ReflectedArmorStand diamondchest = new ReflectedArmorStand(box.getMiddleLoc().clone().subtract(0,2,0));
    public DiamondChest(ProdigyBox box, Player player) {
        super(box,player);
    }

    private List<ReflectedArmorStand> stands = new ArrayList<>();
    /**
     * True from opening until every block has arrived; it gates both the burst and the note
     * sounds.
     */
    private boolean started = false;
    public void openTreasurechest() {
        super.openTreasurechest();

        for (int i = 0; i < 50; i++) {
            ReflectedArmorStand as = new ReflectedArmorStand(box.getMiddleLoc().clone().add(UtilMath.getRandomWithExclusion(-4, 4,0,1,2,3), UtilMath.getRandomWithExclusion(-4, 4,0,1,2,3),UtilMath.getRandomWithExclusion(-4, 4,0,1,2,3)));
            as.setSmall(true);
            as.setVisible(false);
            as.setEquipment(0, new ItemStack(Material.DIAMOND_BLOCK));
            as.setRightArmPose(new EulerAngle(0.0, 0.0, Math.toRadians(UtilMath.randomRange(-30, 30))));
            as.spawnArmorStand();
            stands.add(as);
        }
        started = true;
    }

    private int time = 0;
    public void update() {
        // Move each diamond block toward the box center, removing it once it arrives
        stands.removeIf(stand -> {
            if(stand.getLocation().distance(box.getMiddleLoc().clone().add(0,1,0)) > 1) {
                // The step is a fixed PI/32, about 0.098 blocks per update, so a block starting 4
                // blocks away needs about 31 updates to get within 1 block.
                Vector dir = box.getMiddleLoc().clone().add(0,1,0).toVector().subtract(stand.getLocation().toVector()).normalize().multiply(Math.PI/32);
                stand.teleport(stand.getLocation().add(dir));
                return false;
            } else {
            stand.remove();
            return true;
            }
        });

        // Clearing started at the end makes this run only once. Before openTreasurechest, started
        // is false, so it is skipped.
        if(started && stands.isEmpty()) {

            Location loc = box.getMiddleLoc();

            // Burst of particles along the directions of a sphere
            for(double phi = 0;phi<=Math.PI;phi+=Math.PI/10){
                double y = Math.cos(phi);
                double r = Math.sin(phi);
                for(double theta = 0;theta<2*Math.PI;theta+=Math.PI/10){
                    double x = r * Math.cos(theta);
                    double z = r * Math.sin(theta);


                    // The subtract below undoes this add, so loc is left unchanged and dir is just
                    // the unit vector (x, y, z).
                    loc.add(x,y,z);
                    Vector dir = loc.toVector().subtract(box.getMiddleLoc().clone().toVector()).normalize();
                    UtilParticle.sendParticle(box.getMiddleLoc().clone(), Particle.END_ROD,0,dir,0.1f);
                    loc.subtract(x,y,z);
                }
            }


            FireworkEffect effect = FireworkEffect.builder().trail(true).flicker(true).withColor(Color.AQUA).withFade(Color.WHITE).with(FireworkEffect.Type.STAR).build();
            UtilFirework.playFirework(box.getMiddleLoc().clone().add(0,0.5,0), effect,0);
            diamondchest.setVisible(false);
            diamondchest.setEquipment(5, UtilItem.getSkull(Head.DIAMOND_CHEST.getTexture()));
            diamondchest.spawnArmorStand();


            started = false;
        }



        // This counts update calls, not animation stages, so the chest closes at the 200th call
        // even if blocks are still flying.
        if(time==200) {
            diamondchest.remove();
            closeTreasurechest();
        }
        if(started) {
            // Multiples of 15 pass both checks, so the note plays twice in the same update.
            if(time%5==0)
                player.getWorld().playSound(box.getLocation(), Sound.BLOCK_NOTE_PLING,1,0);
            if(time%3==0)
                player.getWorld().playSound(box.getLocation(), Sound.BLOCK_NOTE_PLING,1,0);
        }

        time ++;
    }
}
