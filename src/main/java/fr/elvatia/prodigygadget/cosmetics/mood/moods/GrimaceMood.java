/*
 * Defines a mood run at the TICK rate that contributes fifteen converted head items and adds no
 * particle effect of its own. The static block turns each encoded string into an ItemStack through
 * UtilItem.convertSkull once, and the constructor appends that shared result to headtextures.
 */
package fr.elvatia.prodigygadget.cosmetics.mood.moods;

import fr.elvatia.prodigygadget.cosmetics.mood.ProdigyMood;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;
import java.util.LinkedList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GrimaceMood extends ProdigyMood {

    /**
     * Positions 6 to 10 and 11 to 15 hold the same five strings in the same order, and the string
     * at position 5 also ends both blocks, so changing one copy leaves its repeats unchanged.
     */
    private static LinkedList<String> key = new LinkedList<>(Arrays.asList(
            "NGRiNGM4ZGZkYzc3OTJkMjRjNTMzNGE1YTJkMWQ0NjdiNmUxMGFiZmFiZDYzN2U0YTgwY2NiMDViOWNjZmJk",
            "YjdkNTMzZTY1ZjJjYWU5N2FmZTMzNGM4MWVjYzk3ZTJmYTViM2U1ZDNlY2Y4YjkxYmMzOWE1YWRiMmU3OWE=",
            "MzVhNDZmODMzNGU0OWQyNzMzODRlYjcyYjJhYzE1ZTI0YTY0MGQ3NjQ4ZTRiMjhjMzQ4ZWZjZTkzZGM5N2Fi",
            "MzAyMTEwYjRmMjkxMWMwZjU1OTc3OTZlYzgxMmU4ZmEyNjBiYTVhYjdjZmY3MjVlMTZiN2VlZTdjNjc3Yjc=",
            "NWYxNWM5YjhlZGM1NjI5YjZjYWE0OTE0OGEyMGM1ODkwODUzYzI2NzQzODVlNDM4NzZjYTU2ZDFkNDY1Zg==",
            "MzAyMTEwYjRmMjkxMWMwZjU1OTc3OTZlYzgxMmU4ZmEyNjBiYTVhYjdjZmY3MjVlMTZiN2VlZTdjNjc3Yjc=",
            "NDQ3ZGNmOWRkMjgzYWQ2ZDgzOTQyYjY2MDdhN2NlNDViZWU5Y2RmZWVmYjg0OWRhMjlkNjYxZDAzZTc5Mzg=",
            "ZGUzNTU1NTlmNGNkNTYxMThiNGJjOGI0Njk3YjYyNWUxODQ1YjYzNTc5MGMwN2JmNDkyNGM4Yzc2NzNhMmU0",
            "MjA3ZWVmOTFhNDUzYTUxNTE0ODdjOWQ2YjlkNGM0MzRkYjdmOGEwMmE0Y2FmMThlZjZmMzM1ODY3N2Y2",
            "NWYxNWM5YjhlZGM1NjI5YjZjYWE0OTE0OGEyMGM1ODkwODUzYzI2NzQzODVlNDM4NzZjYTU2ZDFkNDY1Zg==",
            "MzAyMTEwYjRmMjkxMWMwZjU1OTc3OTZlYzgxMmU4ZmEyNjBiYTVhYjdjZmY3MjVlMTZiN2VlZTdjNjc3Yjc=",
            "NDQ3ZGNmOWRkMjgzYWQ2ZDgzOTQyYjY2MDdhN2NlNDViZWU5Y2RmZWVmYjg0OWRhMjlkNjYxZDAzZTc5Mzg=",
            "ZGUzNTU1NTlmNGNkNTYxMThiNGJjOGI0Njk3YjYyNWUxODQ1YjYzNTc5MGMwN2JmNDkyNGM4Yzc2NzNhMmU0",
            "MjA3ZWVmOTFhNDUzYTUxNTE0ODdjOWQ2YjlkNGM0MzRkYjdmOGEwMmE0Y2FmMThlZjZmMzM1ODY3N2Y2",
            "NWYxNWM5YjhlZGM1NjI5YjZjYWE0OTE0OGEyMGM1ODkwODUzYzI2NzQzODVlNDM4NzZjYTU2ZDFkNDY1Zg=="));


    private static LinkedList<ItemStack> heads;

    static {
        heads = new LinkedList<>();
        // Entries are converted in list order, so heads mirrors key one to one, duplicates
        // included: fifteen keys give fifteen items.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    public GrimaceMood(Player player) {
        super(player);
        // No stayTime is assigned, so the inherited value applies.
        setUpdateTime(UpdateType.TICK);
        headtextures.addAll(heads);
    }
}
