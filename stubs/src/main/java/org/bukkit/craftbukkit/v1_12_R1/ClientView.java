/* Part of the stand-in for the Minecraft server (CraftBukkit 1.12.2 internals), not the real thing. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

/**
 * What one player's client has been shown: entities spawned, moved, renamed, equipped or
 * destroyed by packets (other players included), fake blocks, the action bar, the sounds heard
 * and a count of the particles received. The packet layer applies packets to it with the methods
 * below.
 */
public class ClientView {

    /** An entity as the client knows it. */
    public static class Shown {
        public final int id;
        public String type;
        public Location location;
        public String name;
        public final Map<String, ItemStack> equipment = new LinkedHashMap<>();

        Shown(int id, String type, Location location) {
            this.id = id;
            this.type = type;
            this.location = location;
        }
    }

    private final Map<Integer, Shown> entities = new LinkedHashMap<>();
    private final Map<Block, String> fakeBlocks = new LinkedHashMap<>();
    private String actionBar;
    private final List<String> sounds = new ArrayList<>();
    private int particles;

    /** Shows an entity (a spawn with the same id replaces the old one, as on a client). */
    public void spawn(int id, String type, Location location) {
        entities.put(id, new Shown(id, type, location.clone()));
    }

    public void move(int id, Location location) {
        Shown s = entities.get(id);
        if (s != null) s.location = location.clone();
    }

    /** A null or empty name hides the name. */
    public void rename(int id, String name) {
        Shown s = entities.get(id);
        if (s != null) s.name = name == null || name.isEmpty() ? null : name;
    }

    /** A null or AIR item empties the slot. */
    public void equip(int id, String slot, ItemStack item) {
        Shown s = entities.get(id);
        if (s == null) return;
        if (item == null || item.getType() == Material.AIR) s.equipment.remove(slot);
        else s.equipment.put(slot, item.clone());
    }

    public void destroy(int... ids) {
        for (int id : ids) entities.remove(id);
    }

    public void setActionBar(String text) { this.actionBar = text; }

    /** A sound heard at this volume and pitch, kept as "NAME volume V pitch P". */
    public void addSound(String sound, float volume, float pitch) {
        sounds.add(String.format(Locale.ROOT, "%s volume %.2f pitch %.2f", sound, volume, pitch));
    }

    public void addParticles(int count) { particles += count; }

    /** A block change; one that shows the real block again leaves nothing fake there. */
    public void setFakeBlock(Location location, Material type, byte data) {
        Block b = location.getBlock();
        if (b.getType() == type && b.getData() == data) fakeBlocks.remove(b);
        else fakeBlocks.put(b, type + ":" + data);
    }

    /** The real block was sent again (it changed), so the fake one is gone. */
    public void clearFakeBlock(Block block) { fakeBlocks.remove(block); }

    /** The client loads another world: every entity and fake block it knew is gone. */
    public void changeWorld() {
        entities.clear();
        fakeBlocks.clear();
    }

    public Map<Integer, Shown> getEntities() { return entities; }

    public Shown getEntity(int id) { return entities.get(id); }

    /** Fake blocks as "TYPE:data" by block. */
    public Map<Block, String> getFakeBlocks() { return fakeBlocks; }

    public String getActionBar() { return actionBar; }

    public List<String> getSounds() { return sounds; }

    public int getParticles() { return particles; }
}
