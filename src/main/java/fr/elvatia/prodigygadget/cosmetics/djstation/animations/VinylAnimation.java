/*
 * Throws records out of the station's jukebox as invisible armor stands wearing a random record on
 * their head. spawnVinyl creates one stand with a random size, head pose and launch velocity,
 * registers it in vinyls and in CancelListener's protected set, and schedules its own removal.
 * updateAnimation spins whatever stands are currently in vinyls, and removeAnimation deletes all
 * of them at once.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.animations;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Animation;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.other.NMS;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilMath;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class VinylAnimation extends Animation {

    public VinylAnimation(Player player) {
        super(player, UpdateType.TICK);
    }
    private List<ArmorStand> vinyls = new ArrayList<>();

    public void spawnVinyl() {
        int r = UtilMath.randomRange(0,10);
        ArmorStand as = station.getDj().getWorld().spawn(station.getPosition().getJukeboxLocation().clone(), ArmorStand.class);
        as.setSmall(r <= 3);
        NMS.setSilent(as);
        as.setVisible(false);

        as.setHelmet(new ItemStack(Material.valueOf("RECORD_" + Integer.toString(UtilMath.randomRange(3,12)))));
        as.setHeadPose(new EulerAngle(
                Math.toDegrees(UtilMath.randomRange(-180,180)),
                Math.toDegrees(UtilMath.randomRange(-180,180)),
                Math.toDegrees(UtilMath.randomRange(-180,180))));

        // x and z of the launch come from -1 to 1 and y from 0 to 1, so a record never starts out
        // moving downward.
        as.setVelocity(new Vector(UtilMath.randomRange(-1f, 1f), UtilMath.randomRange(0f,1f), UtilMath.randomRange(-1f,1f)));
        vinyls.add(as);
        CancelListener.getProtectedEntity().add(as);

        NMS.setNoClip(as, true);
               // The entity is removed after 40 server ticks and leaves vinyls and the protected
               // set. removeAnimation removes every stand in vinyls and clears the list.
               new BukkitRunnable() {
                    @Override
                    public void run() {
                        as.remove();
                        vinyls.remove(as);
                        CancelListener.getProtectedEntity().remove(as);
                    }
                }.runTaskLater(ProdigyGadget.getInstance(), 40L);

    }

    @Override
    public void updateAnimation() {
        vinyls.forEach(as -> {
            // Only the Y angle advances, by π/6 radians per update, while the X and Z set in
            // spawnVinyl are kept.
            as.setHeadPose(new EulerAngle(as.getHeadPose().getX(), (as.getHeadPose().getY() + Math.toRadians(30)), as.getHeadPose().getZ()));
        });

    }

    @Override
    public void removeAnimation() {
        super.removeAnimation();
        vinyls.forEach(as -> as.remove());
        // The protected set is pruned before the clear, because after the clear removeAll would
        // receive an empty list and the stands would stay protected.
        CancelListener.getProtectedEntity().removeAll(vinyls);
        vinyls.clear();
    }
}
