/*
 * Defines a mood that converts four strings into head ItemStacks once, at class initialization.
 * Each new instance appends them to its inherited headtextures. On one inherited frame value it
 * sends a FIREWORKS_SPARK particle effect at the player's eyes.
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

public class SurprisedMood extends ProdigyMood {

    private static LinkedList<String> key =
            new LinkedList<String>(
                    Arrays.asList("MTExNWIyN2JkMWQ3OWI2ODhmOTEwNmEzZmMyMzM3NGEyNGM3ZjczZWY5ZDkzZjU2NzI2MWE0ZmVmZmQ3Mw==",
                            "YjMyOGRiMWMzMjM1ODVhZGViYTE5MDdjZWQzMDYwNTBlMDJhYTc3NTkxNTg4ZmIxODJmZGVhZjQyM2FkNg==",
                            "ZmRiZGUwYzQ0ZTk5ZjhkYTY0ODhhOTM1ODhhODJhYWJkNGExZmM2MDNlZDJhYWY1MWQ1NjcxYzNkNGQ=",
                            "NDU4Njg1MjlmYmY0YmU2MjkzNzEyNzViMTEzOGRhYjkyOTU3NjAyMTcxNmVlNzM3ZGIxMjYzNGFhMTI1YWYz"

                            ));

    private static LinkedList<ItemStack> heads = new LinkedList<>();
    static{
        // Runs after key is initialized, because static initializers run in textual order, so
        // heads gets four ItemStacks in list order.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }


    /**
     * Overrides without calling super.update(), so the frame check is the only per-update work
     * here.
     */
    @Override
    public void update() {
        // Particles are sent only on updates where the inherited frame is exactly 3.
        if(frame == 3)
            UtilParticle.sendParticle(player.getEyeLocation(),Particle.FIREWORKS_SPARK,1,new Vector(0.5F, 0.5F, 0.5F),0.01F);
    }


    public SurprisedMood(Player player) {
        super(player);
        setUpdateTime(UpdateType.FASTER);
        stayTime = 10;
        headtextures.addAll(heads);
    }
}
