/*
 * Shows a single spinning record above the station's jukebox. spawnStuff places an invisible,
 * gravity-free armor stand holding a random record and registers it with CancelListener's
 * protected entities. Each update turns its right arm, and removeAnimation deletes the stand and
 * unregisters it.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.animations;

import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Animation;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class PlatiniumAnimation extends Animation {

    private Location jukeLoc = station.getPosition().getJukeboxLocation();
    private ArmorStand vinyl;

    public PlatiniumAnimation(Player player) {
        super(player, UpdateType.TICK);
    }

    @Override
    public void spawnStuff() {
        super.spawnStuff();
        this.vinyl = jukeLoc.getWorld().spawn(jukeLoc.clone().add(0,0.2,0), ArmorStand.class);
        vinyl.setVisible(false);
        vinyl.setGravity(false);
        // The material name is built from a number drawn by UtilMath.randomRange(3, 12);
        // Material.valueOf throws IllegalArgumentException if the resulting name is not a constant
        // of the server's Material enum.
        vinyl.setItemInHand(new ItemStack(Material.valueOf("RECORD_" + Integer.toString(UtilMath.randomRange(3,12)))));
        CancelListener.getProtectedEntity().add(vinyl);
    }

    @Override
    public void updateAnimation() {
        // The Y angle grows by π/6 radians on each update and is never wrapped, so twelve updates
        // make one full turn.
        vinyl.setRightArmPose(new EulerAngle(0, Math.toRadians(30) + vinyl.getRightArmPose().getY(),0 ));
    }

    @Override
    public void removeAnimation() {
        super.removeAnimation();
        vinyl.remove();
        CancelListener.getProtectedEntity().remove(vinyl);
    }
}
