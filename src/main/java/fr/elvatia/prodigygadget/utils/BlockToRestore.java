package fr.elvatia.prodigygadget.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * A client-side fake block with undo. The server block never changes: the fake block is only
 * sent to the online players of its world, again on every tick until restoreBlock() sends the
 * real block back.
 */
public class BlockToRestore {

    /**
     * Copy-on-write because a timed block restores itself from updateFakeblock() while
     * UpdateFakeBlockTask iterates this list.
     */
    private static List<BlockToRestore> fakeBlocks = new CopyOnWriteArrayList<>();

    private Location location;
    private int id;
    private byte data;
    private boolean timed = false;
    /**
     * Ticks left before a timed block restores itself.
     */
    private int ticks;

    public BlockToRestore(Location location) {
        this.location = location.getBlock().getLocation();
    }

    public void setFakeBlock(int id, byte data) {
        this.id = id;
        this.data = data;
        this.timed = false;
        sendBlock(id, data);
        if(!fakeBlocks.contains(this)) fakeBlocks.add(this);
    }

    /**
     * Same as setFakeBlock(id, data), then restores itself after the given number of seconds.
     */
    public void setFakeBlock(int id, byte data, int seconds) {
        setFakeBlock(id, data);
        this.timed = true;
        this.ticks = seconds * 20;
    }

    /**
     * Sends the real block and leaves the list. The fake id and data stay readable afterwards.
     */
    public void restoreBlock() {
        if(!fakeBlocks.remove(this)) return;
        Block block = location.getBlock();
        sendBlock(block.getTypeId(), block.getData());
    }

    /**
     * Called every tick. Clients drop a fake block on block updates, clicks and chunk resends,
     * and players arriving later have never seen it, so it is sent again.
     */
    public void updateFakeblock() {
        sendBlock(id, data);
        if(timed) {
            ticks--;
            if(ticks <= 0) restoreBlock();
        }
    }

    private void sendBlock(int id, byte data) {
        Bukkit.getOnlinePlayers().stream()
                .filter(p -> p.getWorld().equals(location.getWorld()))
                .forEach(p -> p.sendBlockChange(location, id, data));
    }

    public int getId() {
        return id;
    }

    public byte getData() {
        return data;
    }

    public Location getLocation() {
        return location.clone();
    }

    public static List<BlockToRestore> getFakeBlocks() {
        return fakeBlocks;
    }
}
