package fr.elvatia.prodigygadget.nms.entity;

import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.nms.player.NMSPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/**
 * An armor stand that exists only in the clients it is sent to. The server world never holds it.
 * Setters only store state, which the next spawn sends; moves, turns and names go to the current
 * viewers. It is not a marker, so a left click on it reaches the server as an attack on its id.
 */
public class ReflectedArmorStand {

    private Object entity;
    private ArmorStand stand;
    private int id;
    private Location location;

    /**
     * Items by slot (0 main hand ... 5 helmet). A spawn sends one equipment packet per item.
     */
    private Map<Integer, ItemStack> equipment = new TreeMap<>();

    /**
     * Players the stand was sent to. A constant stand counts every online player instead, except
     * the ones it is hidden from.
     */
    private Set<UUID> viewers = ConcurrentHashMap.newKeySet();
    private Set<UUID> hidden = ConcurrentHashMap.newKeySet();
    private boolean constant;

    /**
     * The packets put into NMSPlayer.getPacketsToSend by spawnConstantArmorStand, taken out again on
     * removal.
     */
    private List<Object> constantPackets = new ArrayList<>();

    /**
     * Builds the internal stand at the location, with its yaw and pitch. Nothing is sent yet.
     */
    public ReflectedArmorStand(Location location) {
        this.location = location.clone();
        this.entity = Reflection.invoke(location.getWorld(), "createEntity", this.location, ArmorStand.class);
        this.id = (int) Reflection.invoke(entity, "getId");
        this.stand = (ArmorStand) Reflection.invoke(entity, "getBukkitEntity");
        setDisplayName(null);
    }

    /**
     * The name is shown only when it is not empty.
     */
    public ReflectedArmorStand setDisplayName(String name) {
        stand.setCustomName(name);
        stand.setCustomNameVisible(name != null && !name.isEmpty());
        return this;
    }

    public ReflectedArmorStand setVisible(boolean visible) {
        stand.setVisible(visible);
        return this;
    }

    public void setSmall(boolean small) {
        stand.setSmall(small);
    }

    /**
     * Poses are in radians.
     */
    public void setRightArmPose(EulerAngle pose) {
        stand.setRightArmPose(pose);
    }

    public void setHeadPose(EulerAngle pose) {
        stand.setHeadPose(pose);
    }

    /**
     * Sent to the viewers at once, as the metadata carries the gravity flag.
     */
    public void setGravity(boolean gravity) {
        stand.setGravity(gravity);
        send(getViewers(), NMSPlayer.metadataPacket(entity));
    }

    public void setEquipment(int slot, ItemStack item) {
        equipment.put(slot, item);
    }

    /**
     * Sends the stand to every online player in its world.
     */
    public void spawnArmorStand() {
        List<Object> packets = getSpawnPackets();
        Bukkit.getOnlinePlayers().stream().filter(player -> player.getWorld().equals(location.getWorld())).forEach(player -> {
            packets.forEach(packet -> NMSPlayer.sendPacket(player, packet));
            viewers.add(player.getUniqueId());
        });
    }

    public void spawnArmorStand(Player viewer) {
        show(viewer);
    }

    /**
     * Spawns the stand and keeps its packets for players who join later, until it is removed.
     */
    public ReflectedArmorStand spawnConstantArmorStand() {
        spawnArmorStand();
        constant = true;
        constantPackets = getSpawnPackets();
        NMSPlayer.getPacketsToSend().addAll(constantPackets);
        return this;
    }

    /**
     * The yaw and pitch of location become the stand's rotation. Moved to another world, the stand
     * is taken from the viewers left behind, until a spawn shows it to them again.
     */
    public void teleport(Location location) {
        if(!location.getWorld().equals(this.location.getWorld())) getViewers().stream().filter(player -> !player.getWorld().equals(location.getWorld())).forEach(this::hide);
        this.location = location.clone();
        Reflection.invoke(entity, "setLocation", location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        send(getViewers(), NMSPlayer.teleportPacket(entity));
    }

    public void setRotation(float yaw, float pitch) {
        location.setYaw(yaw);
        location.setPitch(pitch);
        teleport(location);
    }

    /**
     * Turns the stand for this viewer only, but stores the rotation like the other setRotation.
     */
    public void setRotation(Player viewer, float yaw, float pitch) {
        location.setYaw(yaw);
        location.setPitch(pitch);
        Reflection.invoke(entity, "setLocation", location.getX(), location.getY(), location.getZ(), yaw, pitch);
        if(getViewers().contains(viewer)) NMSPlayer.sendPacket(viewer, NMSPlayer.teleportPacket(entity));
    }

    public void updateName(String name) {
        setDisplayName(name);
        send(getViewers(), NMSPlayer.metadataPacket(entity));
    }

    /**
     * Viewers whose UUID is listed keep the name they have.
     */
    public void updateName(String name, List<UUID> excluded) {
        setDisplayName(name);
        send(getViewers().stream().filter(player -> !excluded.contains(player.getUniqueId())).collect(Collectors.toList()), NMSPlayer.metadataPacket(entity));
    }

    public void hide(Player player) {
        NMSPlayer.sendPacket(player, NMSPlayer.destroyPacket(id));
        viewers.remove(player.getUniqueId());
        hidden.add(player.getUniqueId());
    }

    /**
     * Sends the stand with its current state to this player, even after a removal.
     */
    public void show(Player player) {
        getSpawnPackets().forEach(packet -> NMSPlayer.sendPacket(player, packet));
        viewers.add(player.getUniqueId());
        hidden.remove(player.getUniqueId());
    }

    /**
     * Destroys the stand for every online player; a client without it ignores the packet. It can
     * be called again, and on a stand that was never spawned.
     */
    public void remove() {
        send(Bukkit.getOnlinePlayers(), NMSPlayer.destroyPacket(id));
        viewers.clear();
        hidden.clear();
        constant = false;
        NMSPlayer.getPacketsToSend().removeAll(constantPackets);
        constantPackets.clear();
    }

    /**
     * Spawn first, then one equipment packet per non-empty slot.
     */
    private List<Object> getSpawnPackets() {
        List<Object> packets = new ArrayList<>();
        packets.add(NMSPlayer.spawnPacket(entity));
        equipment.forEach((slot, item) -> {
            if(item != null && item.getType() != Material.AIR) packets.add(NMSPlayer.equipmentPacket(id, slot, item));
        });
        return packets;
    }

    /**
     * Viewers who went offline are dropped: a rejoining client no longer has the stand.
     */
    private Collection<Player> getViewers() {
        if(constant) {
            return Bukkit.getOnlinePlayers().stream().filter(player -> !hidden.contains(player.getUniqueId())).collect(Collectors.toList());
        }
        viewers.removeIf(uuid -> Bukkit.getPlayer(uuid) == null);
        return viewers.stream().map(Bukkit::getPlayer).filter(player -> player != null).collect(Collectors.toList());
    }

    private void send(Collection<? extends Player> players, Object packet) {
        players.forEach(player -> NMSPlayer.sendPacket(player, packet));
    }

    public Location getLocation() {
        return location.clone();
    }

    public float getYaw() {
        return location.getYaw();
    }

    public int getID() {
        return id;
    }
}
