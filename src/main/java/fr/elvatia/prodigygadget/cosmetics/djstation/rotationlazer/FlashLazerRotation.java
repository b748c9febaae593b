/*
 * Repositions one lazer per update, cycling through all of them in turn. Each time it aims the
 * lazer at a random point 20 to 40 blocks from the dj location, within 60 degrees either side of
 * its yaw and up to 60 degrees upward in pitch.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.LazerAnimation;
import fr.elvatia.prodigygadget.nms.other.Lazer;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilMath;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class FlashLazerRotation extends LazerAnimation {
    public FlashLazerRotation(Player p) {
        super(p, UpdateType.TICK);

        // Gravity is switched on by a task that runs one tick later, after construction has
        // finished, not directly in the constructor.
        new BukkitRunnable() {
            @Override
            public void run() {
                getLazers().keySet().forEach(lazer -> lazer.setLazerGravity(true));
            }
        }.runTaskLater(ProdigyGadget.getInstance(),1);

    }

    /**
     * A snapshot of the lazers that index walks through, taken once after the super constructor.
     * At least one lazer is needed, since get(0) on an empty list throws.
     */
    private List<Lazer> lazerList = new ArrayList<>(getLazers().keySet());
    private int index = 0;

    @Override
    public void updateLazerRotation() {
        int dist = UtilMath.randomRange(20,40);
        Location dj = this.station.getPosition().getDjLocation().clone();

        dj.setYaw(dj.getYaw() + UtilMath.randomRange(-60,60));
        dj.setPitch(dj.getPitch() + UtilMath.randomRange(-60,0));
        Location end =  dj.toVector().add(dj.getDirection().multiply(dist))
                .toLocation(station.getPlayer().getWorld(), dj.getYaw(), dj.getPitch());

        lazerList.get(index).setEndLocation(end);

        index ++;
        // With 3 lazers, index goes 0, 1, 2 and then back to 0.
        if(index > lazerList.size() - 1) {
            index = 0;
        }
    }
}
