/* Part of the stand-in for PacketListenerApi (inventivetalent), not the real thing. */
package org.inventivetalent.packetlistener.handler;

import org.bukkit.entity.Player;

/** A packet passing between the server and a player; a cancelled one is dropped. */
public abstract class PacketAbstract {
    private final Player player;
    private final Object packet;
    private boolean cancelled;

    PacketAbstract(Player player, Object packet) {
        this.player = player;
        this.packet = packet;
    }

    /** The packet class's simple name. */
    public String getPacketName() {
        return packet.getClass().getSimpleName();
    }

    public Object getPacket() {
        return packet;
    }

    /** The player receiving or sending it. */
    public Player getPlayer() {
        return player;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
