package fr.elvatia.prodigygadget.nms.entity;

import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.nms.player.NMSPlayer;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * The client-side shulker of a ProdigyBox. Once spawned it counts every online player as a viewer,
 * and its spawn packet is replayed to players who join later. It keeps its hit-box, so attacks on
 * its id reach the server.
 */
public class ReflectedShulker extends ReflectedLivingEntity {

    /**
     * The stored spawn packet, null before the spawn and after the removal.
     */
    private Object spawnPacket;

    /**
     * The box-wide lid state: 0 closed, 100 fully open.
     */
    private int peek = 0;

    public ReflectedShulker(Location location) {
        super(location, EntityType.SHULKER);
    }

    @Override
    public ReflectedShulker spawnLivingEntity() {
        super.spawnLivingEntity();
        spawnPacket = NMSPlayer.spawnPacket(entity);
        NMSPlayer.getPacketsToSend().add(spawnPacket);
        return this;
    }

    /**
     * Stores the yaw and turns the head for every viewer not listed.
     */
    public void setYawRotation(float yaw, List<UUID> excluded) {
        location.setYaw(yaw);
        Reflection.invoke(entity, "setHeadRotation", yaw);
        send(notExcluded(excluded), NMSPlayer.headRotationPacket(entity, yaw));
    }

    /**
     * Turns the head for this viewer only. The stored yaw stays as it is.
     */
    public void setYawRotation(Player viewer, float yaw) {
        if(spawnPacket != null) NMSPlayer.sendPacket(viewer, NMSPlayer.headRotationPacket(entity, yaw));
    }

    /**
     * Sets the box-wide lid and sends it to every viewer not listed.
     */
    public void setBox(int peek, List<UUID> excluded) {
        this.peek = peek;
        Reflection.invoke(entity, "a", peek);
        send(notExcluded(excluded), NMSPlayer.metadataPacket(entity));
    }

    /**
     * Sends this lid state to the viewer only; the box-wide state is put back at once.
     */
    public void setBox(int peek, Player viewer) {
        Reflection.invoke(entity, "a", peek);
        Object packet = NMSPlayer.metadataPacket(entity);
        Reflection.invoke(entity, "a", this.peek);
        if(spawnPacket != null) NMSPlayer.sendPacket(viewer, packet);
    }

    @Override
    public void removeLivingEntity() {
        super.removeLivingEntity();
        NMSPlayer.getPacketsToSend().remove(spawnPacket);
        spawnPacket = null;
    }

    @Override
    protected Collection<? extends Player> getViewers() {
        return spawnPacket != null ? Bukkit.getOnlinePlayers() : Collections.emptyList();
    }

    private Collection<Player> notExcluded(List<UUID> excluded) {
        return getViewers().stream().filter(player -> !excluded.contains(player.getUniqueId())).collect(Collectors.toList());
    }
}
