/*
 * Defines a mood whose head item list is built once from a fixed set of encoded strings and whose
 * update sends a note particle at the player's eyes. A static initializer converts every string
 * with UtilItem.convertSkull into a shared list, and each constructor call appends that list to
 * the inherited headtextures after setting the update rate and stayTime.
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

public class DerpMood extends ProdigyMood {

    /**
     * Twenty entries that cycle through four distinct strings; the order and the repeats matter
     * because the entries are converted and appended in exactly this sequence.
     */
    private static LinkedList<String> key = new LinkedList<>(Arrays.asList(
            "YTVmMTdiNjFjMTgxZWY2ZTlmY2QzZTQxMWJlN2FhZTAzNDcyMTBiOTRlNzEyNTlhNmZkMWZjNWNkZjU4MjY=",
            "NDQzYWQ3ZDE2ZDg0MTg4MWJhZjExM2RhY2U2MGEyY2U2YzQ3M2E4MDUzNTk0OGViY2VhZDQ5OTkyYzViOTZh",
            "NzZkODg2M2RjNzljM2I0ZmJlNGNhNjE5YjVmMzU2YTRlYjVjOTczNGIzM2EyNTUyYWM5OTA1NTFiMTIxMQ==",
            "ZDFkZjUwNzU3NWM5NGFkNjNlNDBjNGQ0YTFkZDljOTk2MGY5NmFlOTJhZTM2Y2QxZWQxNmM2ZjU0NDYyNg==",
            "NzZkODg2M2RjNzljM2I0ZmJlNGNhNjE5YjVmMzU2YTRlYjVjOTczNGIzM2EyNTUyYWM5OTA1NTFiMTIxMQ==",
            "NDQzYWQ3ZDE2ZDg0MTg4MWJhZjExM2RhY2U2MGEyY2U2YzQ3M2E4MDUzNTk0OGViY2VhZDQ5OTkyYzViOTZh",
            "YTVmMTdiNjFjMTgxZWY2ZTlmY2QzZTQxMWJlN2FhZTAzNDcyMTBiOTRlNzEyNTlhNmZkMWZjNWNkZjU4MjY=",
            "NDQzYWQ3ZDE2ZDg0MTg4MWJhZjExM2RhY2U2MGEyY2U2YzQ3M2E4MDUzNTk0OGViY2VhZDQ5OTkyYzViOTZh",
            "NzZkODg2M2RjNzljM2I0ZmJlNGNhNjE5YjVmMzU2YTRlYjVjOTczNGIzM2EyNTUyYWM5OTA1NTFiMTIxMQ==",
            "ZDFkZjUwNzU3NWM5NGFkNjNlNDBjNGQ0YTFkZDljOTk2MGY5NmFlOTJhZTM2Y2QxZWQxNmM2ZjU0NDYyNg==",
            "NzZkODg2M2RjNzljM2I0ZmJlNGNhNjE5YjVmMzU2YTRlYjVjOTczNGIzM2EyNTUyYWM5OTA1NTFiMTIxMQ==",
            "NDQzYWQ3ZDE2ZDg0MTg4MWJhZjExM2RhY2U2MGEyY2U2YzQ3M2E4MDUzNTk0OGViY2VhZDQ5OTkyYzViOTZh",
            "YTVmMTdiNjFjMTgxZWY2ZTlmY2QzZTQxMWJlN2FhZTAzNDcyMTBiOTRlNzEyNTlhNmZkMWZjNWNkZjU4MjY=",
            "NDQzYWQ3ZDE2ZDg0MTg4MWJhZjExM2RhY2U2MGEyY2U2YzQ3M2E4MDUzNTk0OGViY2VhZDQ5OTkyYzViOTZh",
            "NzZkODg2M2RjNzljM2I0ZmJlNGNhNjE5YjVmMzU2YTRlYjVjOTczNGIzM2EyNTUyYWM5OTA1NTFiMTIxMQ==",
            "ZDFkZjUwNzU3NWM5NGFkNjNlNDBjNGQ0YTFkZDljOTk2MGY5NmFlOTJhZTM2Y2QxZWQxNmM2ZjU0NDYyNg==",
            "NzZkODg2M2RjNzljM2I0ZmJlNGNhNjE5YjVmMzU2YTRlYjVjOTczNGIzM2EyNTUyYWM5OTA1NTFiMTIxMQ==",
            "NDQzYWQ3ZDE2ZDg0MTg4MWJhZjExM2RhY2U2MGEyY2U2YzQ3M2E4MDUzNTk0OGViY2VhZDQ5OTkyYzViOTZh",
            "YTVmMTdiNjFjMTgxZWY2ZTlmY2QzZTQxMWJlN2FhZTAzNDcyMTBiOTRlNzEyNTlhNmZkMWZjNWNkZjU4MjY=",
            "NDQzYWQ3ZDE2ZDg0MTg4MWJhZjExM2RhY2U2MGEyY2U2YzQ3M2E4MDUzNTk0OGViY2VhZDQ5OTkyYzViOTZh"));

    private static LinkedList<ItemStack> heads;

    static {
        heads = new LinkedList<>();
        // Runs once when the class initializes; an exception from convertSkull here would surface
        // as an ExceptionInInitializerError, and later uses of the class would then fail as well.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    @Override
    public void update() {
        // Fires on every call with no time gate, unlike HappyMood, passing 1 as the count and a
        // vector of 0.5 on each axis.
        UtilParticle.sendParticle(player.getEyeLocation(), Particle.NOTE,1 , new Vector(0.5F, 0.5F, 0.5F), 0.01F);
    }

    public DerpMood(Player player) {
        super(player);
        setUpdateTime(UpdateType.FASTER);
        // Zero here, whereas the other moods in this package use 4 or 5 or keep the inherited
        // value.
        this.stayTime = 0;
        headtextures.addAll(heads);
    }
}
