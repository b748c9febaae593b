/*
 * Follows the same pattern as MustacheMood: 19 encoded strings become ItemStacks once at class
 * load, and each instance appends them to headtextures. Here update() sends angry-villager
 * particles on every update after frame has passed 5, not on a single frame. The constructor
 * chooses the FASTER rate and a stayTime of 0.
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
 * Mood with its own head sequence. Angry-villager particles appear at the eyes once frame passes 5.
 */
public class OhMyGodMood extends ProdigyMood {

    /**
     * The first seven entries are all different. From the sixth entry on, only three strings
     * appear, and the sixth one returns in every even position up to 18, so the end of the
     * sequence cycles through a small set of stacks.
     */
    private static LinkedList<String> key = new LinkedList<String>(Arrays.asList("NTEzZjdlYjlmY2Y5OTI2YmY3Yjk0MDQ5YWVmNWVmZGI3YmJlNzBiY2M3NGYzZjY2MThlMTJkYzE4MWQ2Mjc=",
    "NDdiYmY2ZDlmNGM1NzU1NmVlZjgxNmM1MGViNzVmOWQxNThmNTM5NTQ5NTdhYWJlNmMyZTE0ZmZhNmM5MA==",
    "YTc1MDEyN2YxYzNjNzFmNmE1ZjVlOTkxN2E4MjVlOTIzNWUxOTU5YjI1OGZmMjliNmZmOTc3MWNiNDQ=",
    "ZTk1YjIwZmIxZmNmYmVmMjIyMDYyZGQ0M2VlY2JjYjM4NzFjNTI4NjY1ZjhlZDY3NWY0MmZjNmU1ODlhMGI3",
    "Mjc1YzQ2MTg0ZjlhODUzNTFkNmJhNjE4ZjhkMTY1NWNiNWI3MWQ2ZmM2ZWQzY2NjNDYyZDkxNmQzNzZhOGRi",
    "ZmExNTFjZWI2NmIzNDEyNzc1ZTlkNDQ4NzkwNDZhMzk4ZGJkYjdkZmNiMGFmNTcxYjdhMDNlNzJkOWZiZjE=",
    "YzlmOGQwNDA1Nzk3ODgxN2NiODFlMDk1Y2NjNTk3OTlmZTRiNzgwZmZkYmZiOWYwZDYyYWEyODY3MjE4NTY=",
    "ZmExNTFjZWI2NmIzNDEyNzc1ZTlkNDQ4NzkwNDZhMzk4ZGJkYjdkZmNiMGFmNTcxYjdhMDNlNzJkOWZiZjE=",
    "N2Y4ZGI4Y2YyNDFmMjU2NWM1YmQ0OTVhMDY5NWI3Y2FjOTM3MGM4YmZkNzMyZDZkODc0ZTYyZmIxMmYzZGE=",
    "ZmExNTFjZWI2NmIzNDEyNzc1ZTlkNDQ4NzkwNDZhMzk4ZGJkYjdkZmNiMGFmNTcxYjdhMDNlNzJkOWZiZjE=",
    "YzlmOGQwNDA1Nzk3ODgxN2NiODFlMDk1Y2NjNTk3OTlmZTRiNzgwZmZkYmZiOWYwZDYyYWEyODY3MjE4NTY=",
    "ZmExNTFjZWI2NmIzNDEyNzc1ZTlkNDQ4NzkwNDZhMzk4ZGJkYjdkZmNiMGFmNTcxYjdhMDNlNzJkOWZiZjE=",
    "N2Y4ZGI4Y2YyNDFmMjU2NWM1YmQ0OTVhMDY5NWI3Y2FjOTM3MGM4YmZkNzMyZDZkODc0ZTYyZmIxMmYzZGE=",
    "ZmExNTFjZWI2NmIzNDEyNzc1ZTlkNDQ4NzkwNDZhMzk4ZGJkYjdkZmNiMGFmNTcxYjdhMDNlNzJkOWZiZjE=",
    "YzlmOGQwNDA1Nzk3ODgxN2NiODFlMDk1Y2NjNTk3OTlmZTRiNzgwZmZkYmZiOWYwZDYyYWEyODY3MjE4NTY=",
    "ZmExNTFjZWI2NmIzNDEyNzc1ZTlkNDQ4NzkwNDZhMzk4ZGJkYjdkZmNiMGFmNTcxYjdhMDNlNzJkOWZiZjE=",
    "N2Y4ZGI4Y2YyNDFmMjU2NWM1YmQ0OTVhMDY5NWI3Y2FjOTM3MGM4YmZkNzMyZDZkODc0ZTYyZmIxMmYzZGE=",
    "ZmExNTFjZWI2NmIzNDEyNzc1ZTlkNDQ4NzkwNDZhMzk4ZGJkYjdkZmNiMGFmNTcxYjdhMDNlNzJkOWZiZjE=",
    "YzlmOGQwNDA1Nzk3ODgxN2NiODFlMDk1Y2NjNTk3OTlmZTRiNzgwZmZkYmZiOWYwZDYyYWEyODY3MjE4NTY="));
    /**
     * Holds one stack per key entry in the same order, built once and shared by every OhMyGodMood
     * instance.
     */
    private static LinkedList<ItemStack> heads = new LinkedList<>();

    static {
        // Must stay below both static field declarations so that key and heads already exist when
        // it runs.
        key.forEach(s -> heads.add(UtilItem.convertSkull(s)));
    }

    @Override
    public void update() {
        // Strict comparison: this fires on every update where frame is 6 or more.
        if(frame > 5) {
            // Sends one particle per call. Because the condition is a range and not a single
            // value, the particle keeps coming on each update as long as frame stays above 5.
            UtilParticle.sendParticle(player.getEyeLocation(), Particle.VILLAGER_ANGRY, 1, new Vector(0.5f, 0.5f, 0.5f), 0.01f);
        }
    }

    public OhMyGodMood(Player player) {
        super(player);
        setUpdateTime(UpdateType.FASTER);
        // Zero is the lowest stayTime among the three moods.
        this.stayTime = 0;
        // Appends the same shared ItemStack objects held in heads, in key order.
        this.headtextures.addAll(heads);
    }
}
