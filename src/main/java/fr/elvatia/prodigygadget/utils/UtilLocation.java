package fr.elvatia.prodigygadget.utils;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Nearby players and entities, and the shared set of blocks that cannot be broken.
 */
public final class UtilLocation {

    private static Set<Block> unbreakableBlocks = new HashSet<>();

    /**
     * Players of loc's world within radius, nearest first.
     */
    public static List<Player> getClosestPlayersFromLocation(Location loc, double radius) {
        return loc.getWorld().getPlayers().stream()
                .filter(p -> p.getLocation().distanceSquared(loc) <= radius * radius)
                .sorted(Comparator.comparingDouble(p -> p.getLocation().distanceSquared(loc)))
                .collect(Collectors.toList());
    }

    public static Collection<Entity> getNearbyEntities(Location loc, double radius) {
        return loc.getWorld().getNearbyEntities(loc, radius, radius, radius);
    }

    /**
     * The live set; the DJ jukebox is added to it.
     */
    public static Set<Block> getUnbreakableBlocks() {
        return unbreakableBlocks;
    }
}
