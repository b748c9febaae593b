/* Part of the stand-in for PacketListenerApi (inventivetalent), not the real thing. */
package org.inventivetalent.packetlistener.handler;

import org.bukkit.entity.Player;

/** A packet coming from a player; a cancelled one is dropped. */
public class ReceivedPacket extends PacketAbstract {
    public ReceivedPacket(Player player, Object packet) {
        super(player, packet);
    }
}
