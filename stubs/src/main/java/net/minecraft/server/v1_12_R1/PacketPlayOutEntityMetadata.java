/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

import java.util.Map;

/** An entity's metadata values, taken when the packet is built. */
public class PacketPlayOutEntityMetadata implements Packet<Object> {
    private final int id;
    private final Map<String, Object> metadata;

    /** all: every value (the stand-in always sends them all). */
    public PacketPlayOutEntityMetadata(int id, DataWatcher dataWatcher, boolean all) {
        this.id = id;
        this.metadata = dataWatcher.getValues();
    }

    public int getId() { return id; }
    public Map<String, Object> getMetadata() { return metadata; }
}
