/*
 * Drops a spinning axe from high above the player onto their position, then leaves a resting axe
 * and burning ground there for a few seconds. start() places a fake block, spawns the falling
 * stand and runs a per-tick task that steers it down; on landing that task swaps it for the
 * resting stand, fires the lightning and explode() effects, and schedules stop(). update() picks
 * its particles from which of hammer and displayedHammer is non-null. stop() undoes everything and
 * may run more than once.
 */
package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.entity.ReflectedArmorStand;
import fr.elvatia.prodigygadget.nms.other.NMS;
import fr.elvatia.prodigygadget.utils.BlockToRestore;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class ThorinvocatorGadget extends IGadget {

    /**
     * Fake block placed at the player's position, kept until stop() restores it.
     */
    private BlockToRestore block;
    private Location loc;
    /**
     * Non-null only while falling; set to null on landing or in stop(), which the tick task and
     * update() both check.
     */
    private ArmorStand hammer;
    /**
     * Non-null only from landing until stop().
     */
    private ReflectedArmorStand displayedHammer;

    public ThorinvocatorGadget(Player player) {
        super(player, new UtilItem(gadget.thorInvocatorID, gadget.thorInvocatorDATA,gadget.thorInvocatorName).getItem(),gadget.thorInvocatorCooldown);
    }

    @Override
    public void start() {
        block = new BlockToRestore(player.getLocation());
        // The block is given by numeric id and data value.
        block.setFakeBlock(145, (byte) 1);

        loc = player.getLocation();
        // Fixing pitch and yaw makes the falling stand spawn facing the same way whatever
        // direction the player looks.
        loc.setPitch(0.0f);
        loc.setYaw(180f);
        hammer = loc.getWorld().spawn(loc.clone().add(0, 30, 0), ArmorStand.class);
        hammer.setVisible(false);
        hammer.setItemInHand(new ItemStack(Material.DIAMOND_AXE));
        hammer.setGravity(true);
        // No-clip lets the stand pass through blocks on its way down.
        NMS.setNoClip(hammer,true);
        // Every removal path below also takes the stand out of this protected set.
        CancelListener.getProtectedEntity().add(hammer);


        new BukkitRunnable() {
            @Override
            public void run() {
                if (hammer != null) {
                    // The stand counts as landed once it is within 1 block of loc.
                    if (loc.distance(hammer.getLocation()) >= 1.0) {
                        // Adds 40 degrees to the arm's X angle every tick, so the axe spins as it
                        // falls.
                        hammer.setRightArmPose(hammer.getRightArmPose().setX(hammer.getRightArmPose().getX() + Math.toRadians(40)));
                        UtilParticle.sendParticle(hammer.getLocation().add(0, 2, 0), Particle.EXPLOSION_LARGE,0, new Vector(0, 1, 0), 0.1F);
                        // The velocity is reset every tick, steering the stand toward loc at
                        // strength 0.4.
                        hammer.setVelocity(UtilMath.getPullVector(hammer, loc, 0.4));
                        // Plays the sound only on ticks where the player's global time is a
                        // multiple of 10.
                        if(pp.getGlobalTime() % 10 == 0 )
                        hammer.getWorld().playSound(hammer.getLocation(), Sound.ENTITY_PLAYER_ATTACK_SWEEP, 1, 0);
                    } else {
                        // Cancelling first stops this task from running again once hammer is null.
                        cancel();

                        hammer.remove();
                        CancelListener.getProtectedEntity().remove(hammer);
                        hammer = null;

                        // The resting stand is offset from the block's corner, not from loc, so it
                        // sits at the same place within the block.
                        displayedHammer = new ReflectedArmorStand(loc.getBlock().getLocation().clone().add(0.9, 0.5, 0.2));
                        displayedHammer.setRightArmPose(new EulerAngle(Math.toRadians(20), 0, 0));
                        displayedHammer.setVisible(false);
                        displayedHammer.setEquipment(0, new ItemStack(Material.DIAMOND_AXE));
                        displayedHammer.spawnConstantArmorStand();

                        loc.getWorld().strikeLightningEffect(loc);
                        loc.getWorld().playSound(loc, Sound.BLOCK_ANVIL_LAND, 1, 1);
                        explode();
                        // Ends the gadget after 20 * 8 = 160 ticks, which is 8 seconds at 20 ticks
                        // per second.
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                ThorinvocatorGadget.this.stop();
                            }
                        }.runTaskLater(ProdigyGadget.getInstance(), 20 * 8);
                    }

                } else
                    cancel();

            }
        }.runTaskTimer(ProdigyGadget.getInstance(), 1, 1);
    }

    @Override
    public void update() {
        super.update();

        // Fire and smoke spread up to 6 blocks around loc, only after landing.
        if(displayedHammer != null) {
            UtilParticle.sendParticle(loc.clone().add(UtilMath.randomRange(-6, 6), 0, UtilMath.randomRange(-6, 6)), Particle.FLAME, 0, new Vector(0, 1, 0), 0.1F);
            UtilParticle.sendParticle(loc.clone().add(UtilMath.randomRange(-6, 6), UtilMath.randomRange(0, 2), UtilMath.randomRange(-6, 6)), Particle.SMOKE_LARGE, 0, new Vector(0, 1, 0), 0.1F);
        }

        // From here on, the cloud effects show only while the axe is falling.
        if (hammer == null)
            return;
        UtilParticle.sendParticle(loc.clone().add(UtilMath.randomRange(-6, 6), 0, UtilMath.randomRange(-6, 6)), Particle.CLOUD, 0, new Vector(0, 1, 0), 0.1F);
        UtilParticle.sendParticle(loc.clone().add(UtilMath.randomRange(-6, 6), 0, UtilMath.randomRange(-6, 6)), Particle.DRAGON_BREATH, 0, new Vector(0, 1, 0), 0.1F);
    }

    private void explode() {

            // Ten large explosions at random offsets around loc, one block up.
            for(int i = 0; i < 10; i++) {
                UtilParticle.sendParticle(loc.clone().add(UtilMath.getRandomWithExclusion(-4, 4, 0), 1, UtilMath.getRandomWithExclusion(-4, 4, 0)), Particle.EXPLOSION_LARGE,1, new Vector(0, 0, 0), 0.0F);

            }


        Location location = loc.getBlock().getLocation().add(0.5, 1, 0.5);
        // Builds a sphere of flame particles of radius 1 around the block centre: i is the polar
        // angle and a the azimuth, both in steps of PI/10.
        for (double i = 0; i <= Math.PI; i += Math.PI / 10) {
            double radius = Math.sin(i);
            double y = Math.cos(i);
            for (double a = 0; a < Math.PI * 2; a += Math.PI / 10) {
                double x = Math.cos(a) * radius;
                double z = Math.sin(a) * radius;
                // Shifting the point and then shifting it back reuses one Location object for
                // every point of the sphere.
                location.add(x, y, z);
                // Each flame moves along the direction from loc to its point, so the sphere bursts
                // outward.
                Vector vector = location.toVector().subtract(loc.toVector()).normalize();
                UtilParticle.sendParticle(location, Particle.FLAME,0, vector, 0.1F);
                location.subtract(x, y, z);
            }
        }
    }

    @Override
    public void stop() {

        // Each field is checked and then set to null, so a second call, such as the delayed one
        // after an earlier stop, does nothing.
        if (hammer != null) {
            hammer.remove();
            CancelListener.getProtectedEntity().remove(hammer);
        }
        hammer = null;

        if (block != null)
            block.restoreBlock();
        block = null;

        if (displayedHammer != null)
            displayedHammer.remove();
        displayedHammer = null;
    }

}
