/*
 * Defines a mood that plays a head animation and, once the inherited frame counter passes 4,
 * surrounds the player with cloud, drip and drop particles. Textures become skull items once in a
 * static block and are appended to each instance's headtextures in the constructor. Each
 * qualifying update reads the player's location once and places every particle at offsets from
 * copies of it.
 */
package fr.elvatia.prodigygadget.cosmetics.mood.moods;

import fr.elvatia.prodigygadget.cosmetics.mood.ProdigyMood;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;

import java.util.Arrays;
import java.util.LinkedList;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Mood whose head list repeats a cycle of textures, with cloud and water particles drawn around
 * the player once frame passes 4.
 */
public class CryMood extends ProdigyMood {

    // Skull textures, one per head frame
    private static LinkedList<String> key = new LinkedList(Arrays.asList(
"OWVhYmVkYTQ5NmUwNjg0ZjgwZDg4ZDRiNWE3MWQ2NWFmYWY5ZmFmMTg0ZmE0YTc3ZjgxZWQyNGM2ZGEwZjQ=",
            "MTk2YjhlMjcyYzU0YTQyMmQ5ZGYzNmQ4NWNhZmYyNjYyNGM3MzNlN2IzZjYwNDBkM2U0YzljZDZl",
            "ZGVjOWFhOWIzZjQ2MTk1YWU5YzdmZWE3YzYxMTQ4NzY0YTQxZTBkNjhkYWU0MWU4Mjg2OGQ3OTJiM2M=",
            "YmUyOWRhZGI2MGM5MDk2ZmFiOTJmZmE3NzQ5ZTMwNDYyZTE0YThhZmFmNmRlOTM4ZDljMGE0ZDc4Nzgx",
            "YzhhYmExZjQ5ZmJmODgyOTg1OWRkZDhmN2U1OTE4MTU1ZTdkZGM3ODkxOTc2OGI2ZTZjNTM2ZTUyNzhjMzE=",
            "MTA3M2JhM2YxY2ExZDFlNGY3ZTFlYzc0MmRkY2ZmOGZiMGQ5NjJiYzU2NjJkMTI3NjIyYTM3MjZlM2JiNjY=",
            "OTUyZGNkYjEzZjczMjM0MmVmMzdjYmYwOTAyOTYwOTg0OTkyZjVlNjcyODkzNzMwNTRiMDBjMmExZjc=",
            "NGIwZjJmM2QzNDk5OTU5ZTk3ZDI3ZTYxMGJjZmQ5MGRiZjhkZjVlMWNmNGI5OGYyNTkyODRmMmUzNTU3Mjg=",
            "ZWRlNGQ0ODVlZWMwYjA4ZTMyZmY0YTNkYjhiNzljMTUyNGNiYTkzZTQ3Zjg2MWQ4NDY4YWRmMzY3MDQ0YWI=",
            "ZmUzZTIyNzYxYzc2YjRmOGZhZDg5ZGJjODBmM2FmMjAzZTdiODIxMTIzODAxMWJlN2ZmYjgwMjYxZDljNjQ=",
            "NzMyZmUxMjFhNjNlYWFiZDk5Y2VkNmQxYWNjOTE3OTg2NTJkMWVlODA4NGQyZjkxMjdkOGEzMTVjYWQ1Y2U0",
            "ZWRlNGQ0ODVlZWMwYjA4ZTMyZmY0YTNkYjhiNzljMTUyNGNiYTkzZTQ3Zjg2MWQ4NDY4YWRmMzY3MDQ0YWI=",
            "Mzg2NGIwOTI1YWZjMmQzMWFmNjlhZTEyNGQwNWM5Y2EzMWNlMjVmOWQyZTk3YjU2OWI5MGNhMjM2YTNl",
            "NGIwZjJmM2QzNDk5OTU5ZTk3ZDI3ZTYxMGJjZmQ5MGRiZjhkZjVlMWNmNGI5OGYyNTkyODRmMmUzNTU3Mjg=",
            "ZWRlNGQ0ODVlZWMwYjA4ZTMyZmY0YTNkYjhiNzljMTUyNGNiYTkzZTQ3Zjg2MWQ4NDY4YWRmMzY3MDQ0YWI=",
            "ZmUzZTIyNzYxYzc2YjRmOGZhZDg5ZGJjODBmM2FmMjAzZTdiODIxMTIzODAxMWJlN2ZmYjgwMjYxZDljNjQ=",
            "NzMyZmUxMjFhNjNlYWFiZDk5Y2VkNmQxYWNjOTE3OTg2NTJkMWVlODA4NGQyZjkxMjdkOGEzMTVjYWQ1Y2U0",
            "ZWRlNGQ0ODVlZWMwYjA4ZTMyZmY0YTNkYjhiNzljMTUyNGNiYTkzZTQ3Zjg2MWQ4NDY4YWRmMzY3MDQ0YWI=",
            "Mzg2NGIwOTI1YWZjMmQzMWFmNjlhZTEyNGQwNWM5Y2EzMWNlMjVmOWQyZTk3YjU2OWI5MGNhMjM2YTNl",
            "NGIwZjJmM2QzNDk5OTU5ZTk3ZDI3ZTYxMGJjZmQ5MGRiZjhkZjVlMWNmNGI5OGYyNTkyODRmMmUzNTU3Mjg=",
            "ZWRlNGQ0ODVlZWMwYjA4ZTMyZmY0YTNkYjhiNzljMTUyNGNiYTkzZTQ3Zjg2MWQ4NDY4YWRmMzY3MDQ0YWI=",
            "ZmUzZTIyNzYxYzc2YjRmOGZhZDg5ZGJjODBmM2FmMjAzZTdiODIxMTIzODAxMWJlN2ZmYjgwMjYxZDljNjQ=",
            "NzMyZmUxMjFhNjNlYWFiZDk5Y2VkNmQxYWNjOTE3OTg2NTJkMWVlODA4NGQyZjkxMjdkOGEzMTVjYWQ1Y2U0",
            "ZWRlNGQ0ODVlZWMwYjA4ZTMyZmY0YTNkYjhiNzljMTUyNGNiYTkzZTQ3Zjg2MWQ4NDY4YWRmMzY3MDQ0YWI=",
            "Mzg2NGIwOTI1YWZjMmQzMWFmNjlhZTEyNGQwNWM5Y2EzMWNlMjVmOWQyZTk3YjU2OWI5MGNhMjM2YTNl",
            "NGIwZjJmM2QzNDk5OTU5ZTk3ZDI3ZTYxMGJjZmQ5MGRiZjhkZjVlMWNmNGI5OGYyNTkyODRmMmUzNTU3Mjg=",
            "ZWRlNGQ0ODVlZWMwYjA4ZTMyZmY0YTNkYjhiNzljMTUyNGNiYTkzZTQ3Zjg2MWQ4NDY4YWRmMzY3MDQ0YWI=",
            "ZmUzZTIyNzYxYzc2YjRmOGZhZDg5ZGJjODBmM2FmMjAzZTdiODIxMTIzODAxMWJlN2ZmYjgwMjYxZDljNjQ=",
            "NzMyZmUxMjFhNjNlYWFiZDk5Y2VkNmQxYWNjOTE3OTg2NTJkMWVlODA4NGQyZjkxMjdkOGEzMTVjYWQ1Y2U0",
            "ZWRlNGQ0ODVlZWMwYjA4ZTMyZmY0YTNkYjhiNzljMTUyNGNiYTkzZTQ3Zjg2MWQ4NDY4YWRmMzY3MDQ0YWI="

    ));

    /**
     * Holds one item per key entry, in the same order, shared by every CryMood.
     */
    private static LinkedList<ItemStack> heads = new LinkedList<>();

    static {
        // Class initialization runs this once, so each entry, repeated ones included, is converted
        // exactly once and becomes its own list element.
        key.forEach(s-> heads.add(UtilItem.convertSkull(s)));
    }

    public CryMood(Player player) {
        super(player);
        this.setUpdateTime(UpdateType.FASTER);
        this.stayTime = 0;

        this.headtextures.addAll(heads);
    }

    /**
     * Same threshold as ChagrinMood: nothing is drawn while frame is 4 or lower.
     */
    @Override
    public void update() {
        if(frame > 4) {
            // Read once per call, so every particle spawned in this update is positioned relative
            // to the same base point.
            Location location = player.getLocation();
            // Two passes, so each qualifying update spawns four cloud particles, then one drip and
            // one drop after the loop, six particles in total.
            for (int i = 0; i < 2; i++) {
                // clone() is needed because Location.add changes the location in place. Without
                // it, each offset would stack onto the next particle's position. Count 1 with zero
                // offsets and zero extra makes Bukkit spawn a single particle at exactly that
                // point. The x range (-1.0 to 0.8) is centred at -0.1 and the z range (-0.8 to
                // 1.0) at +0.1.
                player.getWorld().spawnParticle(Particle.CLOUD, location.clone().add(UtilMath.randomRange(-1.0f, 0.8f), 3.0, UtilMath.randomRange(-0.8f, 1.0f)), 1, 0, 0, 0, 0);
                // This second cloud sits 0.2 higher than the first, within a narrower range of
                // -0.5 to 0.5 on x and z.
                player.getWorld().spawnParticle(Particle.CLOUD, location.clone().add(UtilMath.randomRange(-0.5f, 0.5f), 3.2, UtilMath.randomRange(-0.5f, 0.5f)), 1, 0, 0, 0, 0);
            }
            // A drip at the same 3.0 height as the first clouds, spawned once per call outside the
            // loop.
            player.getWorld().spawnParticle(Particle.DRIP_WATER, location.clone().add(UtilMath.randomRange(-0.5f, 0.5f), 3.0, UtilMath.randomRange(-0.5f, 0.5f)), 1, 0, 0, 0, 0);
            // A y offset of 0.0 puts this drop at the height of the player's feet, below the cloud
            // layer.
            player.getWorld().spawnParticle(Particle.WATER_DROP, location.clone().add(UtilMath.randomRange(-0.5f, 0.5f), 0.0, UtilMath.randomRange(-0.5f, 0.5f)), 1, 0, 0, 0, 0);
        }
    }
}
