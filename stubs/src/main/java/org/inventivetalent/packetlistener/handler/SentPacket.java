/* Part of the stand-in for PacketListenerApi (inventivetalent), not the real thing. */
package org.inventivetalent.packetlistener.handler;

import org.bukkit.entity.Player;

/** A packet going to a player; a cancelled one is dropped. */
public class SentPacket extends PacketAbstract {
    public SentPacket(Player player, Object packet) {
        super(player, packet);
    }
}
