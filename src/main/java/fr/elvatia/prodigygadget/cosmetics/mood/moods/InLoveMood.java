/*
 * Builds a mood that attaches a sequence of skull items to the player and shows HEART particles at
 * eye level on one specific frame value. The texture strings in key are converted into heads once,
 * when the class initializes. Each constructor, after super(player), sets a TICK update rate and a
 * stayTime of zero and then adds those heads to headtextures.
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

public class InLoveMood extends ProdigyMood {

    /**
     * Holds 31 entries drawn from four distinct strings. The first string appears at positions 1,
     * 11, 21 and 31. Each run of nine between them follows the pattern second, third, fourth,
     * third, second, third, fourth, third, second. Order and repeats carry over into heads, so
     * edits here change the sequence every InLoveMood receives.
     */
    private static LinkedList<String> key = new LinkedList<>(
            Arrays.asList("OTAxYjk1OGVkMmMzNmU0NWJhZTcyYjQyZDRlZTcxOWQ0NTI0MGIyMzM2NjkwOTFiMWNjOWUwNzBlMzExMTk="
                    ,"ODk1ZjY0MTViZDk0MjRhNjY0ZDY5NDM3MWE4NDY4MzhjMjBmYjM2YzNiNGEyMmYzODVmZTdlM2RjZTI5OTY="
                    ,"OTZmYmI1MmE0ZDBjNjJkOGU2Y2FlOGM0ODVlNTUxYjM3ZmVjNjhlNmRhYWIyM2Q4NWYyZmY1MmZhYTRjNA=="
                    ,"ZmQyNmFlNGI1NzkzZDA4N2U2MmEyY2YzZjM0MzU5ODI5ZDAyODY5YWFlNjYyNmJmY2ZmNTlkZTE0NjlmNTE="
                    ,"OTZmYmI1MmE0ZDBjNjJkOGU2Y2FlOGM0ODVlNTUxYjM3ZmVjNjhlNmRhYWIyM2Q4NWYyZmY1MmZhYTRjNA=="
                    ,"ODk1ZjY0MTViZDk0MjRhNjY0ZDY5NDM3MWE4NDY4MzhjMjBmYjM2YzNiNGEyMmYzODVmZTdlM2RjZTI5OTY="
                    ,"OTZmYmI1MmE0ZDBjNjJkOGU2Y2FlOGM0ODVlNTUxYjM3ZmVjNjhlNmRhYWIyM2Q4NWYyZmY1MmZhYTRjNA=="
                    ,"ZmQyNmFlNGI1NzkzZDA4N2U2MmEyY2YzZjM0MzU5ODI5ZDAyODY5YWFlNjYyNmJmY2ZmNTlkZTE0NjlmNTE="
                    ,"OTZmYmI1MmE0ZDBjNjJkOGU2Y2FlOGM0ODVlNTUxYjM3ZmVjNjhlNmRhYWIyM2Q4NWYyZmY1MmZhYTRjNA=="
                    ,"ODk1ZjY0MTViZDk0MjRhNjY0ZDY5NDM3MWE4NDY4MzhjMjBmYjM2YzNiNGEyMmYzODVmZTdlM2RjZTI5OTY="
                    ,"OTAxYjk1OGVkMmMzNmU0NWJhZTcyYjQyZDRlZTcxOWQ0NTI0MGIyMzM2NjkwOTFiMWNjOWUwNzBlMzExMTk="
                    ,"ODk1ZjY0MTViZDk0MjRhNjY0ZDY5NDM3MWE4NDY4MzhjMjBmYjM2YzNiNGEyMmYzODVmZTdlM2RjZTI5OTY="
                    ,"OTZmYmI1MmE0ZDBjNjJkOGU2Y2FlOGM0ODVlNTUxYjM3ZmVjNjhlNmRhYWIyM2Q4NWYyZmY1MmZhYTRjNA=="
                    ,"ZmQyNmFlNGI1NzkzZDA4N2U2MmEyY2YzZjM0MzU5ODI5ZDAyODY5YWFlNjYyNmJmY2ZmNTlkZTE0NjlmNTE="
                    ,"OTZmYmI1MmE0ZDBjNjJkOGU2Y2FlOGM0ODVlNTUxYjM3ZmVjNjhlNmRhYWIyM2Q4NWYyZmY1MmZhYTRjNA=="
                    ,"ODk1ZjY0MTViZDk0MjRhNjY0ZDY5NDM3MWE4NDY4MzhjMjBmYjM2YzNiNGEyMmYzODVmZTdlM2RjZTI5OTY="
                    ,"OTZmYmI1MmE0ZDBjNjJkOGU2Y2FlOGM0ODVlNTUxYjM3ZmVjNjhlNmRhYWIyM2Q4NWYyZmY1MmZhYTRjNA=="
                    ,"ZmQyNmFlNGI1NzkzZDA4N2U2MmEyY2YzZjM0MzU5ODI5ZDAyODY5YWFlNjYyNmJmY2ZmNTlkZTE0NjlmNTE="
                    ,"OTZmYmI1MmE0ZDBjNjJkOGU2Y2FlOGM0ODVlNTUxYjM3ZmVjNjhlNmRhYWIyM2Q4NWYyZmY1MmZhYTRjNA=="
                    ,"ODk1ZjY0MTViZDk0MjRhNjY0ZDY5NDM3MWE4NDY4MzhjMjBmYjM2YzNiNGEyMmYzODVmZTdlM2RjZTI5OTY="
                    ,"OTAxYjk1OGVkMmMzNmU0NWJhZTcyYjQyZDRlZTcxOWQ0NTI0MGIyMzM2NjkwOTFiMWNjOWUwNzBlMzExMTk="
                    ,"ODk1ZjY0MTViZDk0MjRhNjY0ZDY5NDM3MWE4NDY4MzhjMjBmYjM2YzNiNGEyMmYzODVmZTdlM2RjZTI5OTY="
                    ,"OTZmYmI1MmE0ZDBjNjJkOGU2Y2FlOGM0ODVlNTUxYjM3ZmVjNjhlNmRhYWIyM2Q4NWYyZmY1MmZhYTRjNA=="
                    ,"ZmQyNmFlNGI1NzkzZDA4N2U2MmEyY2YzZjM0MzU5ODI5ZDAyODY5YWFlNjYyNmJmY2ZmNTlkZTE0NjlmNTE="
                    ,"OTZmYmI1MmE0ZDBjNjJkOGU2Y2FlOGM0ODVlNTUxYjM3ZmVjNjhlNmRhYWIyM2Q4NWYyZmY1MmZhYTRjNA=="
                    ,"ODk1ZjY0MTViZDk0MjRhNjY0ZDY5NDM3MWE4NDY4MzhjMjBmYjM2YzNiNGEyMmYzODVmZTdlM2RjZTI5OTY="
                    ,"OTZmYmI1MmE0ZDBjNjJkOGU2Y2FlOGM0ODVlNTUxYjM3ZmVjNjhlNmRhYWIyM2Q4NWYyZmY1MmZhYTRjNA=="
                    ,"ZmQyNmFlNGI1NzkzZDA4N2U2MmEyY2YzZjM0MzU5ODI5ZDAyODY5YWFlNjYyNmJmY2ZmNTlkZTE0NjlmNTE="
                    ,"OTZmYmI1MmE0ZDBjNjJkOGU2Y2FlOGM0ODVlNTUxYjM3ZmVjNjhlNmRhYWIyM2Q4NWYyZmY1MmZhYTRjNA=="
                    ,"ODk1ZjY0MTViZDk0MjRhNjY0ZDY5NDM3MWE4NDY4MzhjMjBmYjM2YzNiNGEyMmYzODVmZTdlM2RjZTI5OTY="
                    ,"OTAxYjk1OGVkMmMzNmU0NWJhZTcyYjQyZDRlZTcxOWQ0NTI0MGIyMzM2NjkwOTFiMWNjOWUwNzBlMzExMTk="));

    /**
     * Static cache, so conversion happens once per class load rather than once per player.
     */
    private static LinkedList<ItemStack> heads = new LinkedList<>();

    static {
        // Runs in source order after key is assigned and before any constructor. heads ends up
        // with 31 items in key order, duplicates kept.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    /**
     * frame is only read here, never changed. Whatever code advances it decides how often the
     * value 4 is reached.
     */
    @Override
    public void update() {
        // This matches a single value, so particles appear only on updates where frame is
        // exactly 4.
        if(frame == 4) {
            // HEART particles are placed at the player's eye location, so the effect sits at head
            // height.
            UtilParticle.sendParticle(player.getEyeLocation(), Particle.HEART,1
                    , new Vector(0.5f,0.5f,0.5f)
                    , 0.01f);
        }
    }

    public InLoveMood(Player player) {
        super(player);
        // Set after super(player), so these override any rate or stayTime the base constructor may
        // have assigned.
        setUpdateTime(UpdateType.TICK);
        stayTime=0;

        // Adds the 31 cached items in order. heads is already filled, since class initialization
        // completes before the first instance exists.
        headtextures.addAll(heads);
    }
}
