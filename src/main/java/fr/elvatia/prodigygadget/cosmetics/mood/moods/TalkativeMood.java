/*
 * Defines a mood with no particle effect. It converts four strings into head ItemStacks once, when
 * the class loads, and appends them to each instance's inherited headtextures. ProdigyMood's
 * update behavior is left unchanged.
 */
package fr.elvatia.prodigygadget.cosmetics.mood.moods;

import fr.elvatia.prodigygadget.cosmetics.mood.ProdigyMood;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;
import java.util.LinkedList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TalkativeMood extends ProdigyMood {

    private static LinkedList<String> key =
            new LinkedList<String>(
                    Arrays.asList("NGM0NmVlNzZmZDllOTQ3ZTM3ODlmYWMzNDgyMTZhYjk4YzI0MjEyNjhmYWZhZjNlYjI5ZWM5NDljMGI4MjE2OQ==",
                            "OTA2ZGMwYzNlYmJmNjEyNWQzMDk1NjRlZDhlZTE2N2Y4NzBhMjgwODFkMzIyNDI1NTI4YTkyODIzNDJmYTQ=",
                            "OGViNjgxYjU5MWNlNmEyOTY3MTg4MzNlNjk0MjFlYmUzNjllYjE3YzI0NDk5MjFjY2IyNDk2OGEyZGExOGYx",
                            "OWUzMzFkZGNjOTU4ZGQ2NGJiYTk5MmU3NWM3MzBlMjk0M2FmMzdmMmRmMmZhZjdkNGQ4YmE1OWYyODVkNzM="));

    private static LinkedList<ItemStack> heads = new LinkedList<>();
    static{
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    public TalkativeMood(Player player) {
        super(player);
        setUpdateTime(UpdateType.FASTER);
        // Set to zero, while the sibling moods set positive values. What zero means depends on how
        // ProdigyMood reads stayTime.
        stayTime = 0;
        headtextures.addAll(heads);
    }
}
