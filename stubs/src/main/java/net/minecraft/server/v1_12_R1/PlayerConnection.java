/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.ClientView;
import org.bukkit.entity.Player;
import org.inventivetalent.packetlistener.PacketListenerAPI;

/** A player's connection: packets sent through it reach that player's client view. */
public class PlayerConnection {
    public final EntityPlayer player;

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    /** Passes the packet through the packet handlers' onSend (cancelled: dropped), then shows it. */
    public void sendPacket(Packet<?> packet) {
        Player bukkit = (Player) player.getBukkitEntity();
        // Unlike the server, which writes the packet to the player's network channel where packet
        // listeners see it, this stub calls PacketListenerAPI.passSent itself and, when that
        // returns true, applies the packet at once on the calling thread to the player's
        // ClientView; packet types not matched in apply have no effect.
        if (PacketListenerAPI.passSent(bukkit, packet)) apply(bukkit, packet);
    }

    /** What the client does with the packet. Positions are in the player's own world. */
    private void apply(Player bukkit, Packet<?> packet) {
        ClientView view = bukkit.getClientView();
        if (packet instanceof PacketPlayOutSpawnEntityLiving) {
            PacketPlayOutSpawnEntityLiving p = (PacketPlayOutSpawnEntityLiving) packet;
            view.spawn(p.getId(), String.valueOf(p.getType()), new Location(bukkit.getWorld(), p.getX(), p.getY(), p.getZ(), p.getYaw(), p.getPitch()));
            view.rename(p.getId(), shownName(p.getMetadata()));
        } else if (packet instanceof PacketPlayOutNamedEntitySpawn) {
            PacketPlayOutNamedEntitySpawn p = (PacketPlayOutNamedEntitySpawn) packet;
            view.spawn(p.getId(), "PLAYER", new Location(bukkit.getWorld(), p.getX(), p.getY(), p.getZ(), p.getYaw(), p.getPitch()));
            Player shown = Bukkit.getPlayer(p.getUniqueId());
            if (shown != null) view.rename(p.getId(), shown.getName());
        } else if (packet instanceof PacketPlayOutEntityMetadata) {
            PacketPlayOutEntityMetadata p = (PacketPlayOutEntityMetadata) packet;
            view.rename(p.getId(), shownName(p.getMetadata()));
        } else if (packet instanceof PacketPlayOutEntityEquipment) {
            PacketPlayOutEntityEquipment p = (PacketPlayOutEntityEquipment) packet;
            view.equip(p.getId(), p.getSlot().name(), p.getItem().getBukkitItem());
        } else if (packet instanceof PacketPlayOutEntityTeleport) {
            PacketPlayOutEntityTeleport p = (PacketPlayOutEntityTeleport) packet;
            view.move(p.getId(), new Location(bukkit.getWorld(), p.getX(), p.getY(), p.getZ(), p.getYaw(), p.getPitch()));
        } else if (packet instanceof PacketPlayOutEntityHeadRotation) {
            PacketPlayOutEntityHeadRotation p = (PacketPlayOutEntityHeadRotation) packet;
            ClientView.Shown shown = view.getEntity(p.getId());
            if (shown != null) {
                Location turned = shown.location.clone();
                turned.setYaw(p.getHeadYaw());
                view.move(p.getId(), turned);
            }
        } else if (packet instanceof PacketPlayOutEntityDestroy) {
            view.destroy(((PacketPlayOutEntityDestroy) packet).getIds());
        } else if (packet instanceof PacketPlayOutChat) {
            view.setActionBar(((PacketPlayOutChat) packet).getText().getText());
        }
    }

    /** The custom name, when it is shown. */
    private static String shownName(Map<String, Object> metadata) {
        return Boolean.TRUE.equals(metadata.get("customNameVisible")) ? (String) metadata.get("customName") : null;
    }
}
