package fr.elvatia.prodigygadget.nms.player;

import fr.elvatia.prodigygadget.nms.Reflection;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Sends internal packets to players, and builds the packet kinds that the client-side entities
 * use. Everything goes through Reflection, so no internal class is named at compile time.
 */
public class NMSPlayer {

    /**
     * Spawn packets of the constant client-side entities, replayed to every player who joins
     * (JoinQuitListener). A box can be removed on the packet thread while a replay iterates it.
     */
    private static List<Object> packetsToSend = new CopyOnWriteArrayList<>();

    /**
     * One packet per UUID, sent only to that player when he joins.
     */
    private static Map<UUID, Object> packetsToSendPlayer = new ConcurrentHashMap<>();

    /**
     * Goes through the player's internal handle and its connection.
     */
    public static void sendPacket(Player player, Object packet) {
        Object connection = Reflection.getFieldValue(Reflection.invoke(player, "getHandle"), "playerConnection");
        Reflection.invoke(connection, "sendPacket", packet);
    }

    /**
     * Shows item in slot on target for every other online player. Slots are 0 main hand, 1 off
     * hand, 2 to 5 boots, leggings, chestplate and helmet. Target's own client is left out, because
     * it would put the item into its armour slots. The real inventory is not touched, so sending
     * the real items again undoes the look. null or AIR shows an empty slot. flag is not used.
     */
    public static void equipPlayer(Player target, int slot, ItemStack item, boolean flag) {
        Object packet = equipmentPacket(target.getEntityId(), slot, item);
        Bukkit.getOnlinePlayers().stream().filter(player -> !player.equals(target)).forEach(player -> sendPacket(player, packet));
    }

    /**
     * Spawn of a mob or armor stand, with its position, rotation, head yaw and metadata.
     */
    public static Object spawnPacket(Object entity) {
        return Reflection.newMinecraft("PacketPlayOutSpawnEntityLiving", entity);
    }

    /**
     * Every metadata value of the entity, as it is now.
     */
    public static Object metadataPacket(Object entity) {
        return Reflection.newMinecraft("PacketPlayOutEntityMetadata", Reflection.invoke(entity, "getId"), Reflection.invoke(entity, "getDataWatcher"), true);
    }

    /**
     * The entity's position, yaw and pitch.
     */
    public static Object teleportPacket(Object entity) {
        return Reflection.newMinecraft("PacketPlayOutEntityTeleport", entity);
    }

    /**
     * The yaw goes on the wire in 1/256 turns.
     */
    public static Object headRotationPacket(Object entity, float yaw) {
        return Reflection.newMinecraft("PacketPlayOutEntityHeadRotation", entity, (byte) (yaw * 256 / 360));
    }

    /**
     * slot is an EnumItemSlot ordinal, as in equipPlayer. null or AIR gives an empty slot.
     */
    public static Object equipmentPacket(int id, int slot, ItemStack item) {
        Object itemSlot = Reflection.getMinecraftClass("EnumItemSlot").getEnumConstants()[slot];
        Object copy = Reflection.invokeStatic(Reflection.getCraftBukkitClass("inventory.CraftItemStack"), "asNMSCopy", item);
        return Reflection.newMinecraft("PacketPlayOutEntityEquipment", id, itemSlot, copy);
    }

    public static Object destroyPacket(int... ids) {
        return Reflection.newMinecraft("PacketPlayOutEntityDestroy", ids);
    }

    public static Collection<Object> getPacketsToSend() {
        return packetsToSend;
    }

    public static Map<UUID, Object> getPacketsToSendPlayer() {
        return packetsToSendPlayer;
    }
}
