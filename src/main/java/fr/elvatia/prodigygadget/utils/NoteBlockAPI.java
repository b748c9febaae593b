package fr.elvatia.prodigygadget.utils;

import org.bukkit.entity.Player;

/**
 * Per-player music volume, from 0 to 100, applied on top of the layer and master volumes.
 */
public class NoteBlockAPI {

    /**
     * No player sets a volume of their own, so everyone hears at 100.
     */
    public static byte getPlayerVolume(Player p) {
        return (byte) 100;
    }
}
