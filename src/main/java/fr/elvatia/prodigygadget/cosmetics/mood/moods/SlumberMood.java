/*
 * Gives a player a fixed sequence of head ItemStacks and sends CLOUD particles at their eyes
 * during updates. A static list of 25 strings is turned into heads once, when the class is
 * initialized. Each constructor sets the update speed and stayTime, then appends that shared list
 * to the inherited headtextures. update() acts on only one inherited frame value.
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

public class SlumberMood extends ProdigyMood {

    /**
     * Source strings for the heads, kept in order. Several entries repeat, and each repeat becomes
     * its own entry in heads, so duplicates are kept rather than merged.
     */
    private static LinkedList<String> key =
            new LinkedList<String>(
                    Arrays.asList("OTI3ZWJiZjVjMjUzNWZlNmI1Y2VmOGI4YTdlMWU3MDY3YTM5ZWQyMWJhNTQ3ZjgzZmNlNDQ3MjE4NGQ4MGM3",
                            "ZmQyZGM0ZGI3ODAyOTQ5MTk1MTczMDY5NjRkNjVlYTA3OGI0N2I4MjNmZGE1NjI4YmU0OGI2YWU2MWM=",
                            "ZTc0NGU2MWI0NmE1Zjc0OWNjYWEyYmY4MTMyOTgxYjg5ODYyMzQzNTlmOWEyOTI0ZjU0N2VjMDExMWU0Mzc1",
                            "MzNiYzM4YzZlOTU3NDE5ZjZhNDg0ZmZlYjQ3MzhkMWU1Y2VmOWQ5MGNmOGIyODc5NjRmNjgzMTMxOTFkOGM=",
                            "NGM5YjliMzFmMTE1ZTNjYjYzOWM2NGU4M2FiZmRlMzE1OTdkMTVlYjcxOTlkMTRjY2JiYTZjNzgyMjFmMWYxOQ==",
                            "YjZkNjU4MWVlMGVjOTNjYTlkNWY0YWZiZjZlMjhmNWE5NTgyYTg5NmNjY2NiOWU3YzE3ZTY0MTllNTk3ZTI3",
                            "ZTA4ODc2YTQ5YjFhYmJhZDE0OTcyNGJlM2VhZTM1YWE2MzA1YzUyOWUzODRjMTE4YmEzODFhODFlMmRmNTll",
                            "OTI3ZWJiZjVjMjUzNWZlNmI1Y2VmOGI4YTdlMWU3MDY3YTM5ZWQyMWJhNTQ3ZjgzZmNlNDQ3MjE4NGQ4MGM3",
                            "ZTA4ODc2YTQ5YjFhYmJhZDE0OTcyNGJlM2VhZTM1YWE2MzA1YzUyOWUzODRjMTE4YmEzODFhODFlMmRmNTll",
                            "OTI3ZWJiZjVjMjUzNWZlNmI1Y2VmOGI4YTdlMWU3MDY3YTM5ZWQyMWJhNTQ3ZjgzZmNlNDQ3MjE4NGQ4MGM3",
                            "ZTA4ODc2YTQ5YjFhYmJhZDE0OTcyNGJlM2VhZTM1YWE2MzA1YzUyOWUzODRjMTE4YmEzODFhODFlMmRmNTll",
                            "N2U2M2EwYzJkNjMxODg0ZTlmN2E0MDJhZTkzODEzOTg4MTMxYzdiMDc5OGMxNWY0YzdjNDc1NjI1ZmUwNTgyZA==",
                            "NzYyYzNhNjI2NTQxODk3N2E1NjRmYTkzNzZmYjViMWE4N2Y5ZjhiODA1MmM2M2EyZDUxODE3NjkxZTQyMjNh",
                            "M2I3ODkxNzQ1Njg2NTExZDUzOWFhZDkyYmEzMDM3YjAyNWFiYWRkYjllMmVlNmU1OWM3OTk3N2E3MTdhNGY5Yg==",
                            "ODFiMTNiMmRjYjk0ZGNmYzMwZWM3Y2U3NzA1ZTZlMzhhNjQ1N2M0M2ViOWY4YWUxYzQzYmE1MjQxNjNmYTQ2OQ==",
                            "MmY3ZTZjMDc5ZWZhNjljYjNhMjNkZDNiMTQ3NjQzYzdjYjVlNWM5MTI5Yjc0YWYwY2FiNDdiMDRmMzU1YQ==",
                            "M2I3ODkxNzQ1Njg2NTExZDUzOWFhZDkyYmEzMDM3YjAyNWFiYWRkYjllMmVlNmU1OWM3OTk3N2E3MTdhNGY5Yg==",
                            "ODFiMTNiMmRjYjk0ZGNmYzMwZWM3Y2U3NzA1ZTZlMzhhNjQ1N2M0M2ViOWY4YWUxYzQzYmE1MjQxNjNmYTQ2OQ==",
                            "MmY3ZTZjMDc5ZWZhNjljYjNhMjNkZDNiMTQ3NjQzYzdjYjVlNWM5MTI5Yjc0YWYwY2FiNDdiMDRmMzU1YQ==",
                            "M2I3ODkxNzQ1Njg2NTExZDUzOWFhZDkyYmEzMDM3YjAyNWFiYWRkYjllMmVlNmU1OWM3OTk3N2E3MTdhNGY5Yg==",
                            "ODFiMTNiMmRjYjk0ZGNmYzMwZWM3Y2U3NzA1ZTZlMzhhNjQ1N2M0M2ViOWY4YWUxYzQzYmE1MjQxNjNmYTQ2OQ==",
                            "MmY3ZTZjMDc5ZWZhNjljYjNhMjNkZDNiMTQ3NjQzYzdjYjVlNWM5MTI5Yjc0YWYwY2FiNDdiMDRmMzU1YQ==",
                            "M2I3ODkxNzQ1Njg2NTExZDUzOWFhZDkyYmEzMDM3YjAyNWFiYWRkYjllMmVlNmU1OWM3OTk3N2E3MTdhNGY5Yg==",
                            "ODFiMTNiMmRjYjk0ZGNmYzMwZWM3Y2U3NzA1ZTZlMzhhNjQ1N2M0M2ViOWY4YWUxYzQzYmE1MjQxNjNmYTQ2OQ==",
                            "MmY3ZTZjMDc5ZWZhNjljYjNhMjNkZDNiMTQ3NjQzYzdjYjVlNWM5MTI5Yjc0YWYwY2FiNDdiMDRmMzU1YQ=="

                    ));

    /**
     * Built once per class load and shared by every SlumberMood instance, so changing it would
     * affect all players' moods at once.
     */
    private static LinkedList<ItemStack> heads = new LinkedList<>();
    static{
        // Static initializers run top to bottom, so key is already filled here and heads ends with
        // 25 ItemStacks matching key by position. If convertSkull throws for any string, class
        // initialization fails and no SlumberMood can be created.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }


    /**
     * Replaces the inherited update without calling super.update(), so the frame check below is
     * all the per-update work for this mood.
     */
    @Override
    public void update() {
        // Particles are sent only on updates where the inherited frame is exactly 5, not on every
        // update.
        if(frame == 5)
            UtilParticle.sendParticle(player.getEyeLocation(),Particle.CLOUD,3,new Vector(0.5F, 0.5F, 0.5F),0.01F);
    }


    public SlumberMood(Player player) {
        super(player);
        setUpdateTime(UpdateType.FASTEST);
        stayTime = 6;
        // Appends every shared head, duplicates included, so each new instance gains 25 entries.
        headtextures.addAll(heads);
    }
}
