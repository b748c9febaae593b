package fr.elvatia.prodigygadget.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * Static helpers that collect the blocks around a location.
 */
public class UtilBlock {

    /**
     * Every block whose whole-block offset from the centre's block lies within the sphere of the
     * given radius.
     */
    public static List<Block> getInRadius(Location center, double radius) {
        List<Block> blocks = new ArrayList<>();
        int r = (int) Math.ceil(radius);
        for(int x = -r; x <= r; x++) {
            for(int y = -r; y <= r; y++) {
                for(int z = -r; z <= r; z++) {
                    if(x * x + y * y + z * z <= radius * radius) {
                        blocks.add(center.clone().add(x, y, z).getBlock());
                    }
                }
            }
        }
        return blocks;
    }

    /**
     * The blocks on the centre's Y level within the radius horizontally, the centre included.
     */
    public static List<Block> getIn2DRadius(Location center, double radius) {
        List<Block> blocks = new ArrayList<>();
        int r = (int) Math.ceil(radius);
        for(int x = -r; x <= r; x++) {
            for(int z = -r; z <= r; z++) {
                if(x * x + z * z <= radius * radius) {
                    blocks.add(center.clone().add(x, 0, z).getBlock());
                }
            }
        }
        return blocks;
    }
}
