package fr.elvatia.prodigygadget.nms.entity;

import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.nms.player.NMSPlayer;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * A silent mob that exists only in the clients it is sent to. The server world never holds it.
 * Its viewers are the players in its world when it spawns; players who join later never see it.
 */
public class ReflectedLivingEntity {

    protected Object entity;
    protected int id;
    protected Location location;

    private Set<UUID> viewers = ConcurrentHashMap.newKeySet();

    /**
     * Builds the internal mob at the location, with its yaw and pitch. Nothing is sent yet.
     */
    public ReflectedLivingEntity(Location location, EntityType type) {
        this.location = location.clone();
        this.entity = Reflection.invoke(location.getWorld(), "createEntity", this.location, type.getEntityClass());
        this.id = (int) Reflection.invoke(entity, "getId");
        ((Entity) Reflection.invoke(entity, "getBukkitEntity")).setSilent(true);
    }

    /**
     * Turns body and head. Once spawned, the viewers get the new head yaw.
     */
    public ReflectedLivingEntity setYawRotation(float yaw) {
        location.setYaw(yaw);
        Reflection.invoke(entity, "setLocation", location.getX(), location.getY(), location.getZ(), yaw, location.getPitch());
        Reflection.invoke(entity, "setHeadRotation", yaw);
        send(getViewers(), NMSPlayer.headRotationPacket(entity, yaw));
        return this;
    }

    /**
     * The head pitch follows the entity's pitch, which goes out in a teleport.
     */
    public void setPitchRotation(float pitch) {
        location.setPitch(pitch);
        Reflection.invoke(entity, "setLocation", location.getX(), location.getY(), location.getZ(), location.getYaw(), pitch);
        send(getViewers(), NMSPlayer.teleportPacket(entity));
    }

    /**
     * Sends the mob to every online player in its world.
     */
    public ReflectedLivingEntity spawnLivingEntity() {
        Object packet = NMSPlayer.spawnPacket(entity);
        Bukkit.getOnlinePlayers().stream().filter(player -> player.getWorld().equals(location.getWorld())).forEach(player -> {
            NMSPlayer.sendPacket(player, packet);
            viewers.add(player.getUniqueId());
        });
        return this;
    }

    /**
     * Re-sends every metadata value to the viewers.
     */
    public void updateMetadata() {
        send(getViewers(), NMSPlayer.metadataPacket(entity));
    }

    /**
     * Destroys the mob for every online player; a client without it ignores the packet. It can be
     * called again.
     */
    public void removeLivingEntity() {
        send(Bukkit.getOnlinePlayers(), NMSPlayer.destroyPacket(id));
        viewers.clear();
    }

    /**
     * Viewers who went offline are dropped: a rejoining client no longer has the mob.
     */
    protected Collection<? extends Player> getViewers() {
        viewers.removeIf(uuid -> Bukkit.getPlayer(uuid) == null);
        return viewers.stream().map(Bukkit::getPlayer).filter(player -> player != null).collect(Collectors.toList());
    }

    protected void send(Collection<? extends Player> players, Object packet) {
        players.forEach(player -> NMSPlayer.sendPacket(player, packet));
    }

    /**
     * The internal entity.
     */
    public Object getHandle() {
        return entity;
    }

    public float getYaw() {
        return location.getYaw();
    }

    public int getID() {
        return id;
    }
}
