/*
 * Builds a mood with a short list of skull textures that shows DAMAGE_INDICATOR particles at eye
 * level when frame equals 1. It uses a FAST update rate and a stayTime of 3. Textures are
 * converted to heads once at class initialization, and each constructor adds them to headtextures.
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
 * Mood with four distinct skull textures and a DAMAGE_INDICATOR particle.
 */
public class KissMood extends ProdigyMood {

    /**
     * Each of the four entries is used once, so heads holds four items in this order.
     */
    private static LinkedList<String> key = new LinkedList<>(
            Arrays.asList("ZDM2MTEwNjljMjVhZDliMzJhN2JkZjQ4NTM0OTM1YjlmNTg3NWNkODU0MDFiYzBhMDM0NjU1NjQ3MWQ0OA=="
                    ,"ZDBmMjk0OTE4ZDlhYzlhNjViM2NmYzc1MjY2OGYzMjNmODc0ZmZhN2IxNjFlMzYxNzcyNDU5MmMxMjY1N2YxMw=="
                    ,"MzcxYTY2MTY0ODk2ZGNkOGIxN2JmZTliYmY1ZTFlOGM0M2FmYmJkN2M3ZTQyYjc1MTQ4M2M5YzQ2OGU1Mg=="
                    ,"NDRjOGNkMzFiYWM2NTdhM2YyNmI1MmUyNjJjODNlYjgzMzhkNTY2NTFmZDIyYzE2MzM1NjVmM2RiYmM0NTc3Nw=="));

    private static LinkedList<ItemStack> heads = new LinkedList<>();

    static {
        // Runs after key is assigned and before any constructor, converting in list order.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    @Override
    public void update() {
        // Particles appear only when frame equals 1.
        if(frame == 1) {
            UtilParticle.sendParticle(player.getEyeLocation(), Particle.DAMAGE_INDICATOR,1
                    , new Vector(0.5f,0.5f,0.5f)
                    , 0.01f);
        }
    }

    public KissMood(Player player) {
        super(player);
        setUpdateTime(UpdateType.FAST);
        // Unlike the other moods shown, stayTime is nonzero here. It is set after super(player),
        // so it replaces any base value.
        stayTime=3;

        headtextures.addAll(heads);
    }
}
