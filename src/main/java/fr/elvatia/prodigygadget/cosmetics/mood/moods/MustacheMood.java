/*
 * Turns a fixed list of encoded strings into ItemStacks once, when the class loads, through
 * UtilItem.convertSkull, and appends those stacks to the inherited headtextures list of each new
 * instance. The constructor also sets the FASTER update rate and a stayTime of 5. The overridden
 * update() adds particles on top of whatever the parent does with frame. The static list must be
 * filled before any constructor runs, and Java's class initialization makes sure of that.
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
 * Mood that shows a fixed sequence of head textures and emits firework sparks at the player's
 * eyes, but only for one value of frame.
 */
public class MustacheMood extends ProdigyMood {

    /**
     * Holds 39 strings in a set order, and several of them repeat at different positions. Each
     * position becomes its own element of heads, so adding, removing or reordering an entry
     * changes the length and order of headtextures for every instance built afterward.
     */
    private static LinkedList<String> key = new LinkedList<String>(Arrays.asList(
            "ZjM3ZWJjNjBmMGZmODBlNDZkMTI2ODMyOGRkZWMxNDBiZmMxMzZlZGE5OWRmZWE1ZTc3NWVmOTM4NWE3Y2MyOA==",
            "ZTNjZWMyNjg0M2VjOGMzMjk0N2M4ZGMzNGY1ZGFkODM0MDMzYzA1ZmVkOTc4OWJjYTMyMzE3OTYxZTU4NGUxMA==",
            "N2Q3ZGUzMmQyOTgwYjIzNmMxNDVmNjEwOWFhMDI5NjgzYTQ2ODk2YzgyMmU3N2I4NDM4ZTNkOTc1OWNmNmM=",
            "NGRkZGYwOWRhMTk1Y2UwNDEzMjliNjVkNjYwODc2OWZkZTAxOWE4NjNhODM1OTc4MjQzMmE4YzRhNDFkZWVh",
            "ZTU5MjI5OWY2YzNhZmI4MzQ5ZGMyYTcxZmM1ZjE5OTljNDFmMTliNmQ4OWZmMjkwY2Y2ZTg4NDE4NDQwOWFhMw==",
            "NmQzNjYyODdjYzM5ODQ0YWYxNDJjODczNTU0ODk2OGMwODEyNWM3N2M3ODRiOWRhZWM0OTUwMzk1Zjk3NDE=",
            "ZDVkYjg4M2E3MWU2ZDZjMGJjZjMwYTg1NmU0YjZlNjkxMjg2Yjg2MjY4MzBhYTFkMTc4ZmE3ZGU3OWU1MA==",
            "NmQzNjYyODdjYzM5ODQ0YWYxNDJjODczNTU0ODk2OGMwODEyNWM3N2M3ODRiOWRhZWM0OTUwMzk1Zjk3NDE=",
            "ZDVkYjg4M2E3MWU2ZDZjMGJjZjMwYTg1NmU0YjZlNjkxMjg2Yjg2MjY4MzBhYTFkMTc4ZmE3ZGU3OWU1MA==",
            "NmQzNjYyODdjYzM5ODQ0YWYxNDJjODczNTU0ODk2OGMwODEyNWM3N2M3ODRiOWRhZWM0OTUwMzk1Zjk3NDE=",
            "ZTU5MjI5OWY2YzNhZmI4MzQ5ZGMyYTcxZmM1ZjE5OTljNDFmMTliNmQ4OWZmMjkwY2Y2ZTg4NDE4NDQwOWFhMw==",
            "NGRkZGYwOWRhMTk1Y2UwNDEzMjliNjVkNjYwODc2OWZkZTAxOWE4NjNhODM1OTc4MjQzMmE4YzRhNDFkZWVh",
            "N2Q3ZGUzMmQyOTgwYjIzNmMxNDVmNjEwOWFhMDI5NjgzYTQ2ODk2YzgyMmU3N2I4NDM4ZTNkOTc1OWNmNmM=",
            "ZTNjZWMyNjg0M2VjOGMzMjk0N2M4ZGMzNGY1ZGFkODM0MDMzYzA1ZmVkOTc4OWJjYTMyMzE3OTYxZTU4NGUxMA==",
            "N2Q3ZGUzMmQyOTgwYjIzNmMxNDVmNjEwOWFhMDI5NjgzYTQ2ODk2YzgyMmU3N2I4NDM4ZTNkOTc1OWNmNmM=",
            "M2Y1ZTgzNDJhNjQ0ZmQ5YWVkYTA1NGEwNGQyYjkxMmE2NjI1NzA3MjI4ODlmZGU3OTAxOTkzOWNiYmJkNmNl",
            "MmVkMzgwYzQ1MjdlYjI3YTRkMzhmZmZjZTc1NGFmZTNmNDg0ZjRiNGM3OTQzNDc0MTMxZjY4NWI2YTNmNjk=",
            "ZWZiYzc0MmViZjY2ZjNlZGIwZTEyNzU1ZWU1NWJmZGJlZDE1M2Y1ZWM2NzU3NGUyMWVkODFkMjlhZDU0NTFh",
            "Y2I3Yjk4NzNjOWQzZTJjMmIyYjYxZDhlMzQ4NzY5ZGQwZmVmZWQ4OTNjN2JkNGZjMTMzNjMyMGMxODhiMWM1",
            "MzFiYmIyNmRlMzQ4Y2M2NWRiZjdiZTRlODBkOTY4OGY4ZTVhZGI5MTkxMWI5YTU0ZGM3NzUxN2JhNzMx",
            "Y2I3Yjk4NzNjOWQzZTJjMmIyYjYxZDhlMzQ4NzY5ZGQwZmVmZWQ4OTNjN2JkNGZjMTMzNjMyMGMxODhiMWM1",
            "MzFiYmIyNmRlMzQ4Y2M2NWRiZjdiZTRlODBkOTY4OGY4ZTVhZGI5MTkxMWI5YTU0ZGM3NzUxN2JhNzMx",
            "Y2I3Yjk4NzNjOWQzZTJjMmIyYjYxZDhlMzQ4NzY5ZGQwZmVmZWQ4OTNjN2JkNGZjMTMzNjMyMGMxODhiMWM1",
            "MmVkMzgwYzQ1MjdlYjI3YTRkMzhmZmZjZTc1NGFmZTNmNDg0ZjRiNGM3OTQzNDc0MTMxZjY4NWI2YTNmNjk=",
            "M2Y1ZTgzNDJhNjQ0ZmQ5YWVkYTA1NGEwNGQyYjkxMmE2NjI1NzA3MjI4ODlmZGU3OTAxOTkzOWNiYmJkNmNl",
            "N2Q3ZGUzMmQyOTgwYjIzNmMxNDVmNjEwOWFhMDI5NjgzYTQ2ODk2YzgyMmU3N2I4NDM4ZTNkOTc1OWNmNmM=",
            "ZjM3ZWJjNjBmMGZmODBlNDZkMTI2ODMyOGRkZWMxNDBiZmMxMzZlZGE5OWRmZWE1ZTc3NWVmOTM4NWE3Y2MyOA==",
            "N2Q3ZGUzMmQyOTgwYjIzNmMxNDVmNjEwOWFhMDI5NjgzYTQ2ODk2YzgyMmU3N2I4NDM4ZTNkOTc1OWNmNmM=",
            "M2Y1ZTgzNDJhNjQ0ZmQ5YWVkYTA1NGEwNGQyYjkxMmE2NjI1NzA3MjI4ODlmZGU3OTAxOTkzOWNiYmJkNmNl",
            "MmVkMzgwYzQ1MjdlYjI3YTRkMzhmZmZjZTc1NGFmZTNmNDg0ZjRiNGM3OTQzNDc0MTMxZjY4NWI2YTNmNjk=",
            "Y2I3Yjk4NzNjOWQzZTJjMmIyYjYxZDhlMzQ4NzY5ZGQwZmVmZWQ4OTNjN2JkNGZjMTMzNjMyMGMxODhiMWM1",
            "MzhmZmVlNmQ4MGJkZTA4YjU2YjZhYjJmNmMwNmI1ZGQxMmM1YWZjZDJlYTg5NmU4NmYyZTVkNmRhYzc1YzJk",
            "MTg2ODVlOTQ0Y2ZmNGIyZDY3MmI2OTQzMTNiYjZiZmEyNWFkYWZiOTYwNTM0NmFmNTQzZDhiZTc4OTZiZThj",
            "ZmFkMGIxZGI3NTZiMzNjODEyNTRkOWNkYjFjNzE5MmM0ZmU2NGJkZGFjMjBkZWY1ZjQyZWIyNTQ1MjczMg==",
            "YTA3ZmY0YzM5ODZlM2Q0OWVmMTQyMTg0MDc3ZGYzNDE1OGRhNWYzNzNiMDU5MTJiYmU2Mzg3MDI3NzI1YjI4",
            "YzY4YTlmNzNlZTFhNzExN2MwZjIzODExMzgzZjg2NDgxNGU0ODlhMzdkOTQ2NDExMzI4MzQyOTZjZTFhNmY=",
            "YTA3ZmY0YzM5ODZlM2Q0OWVmMTQyMTg0MDc3ZGYzNDE1OGRhNWYzNzNiMDU5MTJiYmU2Mzg3MDI3NzI1YjI4",
            "YzY4YTlmNzNlZTFhNzExN2MwZjIzODExMzgzZjg2NDgxNGU0ODlhMzdkOTQ2NDExMzI4MzQyOTZjZTFhNmY=",
            "YTA3ZmY0YzM5ODZlM2Q0OWVmMTQyMTg0MDc3ZGYzNDE1OGRhNWYzNzNiMDU5MTJiYmU2Mzg3MDI3NzI1YjI4"));
    /**
     * Holds one ItemStack per key entry at the same index. It is filled once by the static block
     * below and then shared by all MustacheMood instances.
     */
    private static LinkedList<ItemStack> heads = new LinkedList<>();

    static {
        // Static initializers run in source order, so this block must stay below both field
        // declarations. Each string is converted on its own, duplicates included, so the 39
        // entries produce 39 separate stacks.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    /**
     * Only adds particles. It never changes frame, so the timing of the sparks depends entirely on
     * how the inherited frame counter advances.
     */
    @Override
    public void update() {
        // Equality test, so sparks appear only while frame is exactly 3, not on every update.
        if(frame == 3) {
            // The Vector and 0.01f go to UtilParticle unchanged. With a count of 1, a single spark
            // is sent on each update where frame equals 3.
            UtilParticle.sendParticle(player.getEyeLocation(), Particle.FIREWORKS_SPARK, 1, new Vector(0.5f, 0.5f, 0.5f), 0.01f);
        }
    }

    /**
     * Sets up the mood for one player. The superclass constructor has to run first, and
     * headtextures is only appended to after it returns.
     */
    public MustacheMood(Player player) {
        super(player);
        // Uses the same FASTER rate as OhMyGodMood, while RIPMood uses TICK.
        setUpdateTime(UpdateType.FASTER);
        // This mood uses 5, OhMyGodMood uses 0 and RIPMood uses 6.
        this.stayTime = 5;
        // Appends the shared stacks in key order. Collection.addAll adds the elements themselves,
        // so every MustacheMood instance holds the same ItemStack objects as heads, and changing
        // one of them would affect all players using this mood.
        this.headtextures.addAll(heads);
    }
}
