/*
 * Converts its encoded strings into ItemStacks once at class load and appends them to each
 * instance's headtextures, with update() keyed to a single frame value. It differs from the other
 * two moods by using the TICK update rate and a stayTime of 6.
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
 * Mood with seven head textures and large smoke at the eyes when frame equals 5.
 */
public class RIPMood extends ProdigyMood {
    private static LinkedList<String> key = new LinkedList<String>(Arrays.asList(
            "MzBlNzgyODVkNWFlZTBiMjg3ODdhZDg4YTVkNThmYjA1Y2NmMjI5MThkYWE1MTZlYWQ4NWE2YmY0ZmUwNjg=",
            "NjM2MTFiNTcyNGUwOTE4NTRlNzk5MjZmZDExZTQ4NmJmZDBmOTkwNDI3MjFjM2IzNDE3N2Y4MTg2MzljMTlk",
            "ODNlMDYyMWI0NWQzYTMyNmQyMzYyOTNjZDhlYTQ5YWU3NGQ1MmU1NmZjOGQxZDEzM2U3ZmM4YmNmMmE1OTg4",
            "NmUxNmE3YWUxODZjM2NmZWFjMzY0ZWFjMGU4M2QzNTI4NzQxYzNkZDllZjgyNzcwODBlMDNkZWFiYzcxNA==",
            "MjBlYzNhODBlZDM1YmQ5YmViN2QyMGNiNzVmMWVjZDViOGFiMGQ1NzZmMWRiNjk5ZjdkZWYxMzEzMWZiYzU=",
            "YjAzYmFkY2M5ZmI5NjZjODdlMGRjMTMzMmQ3MzViMmI1ODdjMjYwMmQzNWZlY2I0NGJhNmVkOTRjZWI0",
            "NDM5YzNkZjdhNjI4YWY4ZDc1MWVjY2ExOTc2NDJjZGMxYTA3YzMwZTMyODliMmQzMjYxZjdhNjVjZjM5NWI=")
    );
    private static LinkedList<ItemStack> heads = new LinkedList<>();

    static {
        // Must come after both field declarations. All seven strings are different, so heads ends
        // up with seven different stacks in key order.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    @Override
    public void update() {
        // Only frame 5 triggers the smoke, 3 particles at a time.
        if(frame == 5) {
            // Unlike the other two moods, which send one particle per call, this one sends three
            // each time frame equals 5.
            UtilParticle.sendParticle(player.getEyeLocation(), Particle.SMOKE_LARGE, 3, new Vector(0.5f, 0.5f, 0.5f), 0.01f);
        }
    }

    public RIPMood(Player player) {
        super(player);
        // Uses TICK here, where the other two moods use FASTER.
        setUpdateTime(UpdateType.TICK);
        this.stayTime = 6;
        // Appends the shared stacks themselves and not copies, so every RIPMood instance refers to
        // the same objects.
        this.headtextures.addAll(heads);
    }
}
