/*
 * Builds a mood whose head textures come from a fixed list of encoded strings and which emits
 * CRIT_MAGIC particles at the player's eyes. The strings are converted into skull items once, when
 * the class initializes. Each constructor then calls super(player), sets an update rate of FASTEST
 * and a stayTime of zero, and adds those items to the inherited headtextures. When update() is
 * called is decided outside this class; update() only reads the inherited frame value and the
 * player.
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
 * Mood that appends 51 skull textures to headtextures and emits CRIT_MAGIC particles at the
 * player's eye location on updates where frame is even.
 */
public class ImpressedMood extends ProdigyMood {

    /**
     * Ordered texture strings, duplicates kept, so their order and repeats become the order and
     * repeats of the skull items. Five distinct strings are used: the first sits at positions 1,
     * 26 and 51, and positions 2 to 25 and 27 to 50 each cycle through the other four, six times
     * over. Adding, removing or reordering entries changes the sequence that every ImpressedMood
     * receives.
     */
    private static LinkedList<String> key = new LinkedList<>(
            Arrays.asList("NGM0NmVlNzZmZDllOTQ3ZTM3ODlmYWMzNDgyMTZhYjk4YzI0MjEyNjhmYWZhZjNlYjI5ZWM5NDljMGI4MjE2OQ=="
                    ,"NDE2ZjNkY2U5NzdkOGI3OTdlMWU0NzZmNWFiOTM2MTllZDJmMmIyMWE0OWFjOTM3NDMxNDBjZjY3YTA4OA=="
                    ,"NjE4MDNhNzEzMmZiZTU5ZTY1MDYwZGRlYzYyNjNkNjc0YTFkYTZkMjM4Y2UwYWRhMTQwZTY3OTliMjg1NTlk"
                    ,"ZDg5MmZjNTViMjM0YjNiNTM1NjNjZDQ4Zjk4YzI2ZThlM2Y3ZTVhZTM1MjNiNmVlZDg5YjI2MmVjZjFjNWQ1"
                    ,"YmExNTFhNTVlYmE3MzRmMWM2NTFiYmM3ZTcxN2NjOGE3ZmY1NTc1ZDY4MDRmMTM3ZDFjZDIxNjEzMTQ5ODlm"
                    ,"NDE2ZjNkY2U5NzdkOGI3OTdlMWU0NzZmNWFiOTM2MTllZDJmMmIyMWE0OWFjOTM3NDMxNDBjZjY3YTA4OA=="
                    ,"NjE4MDNhNzEzMmZiZTU5ZTY1MDYwZGRlYzYyNjNkNjc0YTFkYTZkMjM4Y2UwYWRhMTQwZTY3OTliMjg1NTlk"
                    ,"ZDg5MmZjNTViMjM0YjNiNTM1NjNjZDQ4Zjk4YzI2ZThlM2Y3ZTVhZTM1MjNiNmVlZDg5YjI2MmVjZjFjNWQ1"
                    ,"YmExNTFhNTVlYmE3MzRmMWM2NTFiYmM3ZTcxN2NjOGE3ZmY1NTc1ZDY4MDRmMTM3ZDFjZDIxNjEzMTQ5ODlm"
                    ,"NDE2ZjNkY2U5NzdkOGI3OTdlMWU0NzZmNWFiOTM2MTllZDJmMmIyMWE0OWFjOTM3NDMxNDBjZjY3YTA4OA=="
                    ,"NjE4MDNhNzEzMmZiZTU5ZTY1MDYwZGRlYzYyNjNkNjc0YTFkYTZkMjM4Y2UwYWRhMTQwZTY3OTliMjg1NTlk"
                    ,"ZDg5MmZjNTViMjM0YjNiNTM1NjNjZDQ4Zjk4YzI2ZThlM2Y3ZTVhZTM1MjNiNmVlZDg5YjI2MmVjZjFjNWQ1"
                    ,"YmExNTFhNTVlYmE3MzRmMWM2NTFiYmM3ZTcxN2NjOGE3ZmY1NTc1ZDY4MDRmMTM3ZDFjZDIxNjEzMTQ5ODlm"
                    ,"NDE2ZjNkY2U5NzdkOGI3OTdlMWU0NzZmNWFiOTM2MTllZDJmMmIyMWE0OWFjOTM3NDMxNDBjZjY3YTA4OA=="
                    ,"NjE4MDNhNzEzMmZiZTU5ZTY1MDYwZGRlYzYyNjNkNjc0YTFkYTZkMjM4Y2UwYWRhMTQwZTY3OTliMjg1NTlk"
                    ,"ZDg5MmZjNTViMjM0YjNiNTM1NjNjZDQ4Zjk4YzI2ZThlM2Y3ZTVhZTM1MjNiNmVlZDg5YjI2MmVjZjFjNWQ1"
                    ,"YmExNTFhNTVlYmE3MzRmMWM2NTFiYmM3ZTcxN2NjOGE3ZmY1NTc1ZDY4MDRmMTM3ZDFjZDIxNjEzMTQ5ODlm"
                    ,"NDE2ZjNkY2U5NzdkOGI3OTdlMWU0NzZmNWFiOTM2MTllZDJmMmIyMWE0OWFjOTM3NDMxNDBjZjY3YTA4OA=="
                    ,"NjE4MDNhNzEzMmZiZTU5ZTY1MDYwZGRlYzYyNjNkNjc0YTFkYTZkMjM4Y2UwYWRhMTQwZTY3OTliMjg1NTlk"
                    ,"ZDg5MmZjNTViMjM0YjNiNTM1NjNjZDQ4Zjk4YzI2ZThlM2Y3ZTVhZTM1MjNiNmVlZDg5YjI2MmVjZjFjNWQ1"
                    ,"YmExNTFhNTVlYmE3MzRmMWM2NTFiYmM3ZTcxN2NjOGE3ZmY1NTc1ZDY4MDRmMTM3ZDFjZDIxNjEzMTQ5ODlm"
                    ,"NDE2ZjNkY2U5NzdkOGI3OTdlMWU0NzZmNWFiOTM2MTllZDJmMmIyMWE0OWFjOTM3NDMxNDBjZjY3YTA4OA=="
                    ,"NjE4MDNhNzEzMmZiZTU5ZTY1MDYwZGRlYzYyNjNkNjc0YTFkYTZkMjM4Y2UwYWRhMTQwZTY3OTliMjg1NTlk"
                    ,"ZDg5MmZjNTViMjM0YjNiNTM1NjNjZDQ4Zjk4YzI2ZThlM2Y3ZTVhZTM1MjNiNmVlZDg5YjI2MmVjZjFjNWQ1"
                    ,"YmExNTFhNTVlYmE3MzRmMWM2NTFiYmM3ZTcxN2NjOGE3ZmY1NTc1ZDY4MDRmMTM3ZDFjZDIxNjEzMTQ5ODlm"
                    ,"NGM0NmVlNzZmZDllOTQ3ZTM3ODlmYWMzNDgyMTZhYjk4YzI0MjEyNjhmYWZhZjNlYjI5ZWM5NDljMGI4MjE2OQ=="
                    ,"NDE2ZjNkY2U5NzdkOGI3OTdlMWU0NzZmNWFiOTM2MTllZDJmMmIyMWE0OWFjOTM3NDMxNDBjZjY3YTA4OA=="
                    ,"NjE4MDNhNzEzMmZiZTU5ZTY1MDYwZGRlYzYyNjNkNjc0YTFkYTZkMjM4Y2UwYWRhMTQwZTY3OTliMjg1NTlk"
                    ,"ZDg5MmZjNTViMjM0YjNiNTM1NjNjZDQ4Zjk4YzI2ZThlM2Y3ZTVhZTM1MjNiNmVlZDg5YjI2MmVjZjFjNWQ1"
                    ,"YmExNTFhNTVlYmE3MzRmMWM2NTFiYmM3ZTcxN2NjOGE3ZmY1NTc1ZDY4MDRmMTM3ZDFjZDIxNjEzMTQ5ODlm"
                    ,"NDE2ZjNkY2U5NzdkOGI3OTdlMWU0NzZmNWFiOTM2MTllZDJmMmIyMWE0OWFjOTM3NDMxNDBjZjY3YTA4OA=="
                    ,"NjE4MDNhNzEzMmZiZTU5ZTY1MDYwZGRlYzYyNjNkNjc0YTFkYTZkMjM4Y2UwYWRhMTQwZTY3OTliMjg1NTlk"
                    ,"ZDg5MmZjNTViMjM0YjNiNTM1NjNjZDQ4Zjk4YzI2ZThlM2Y3ZTVhZTM1MjNiNmVlZDg5YjI2MmVjZjFjNWQ1"
                    ,"YmExNTFhNTVlYmE3MzRmMWM2NTFiYmM3ZTcxN2NjOGE3ZmY1NTc1ZDY4MDRmMTM3ZDFjZDIxNjEzMTQ5ODlm"
                    ,"NDE2ZjNkY2U5NzdkOGI3OTdlMWU0NzZmNWFiOTM2MTllZDJmMmIyMWE0OWFjOTM3NDMxNDBjZjY3YTA4OA=="
                    ,"NjE4MDNhNzEzMmZiZTU5ZTY1MDYwZGRlYzYyNjNkNjc0YTFkYTZkMjM4Y2UwYWRhMTQwZTY3OTliMjg1NTlk"
                    ,"ZDg5MmZjNTViMjM0YjNiNTM1NjNjZDQ4Zjk4YzI2ZThlM2Y3ZTVhZTM1MjNiNmVlZDg5YjI2MmVjZjFjNWQ1"
                    ,"YmExNTFhNTVlYmE3MzRmMWM2NTFiYmM3ZTcxN2NjOGE3ZmY1NTc1ZDY4MDRmMTM3ZDFjZDIxNjEzMTQ5ODlm"
                    ,"NDE2ZjNkY2U5NzdkOGI3OTdlMWU0NzZmNWFiOTM2MTllZDJmMmIyMWE0OWFjOTM3NDMxNDBjZjY3YTA4OA=="
                    ,"NjE4MDNhNzEzMmZiZTU5ZTY1MDYwZGRlYzYyNjNkNjc0YTFkYTZkMjM4Y2UwYWRhMTQwZTY3OTliMjg1NTlk"
                    ,"ZDg5MmZjNTViMjM0YjNiNTM1NjNjZDQ4Zjk4YzI2ZThlM2Y3ZTVhZTM1MjNiNmVlZDg5YjI2MmVjZjFjNWQ1"
                    ,"YmExNTFhNTVlYmE3MzRmMWM2NTFiYmM3ZTcxN2NjOGE3ZmY1NTc1ZDY4MDRmMTM3ZDFjZDIxNjEzMTQ5ODlm"
                    ,"NDE2ZjNkY2U5NzdkOGI3OTdlMWU0NzZmNWFiOTM2MTllZDJmMmIyMWE0OWFjOTM3NDMxNDBjZjY3YTA4OA=="
                    ,"NjE4MDNhNzEzMmZiZTU5ZTY1MDYwZGRlYzYyNjNkNjc0YTFkYTZkMjM4Y2UwYWRhMTQwZTY3OTliMjg1NTlk"
                    ,"ZDg5MmZjNTViMjM0YjNiNTM1NjNjZDQ4Zjk4YzI2ZThlM2Y3ZTVhZTM1MjNiNmVlZDg5YjI2MmVjZjFjNWQ1"
                    ,"YmExNTFhNTVlYmE3MzRmMWM2NTFiYmM3ZTcxN2NjOGE3ZmY1NTc1ZDY4MDRmMTM3ZDFjZDIxNjEzMTQ5ODlm"
                    ,"NDE2ZjNkY2U5NzdkOGI3OTdlMWU0NzZmNWFiOTM2MTllZDJmMmIyMWE0OWFjOTM3NDMxNDBjZjY3YTA4OA=="
                    ,"NjE4MDNhNzEzMmZiZTU5ZTY1MDYwZGRlYzYyNjNkNjc0YTFkYTZkMjM4Y2UwYWRhMTQwZTY3OTliMjg1NTlk"
                    ,"ZDg5MmZjNTViMjM0YjNiNTM1NjNjZDQ4Zjk4YzI2ZThlM2Y3ZTVhZTM1MjNiNmVlZDg5YjI2MmVjZjFjNWQ1"
                    ,"YmExNTFhNTVlYmE3MzRmMWM2NTFiYmM3ZTcxN2NjOGE3ZmY1NTc1ZDY4MDRmMTM3ZDFjZDIxNjEzMTQ5ODlm"
                    ,"NGM0NmVlNzZmZDllOTQ3ZTM3ODlmYWMzNDgyMTZhYjk4YzI0MjEyNjhmYWZhZjNlYjI5ZWM5NDljMGI4MjE2OQ=="));

    /**
     * Static, so one set of converted items serves all instances of this class. It starts empty
     * and is filled only by the static block below.
     */
    private static LinkedList<ItemStack> heads = new LinkedList<>();

    static {
        // Runs once during class initialization, before any constructor. Static initializers run
        // in source order, so key is already populated when this walks it. forEach on a LinkedList
        // visits in list order, so index i of heads matches index i of key. An unchecked exception
        // from convertSkull here would surface as a class initialization error, not at
        // construction.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    /**
     * Also accepts negative even values: -2 % 2 is 0 in Java, while -1 % 2 is -1 and is skipped.
     */
    @Override
    public void update() {
        // Emits only for even frame values: 0, 2 and 4 pass, while 1 and 3 do not.
        if(frame % 2 == 0) {
            // The eye location puts the effect at head height rather than at the player's foot
            // position.
            UtilParticle.sendParticle(player.getEyeLocation(), Particle.CRIT_MAGIC,1
                    , new Vector(0.5f,0.5f,0.5f)
                    , 0.01f);
        }
    }

    public ImpressedMood(Player player) {
        super(player);
        // These assignments come after super(player), so they replace any update rate or stayTime
        // the base constructor may have set.
        setUpdateTime(UpdateType.FASTEST);
        stayTime=0;

        // Called once per instance, so each mood receives the full 51-item sequence with its
        // repeats. heads is complete by now because class initialization finishes before the first
        // instance is built.
        headtextures.addAll(heads);
    }
}
