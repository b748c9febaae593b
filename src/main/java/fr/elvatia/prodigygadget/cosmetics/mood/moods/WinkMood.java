/*
 * Defines a mood that converts nine strings into head ItemStacks once, at class load, and appends
 * them to every new instance's inherited headtextures. It sends a HEART particle effect at the
 * player's eyes when the inherited frame equals 1.
 */
package fr.elvatia.prodigygadget.cosmetics.mood.moods;

import fr.elvatia.prodigygadget.cosmetics.mood.ProdigyMood;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.Arrays;
import java.util.LinkedList;

import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class WinkMood extends ProdigyMood {

    /**
     * Entries 1 and 2 are distinct. Entries 3 through 9 alternate between two strings, so heads
     * repeats those two items in turn, starting and ending with the same one.
     */
    private static LinkedList<String> key =
            new LinkedList<String>(
                    Arrays.asList("NzM3NDJkZWZiYzQ2NzdlNDU0NjhiOTMyNGQ5NzA0ZjYzNWE1ZmMzMTFlOWI4MzY4ZGQ1Y2M0Y2QyODJkNmE=",
                            "Y2UyNWM1MmVlZTQ3YzEyZTFhYTE2OTg5Y2VjOWM5ZDNlNDlhZjhjNDRiNzFlYmM5NTNjYTFkMWZmMmQ1OTY3MA==",
                            "MjdmNjRlMjdiYzg1MGEzM2ZkZmZmYjc5YjU2YzliYWVhOGExOGY5NzYzYjdjYWQ1NmM0YjZhMmU5ZDM=",
                            "OWQ5ZWI2MGQ5MmMxZmYyZTljZWM2NWRkYzIzYzJmYjdlMTI0NTBiMzYwNzFkZGRkNjY5MGY4ODc1NDg2ZDg=",
                            "MjdmNjRlMjdiYzg1MGEzM2ZkZmZmYjc5YjU2YzliYWVhOGExOGY5NzYzYjdjYWQ1NmM0YjZhMmU5ZDM=",
                            "OWQ5ZWI2MGQ5MmMxZmYyZTljZWM2NWRkYzIzYzJmYjdlMTI0NTBiMzYwNzFkZGRkNjY5MGY4ODc1NDg2ZDg=",
                            "MjdmNjRlMjdiYzg1MGEzM2ZkZmZmYjc5YjU2YzliYWVhOGExOGY5NzYzYjdjYWQ1NmM0YjZhMmU5ZDM=",
                            "OWQ5ZWI2MGQ5MmMxZmYyZTljZWM2NWRkYzIzYzJmYjdlMTI0NTBiMzYwNzFkZGRkNjY5MGY4ODc1NDg2ZDg=",
                            "MjdmNjRlMjdiYzg1MGEzM2ZkZmZmYjc5YjU2YzliYWVhOGExOGY5NzYzYjdjYWQ1NmM0YjZhMmU5ZDM="));

    private static LinkedList<ItemStack> heads = new LinkedList<>();
    static{
        // key is initialized before this block runs, so heads receives nine ItemStacks in list
        // order. A failure in convertSkull stops class initialization.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }


    /**
     * Overrides without calling super.update(), so the frame check is all the per-update work done
     * here.
     */
    @Override
    public void update() {
        // Particles are sent only on updates where the inherited frame is exactly 1.
        if(this.frame == 1)
            UtilParticle.sendParticle(player.getEyeLocation(),Particle.HEART,1,new Vector(0.5F, 0.5F, 0.5F),0.01F);
    }


    public WinkMood(Player player) {
        super(player);
        setUpdateTime(UpdateType.FASTEST);
        stayTime = 5;
        // Appends the nine shared heads, duplicates included, on each construction.
        headtextures.addAll(heads);
    }
}
