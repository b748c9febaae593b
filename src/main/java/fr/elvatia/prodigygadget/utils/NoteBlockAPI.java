package fr.elvatia.prodigygadget.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Per-player music volume, from 0 to 100, applied on top of the layer and master volumes.
 */
public class NoteBlockAPI {

    private static Map<UUID, Byte> playerVolume = new HashMap<>();

    /**
     * A player with no volume of their own hears at 100.
     */
    public static byte getPlayerVolume(Player p) {
        return playerVolume.getOrDefault(p.getUniqueId(), (byte) 100);
    }
}
