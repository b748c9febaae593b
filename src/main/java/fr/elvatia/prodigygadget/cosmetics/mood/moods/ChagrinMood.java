/*
 * Defines a mood that cycles the player's head through converted skull textures and, in later
 * frames, sends water splash particles at the player's position. Textures are converted once into
 * a shared static list and appended to each instance's headtextures. The update method only reads
 * the inherited frame counter to decide whether to emit.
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

/**
 * Mood with an eight-texture head sequence that adds water splashes once frame passes 4.
 */
public class ChagrinMood extends ProdigyMood {

    // Skull textures, one per head frame
    private static LinkedList<String> key = new LinkedList(Arrays.asList(
            "NGRiNGM4ZGZkYzc3OTJkMjRjNTMzNGE1YTJkMWQ0NjdiNmUxMGFiZmFiZDYzN2U0YTgwY2NiMDViOWNjZmJk",
            "YjdkNTMzZTY1ZjJjYWU5N2FmZTMzNGM4MWVjYzk3ZTJmYTViM2U1ZDNlY2Y4YjkxYmMzOWE1YWRiMmU3OWE=",
            "NmY1YzM5OTJlZDVmMjEzZGJjNmU5ZjM2ODkxNWZiNTE5ZGI0ZTE4NzQwNzUxOGRkMjVlMDE0YjgxYzZlNmVi",
            "YmI0ZjM5NTlkNzc2YTRhYTE2YzQzZGRlMTZlZTM3NzdmOTU4YjVjNjZhYzA1YzU0MmNiZTI3ZjY3ZDdiZTdjZQ==",
            "NmVhMDc5YzkzMTQxYzhjNmJhZGU2MGIxOTg3ZDQyNDczOWI0NjM2MWRiZjUxM2MwYTQ5MDNkYmE0ZTY3",
            "MWMyNjcyYWFhZTU4ZjNkMTg1MmQxOWI4NDIyY2FmNzBiMzI1ODJmOGRlM2ZjYjVjN2MyNGRhY2I3ZWJjMw==",
            "ZDU0MTk5MmQ3NjEyYTE0YmE1ODk3OGQxMmZjYjIxMmJjZmY3NzM5Nzc4NjhhYzQ5MWZlYjhmMWZhNWJj",
            "OTEzZWJlZGFjNDdlNDQ4NmExOGZjNjM0MzI0ZTZhMjJiMWI5YzU2YzMyYzBmMTMzOTdhNzQ3YzZmYzQ0Yzk="
    ));

    /**
     * Built once, kept in the same order as key, and shared by every ChagrinMood.
     */
    private static LinkedList<ItemStack> heads = new LinkedList<>();

    static {
        // Runs once at class initialization, so building a mood for each player does no texture
        // conversion.
        key.forEach(s-> heads.add(UtilItem.convertSkull(s)));
    }

    public ChagrinMood(Player player) {
        super(player);

        this.setUpdateTime(UpdateType.FASTER);
        // Ten, unlike zero in AnxiousMood and CryMood and six in DealWithItMood.
        this.stayTime = 10;

        this.headtextures.addAll(heads);
    }

    @Override
    public void update() {
        // Strictly greater than 4, so at frame 4 or less update draws nothing, and every call above
        // 4 sends one splash.
        if(frame > 4) {
            // Uses getLocation, the player's feet, rather than the eye location DealWithItMood
            // uses. It passes a count of 1, an offset vector of 0.5 on each axis and a final value
            // of 0.01.
            UtilParticle.sendParticle(player.getLocation(), Particle.WATER_SPLASH, 1, new Vector(0.5f, 0.5f, 0.5f), 0.01f);
        }
    }


}
