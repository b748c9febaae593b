/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntityEquipment implements Packet<Object> {
    private final int id;
    private final EnumItemSlot slot;
    private final ItemStack item;

    public PacketPlayOutEntityEquipment(int id, EnumItemSlot slot, ItemStack item) {
        this.id = id;
        this.slot = slot;
        this.item = item;
    }

    public int getId() { return id; }
    public EnumItemSlot getSlot() { return slot; }
    public ItemStack getItem() { return item; }
}
