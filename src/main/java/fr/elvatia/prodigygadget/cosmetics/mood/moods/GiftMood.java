/*
 * Defines a mood that only supplies heads and timing: twenty encoded strings are converted once by
 * UtilItem.convertSkull into a shared static list, and each instance appends that list to
 * headtextures. It overrides no update method, so what happens on each update is whatever
 * ProdigyMood provides, run at the FASTEST rate.
 */
package fr.elvatia.prodigygadget.cosmetics.mood.moods;

import fr.elvatia.prodigygadget.cosmetics.mood.ProdigyMood;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;
import java.util.LinkedList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiftMood extends ProdigyMood {
    /**
     * The order here is the order in which the resulting items reach headtextures, since the
     * static block converts front to back and addAll appends in that order.
     */
    private static LinkedList<String> key = new LinkedList<>(Arrays.asList(
            "NTA1ZWIyNzkzYmFlMTQ1MGUwOTQ2MGIxZGJhZmMwNmQ5NGZjZDgyYjdiYTZiYWEzM2QwNDNiMmI5Y2Y4OTk=",
            "OGIxZTYyZjljYTMxMDFiYTZiNzk5ZmI3OWIzYWMzOWRhNjcyODIxZDNmZmVjYjliNWM3MjE1ZWU0OGUwNzI=",
            "NTA3NTExYmQzZDNkOGUzNzRkYzY3NGEyY2YxNDY5Mzg5NDkxOTk2NjQxNmRlMmY4YzVkNDFhNmQxNmY1M2Rj",
            "YTM4NmNmZDY4Zjg0ZDA3OGZmMTM4MGE4YjFhY2ZhNzliZWRkOGU4MTZlZmM2MjJhYWI0MjFlNGMyYWM4MTRkZQ==",
            "YmI4OWRhNjQwZGJhMjE2Zjk0NDRiN2Q0NWU5OTlhZDVkZTA2YWM1ZmVhMWMwN2VjN2I5MzgzZDQ1YjlhMDk3",
            "MmI0NmM3OGMzYzNjMmFkNTFhMjViYTdlYzhhOTE3ZDExN2I5ZTQzZDZiNTQ5ZTEzOTViZmE1NWZjNDQ=",
            "ZDEyOGY2YzJkOWVmNmM5ZmY5Mzc5M2M5YTM0Y2I2MmJkZjY1NDc3OGQ1YjZmYWVjNmM2OGJiNTJiN2Q0Nzc=",
            "MzkxYzVjODlkZDk5YzQxYjE4NDRiM2I2NTFmOTdmZGE5MTNiNjYxODRkMTcwZTZmYjczZWIzYjEwOGFlNzdj",
            "Y2EyMWVlYjUyNjQzY2ZlYjI2YWQ2M2JkNTE3Njg5OTUxY2MyOTQxMzg4ZDFkZDllZjE1MWUyODExYg==",
            "NDE4YmZkZjdiMTdhN2Y5YTFkMTMzNmYxNWFiMGNmNTI4N2E1ZTg3OTgxOWNjZjIyNzE1ZjJhZTcyNWM2ZGE=",
            "ZjM1NzgzYmVmNTk4Y2JlZmVkMmUzYjNiOWJhNDZkNDg0YWNjY2U4ODQ4N2Q2NGFhM2M0ZDdjZmM4ODEyZTY=",
            "MjRmNDM5YzFjYzc0YTY0MTY2ODhkMzQ4MTExZjNlY2RlNjUyNzMxODhhOTZhMDFkM2Y5NGEwMThmOGJhZjdk",
            "Y2U2NjE5ZjZjYTg4YWQzMzE2ODIwOTZkMjMxYzg5ZWI1NjNkMjVhNDk3MTMwYTE5OWFjYzg2YzBiY2E=",
            "MjM1NGJhMDc0MzEzN2VlZDU0YjYwYjkxZWU1NGZjZjhmNGY0ZDNiMmNlY2M2MTY0NWY2ZTFhMjY3MTViNA==",
            "YjhiM2QzMjNmYTllNDkxMjc5MzA0NDNhYTMxZTczMjNhODJmMjA5NDk4YzBmMDc2MjU5ZTQzMzc4ZjE0MTg4",
            "MzU3ZjEwNTA0MzM0N2I4Y2JlMWVlZjQ0MzdjYTc1YzkzN2ZlMjcyMWJjOWJiZDI4YzgxYzgzNGM3M2E1Yw==",
            "YWE5MTdmNDQzMTM0ZmRjNmI1NWJhM2UwZmJjYjI4ODViYjM3YzZmN2NkZmY1ZjI5Yjc0YmY4YTgwZTdmZg==",
            "NWM1ZWQwMzEzMTYzMWYzMDE0ZmNiMWY0MzVjMjE5NWJiOTZiYzJhNDY0OTYzN2E5MjdlNGU0YTMzYWQ=",
            "YjcwNmU0MTc1ZWRiZjU1NjY5YTk0Njg3ZDFmY2I5MWU1NDVhNDQ3ZGQ0NmMwZjNmNGUxOTlhMDlhOTM=",
            "NWYxNWM5YjhlZGM1NjI5YjZjYWE0OTE0OGEyMGM1ODkwODUzYzI2NzQzODVlNDM4NzZjYTU2ZDFkNDY1Zg=="));
    private static LinkedList<ItemStack> heads;

    static {
        heads = new LinkedList<>();
        // Every entry is converted at class load, so the conversion cost is paid once for all
        // GiftMood instances rather than on each constructor call.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    public GiftMood(Player player) {
        super(player);
        // FASTEST, compared with FASTER for DerpMood and HappyMood and TICK for GrimaceMood.
        setUpdateTime(UpdateType.FASTEST);
        this.stayTime = 4;
        // Appends rather than replaces, so anything ProdigyMood's constructor put in headtextures
        // stays ahead of these items.
        headtextures.addAll(heads);
    }
}
