/*
 * Defines a mood with four converted head items that runs at the FASTER rate and emits
 * happy-villager particles only on some updates. The heads are built once in a static block and
 * appended for each instance, while update gates its particle on the player's global time.
 */
package fr.elvatia.prodigygadget.cosmetics.mood.moods;

import fr.elvatia.prodigygadget.ProdigyPlayer;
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

public class HappyMood extends ProdigyMood {

    private static LinkedList<String> key = new LinkedList<>(Arrays.asList(
            "NDY1YjU2MTFmOGFiYzAxZDliYjhmY2Q2MmYzYTY0YjUxMjU1MzRhNDI4NzMxZjIwMmU2MTlkOWNlMQ==",
            "YTVkNDNlYjBlYzVmNmRlMWQ0NjliNjk2ODA5NzhhNmRkNzExNzc3MmVlMGQ4MmZmZGYwODc0OWU4NGRmN2Vk",
            "OGQ4ZjVmYjM4N2NhNjZmYzJmNjViOTFmY2IyMzE2MDQ1NDhlODU2NTg5NWJiOTZjNjc2OTg0MjA1ZTZmMTk=",
            "MDFiOWRlZjU1ODc2YzQxYzE3YzgxNWY4ODExNWYwMmM5NWY4OTYyMGZiZWQ2YTZjYjJkMzhkNDZmZTA1"));

    private static LinkedList<ItemStack> heads;

    static {
        heads = new LinkedList<>();
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    @Override
    public void update() {
        // Only multiples of 10 pass: a global time of 20 emits, while 21 through 29 do not.
        // Whether a given call lands on a multiple depends on how that time advances between
        // calls.
        if (ProdigyPlayer.instanceOf(player).getGlobalTime() % 10 == 0) {
            UtilParticle.sendParticle(player.getEyeLocation(), Particle.VILLAGER_HAPPY,1 , new Vector(0.5F, 0.5F, 0.5F), 0.01F);
        }
    }

    public HappyMood(Player player) {
        super(player);
        setUpdateTime(UpdateType.FASTER);
        this.stayTime = 5;
        headtextures.addAll(heads);
    }
}
