/*
 * Defines a mood that only moves the player's head through a fixed sequence of skull items and
 * does not override update. The texture strings become items once, in a static block. Each
 * instance then appends that shared sequence to the inherited headtextures list in its
 * constructor, after setting its update speed and stayTime. How frames advance through the list is
 * decided by ProdigyMood.
 */
package fr.elvatia.prodigygadget.cosmetics.mood.moods;

import fr.elvatia.prodigygadget.cosmetics.mood.ProdigyMood;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;
import java.util.LinkedList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * With no update override, each update runs whatever ProdigyMood.update does, so this mood adds no
 * particles.
 */
public class AnxiousMood extends ProdigyMood {

    // Skull textures, one per head frame
    private static LinkedList<String> key = new LinkedList(Arrays.asList(
    "OTI3ZWJiZjVjMjUzNWZlNmI1Y2VmOGI4YTdlMWU3MDY3YTM5ZWQyMWJhNTQ3ZjgzZmNlNDQ3MjE4NGQ4MGM3",
            "NTg0ZjllZTY4NWVjNjU0ZWE1OTQxZDc4OTgzODc4NWQzMjE0ZTIzNjE1M2ZhMmU0ODIyODc2YmNmZWY4OQ==",
            "ZTM0ZGFkNmM5ZWFiMGJhZjlmOWQ5YjBmNmJlNmUxOTkzNmIzYTFlMjBmYzNlMjE3Yjg4NWVhZGViMzE4",
            "OTYzYmE5Zjg4ZmE1ZjUzNTlkNWNkOTRlOWRmOGNlZWJmZGNkNDM1NWQ1YmZiNWZlNjczMjUxZWRlMGU3ZjYzZA==",
            "OGU1OGFjOTkxMTQ1NjExMDM3Nzc5OWNkZmQ3NWE1ZjRmZDczMWEzOGJkMjlhYjM5ODg3OTQzYWFhMTM5",
            "MjFmOTZiZmM5MDVjNDY4OTY5OGMwOWNkMmNiYjgxODgyNTE0NmMxYmM2MTg0OTQwMzNlODA3N2NiOWE3MA==",
            "MWU1Njc1NTU3ZGVkZWVlZGQ0NTk5ZmQwYzBiMmVhZTdkOGRlZmJmYzYxM2YzMjFmNTEwYzc0YzY2MmEzYTY=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA==",
            "ODgxMWVjMzYxOGRmYzA3NTgxOGFmOGE3ZmRhNTJlZTU2YzBiYjIwM2U0ZDI3ODIxZTE3ODZmMmFmNTViOWQ=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA==",
            "ODgxMWVjMzYxOGRmYzA3NTgxOGFmOGE3ZmRhNTJlZTU2YzBiYjIwM2U0ZDI3ODIxZTE3ODZmMmFmNTViOWQ=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA==",
            "ODgxMWVjMzYxOGRmYzA3NTgxOGFmOGE3ZmRhNTJlZTU2YzBiYjIwM2U0ZDI3ODIxZTE3ODZmMmFmNTViOWQ=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA==",
            "ODgxMWVjMzYxOGRmYzA3NTgxOGFmOGE3ZmRhNTJlZTU2YzBiYjIwM2U0ZDI3ODIxZTE3ODZmMmFmNTViOWQ=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA==",
            "ODgxMWVjMzYxOGRmYzA3NTgxOGFmOGE3ZmRhNTJlZTU2YzBiYjIwM2U0ZDI3ODIxZTE3ODZmMmFmNTViOWQ=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA==",
            "ODgxMWVjMzYxOGRmYzA3NTgxOGFmOGE3ZmRhNTJlZTU2YzBiYjIwM2U0ZDI3ODIxZTE3ODZmMmFmNTViOWQ=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA==",
            "ODgxMWVjMzYxOGRmYzA3NTgxOGFmOGE3ZmRhNTJlZTU2YzBiYjIwM2U0ZDI3ODIxZTE3ODZmMmFmNTViOWQ=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA==",
            "ODgxMWVjMzYxOGRmYzA3NTgxOGFmOGE3ZmRhNTJlZTU2YzBiYjIwM2U0ZDI3ODIxZTE3ODZmMmFmNTViOWQ=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA==",
            "ODgxMWVjMzYxOGRmYzA3NTgxOGFmOGE3ZmRhNTJlZTU2YzBiYjIwM2U0ZDI3ODIxZTE3ODZmMmFmNTViOWQ=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA==",
            "ODgxMWVjMzYxOGRmYzA3NTgxOGFmOGE3ZmRhNTJlZTU2YzBiYjIwM2U0ZDI3ODIxZTE3ODZmMmFmNTViOWQ=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA==",
            "ODgxMWVjMzYxOGRmYzA3NTgxOGFmOGE3ZmRhNTJlZTU2YzBiYjIwM2U0ZDI3ODIxZTE3ODZmMmFmNTViOWQ=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA==",
            "ODgxMWVjMzYxOGRmYzA3NTgxOGFmOGE3ZmRhNTJlZTU2YzBiYjIwM2U0ZDI3ODIxZTE3ODZmMmFmNTViOWQ=",
            "NDlmMDQ4MmNhNmJhNTk5ZmJlZDQ2YTFlN2JiMzMyNDU5YWMxMzIxYmI1Y2MyZGM5YmYyYTJiYTdmNjFiOA=="

    ));

    /**
     * Filled once and shared by every instance. Its order matches key because the static block
     * walks key in list order and appends each item to the tail.
     */
    private static LinkedList<ItemStack> heads = new LinkedList<>();

    static {
        // Runs once, when the class is initialized and before any constructor can read heads. Each
        // string is therefore converted a single time for the whole server rather than once per
        // player.
        key.forEach(s-> heads.add(UtilItem.convertSkull(s)));
    }

    public AnxiousMood(Player player) {
        // Java requires the superclass constructor to run first, and headtextures has to exist
        // before the heads are appended below.
        super(player);
        // FASTEST is also used by DealWithItMood, while ChagrinMood and CryMood use FASTER.
        this.setUpdateTime(UpdateType.FASTEST);
        // Zero here, as in CryMood; ChagrinMood uses 10 and DealWithItMood 6. What the value
        // controls is defined in ProdigyMood.
        this.stayTime = 0;

        // Appends the shared items in key order, so headtextures ends with the same two entries
        // alternating that close key.
        this.headtextures.addAll(heads);
    }




}
