/*
 * Sends a line of ice forward from where the player stood, following the ground, and slows other
 * players it passes. start launches a per-tick task that moves one shared Location and spawns
 * invisible armor stands wearing ice blocks there through displayIce. Each stand removes itself
 * later. The ices list lets stop remove every stand at once after cancelling the trail task.
 */
package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.nms.entity.ReflectedArmorStand;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class IceblasterGadget extends IGadget {


    public IceblasterGadget(Player player) {
        super(player, new UtilItem(gadget.iceBlasterID, gadget.iceBlasterDATA, gadget.iceBlasterName).getItem(), gadget.iceBlasterCooldown);
    }


    /**
     * Every stand spawned by displayIce, including ones their own timer has already removed; only
     * stop clears it.
     */
    private List<ReflectedArmorStand> ices = new ArrayList<>();

    @Override
    public void start() {
        Location loc = player.getLocation();
        // Zero pitch makes getDirection horizontal, so the trail advances level and its height
        // changes come only from the block checks below.
        loc.setPitch(0);

        // Runs every tick from the next tick on; loc is the one Location mutated across runs, so
        // each step starts where the last one ended.
        trail = new BukkitRunnable() {
            int time = 0;
            @Override
            public void run() {

                // Climbs one block when the trail runs into a solid block and drops one when the
                // block underneath is air, so it follows terrain by at most one block each way per
                // tick.
                if(loc.getBlock().getType() != Material.AIR && loc.getBlock().getType().isSolid()) {
                    loc.add(0,1,0);
                }

                if(loc.clone().subtract(0,1,0).getBlock().getType() == Material.AIR
                        && loc.clone().getBlock().getTypeId() != 43
                        && loc.clone().getBlock().getTypeId() != 44) {
                    loc.add(0,-1,0);
                }

                // Three stands per tick over 80 ticks gives 240 stands for one use.
                for(int i = 0; i<3;i++) {
                    displayIce(loc);
                }

                UtilParticle.sendParticle(loc,Particle.CLOUD,10,new Vector(0.5,0.5,0.5),0.02F);
                loc.getWorld().playSound(loc, Sound.BLOCK_GLASS_BREAK,0.3F,2F);
                // 0.3 blocks per tick over 80 ticks moves the trail about 24 blocks.
                loc.add(loc.getDirection().normalize().multiply(0.3));

                // Only the first player returned within 3 blocks, other than the user, gets
                // slowness for 60 ticks at amplifier 1; it is applied again on every tick they
                // stay in range.
                UtilLocation.getClosestPlayersFromLocation(loc,3.0).stream().filter(p -> !p.equals(player)).findFirst().ifPresent(p -> {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 1,false,false));
                    loc.getWorld().playSound(loc, Sound.BLOCK_SNOW_BREAK, 1, 0);
                });


                time ++;
                // Ends the trail after 80 runs, four seconds at 20 ticks per second.
                if(time >= 80) {
                    this.cancel();
                }

            }
        }.runTaskTimer(ProdigyGadget.getInstance(),1,1);
    }


    /**
     * The running trail, cancelled by stop() so that no more ice appears once the gadget is removed.
     */
    private BukkitTask trail;

    private Random r = new Random();
    private void displayIce(Location location) {
        // Scatters each stand up to one block either way on x and z, then lowers it 1.5 blocks
        // under the trail point.
        Location iceLocation = location.clone().add(UtilMath.randomRange(-1.0F,1.0F),0,UtilMath.randomRange(-1.0F,1.0F));
        ReflectedArmorStand ice = new ReflectedArmorStand(iceLocation.subtract(0,1.5,0));
        // Picks PACKED_ICE when randomRange returns above 0, ICE otherwise.
        ice.setEquipment(5,new ItemStack(UtilMath.randomRange(0,1) > 0 ? Material.PACKED_ICE : Material.ICE));
        ice.setHeadPose(new EulerAngle(r.nextInt(360),r.nextInt(360),r.nextInt(360)));
        ice.setVisible(false);
        ice.spawnArmorStand();
        ices.add(ice);

        // Each stand removes itself 120 ticks after spawning, so the trail fades out behind its
        // front.
        new BukkitRunnable() {
            @Override
            public void run() {
                ice.remove();
            }
        }.runTaskLater(ProdigyGadget.getInstance(),120);
    }

    @Override
    public void stop() {
        // Cancelling the task before removing stands stops the trail from adding new stands after
        // the list is cleared.
        if(trail != null)
            Bukkit.getServer().getScheduler().cancelTask(trail.getTaskId());
        ices.forEach(stand -> stand.remove());
        ices.clear();
    }
}
