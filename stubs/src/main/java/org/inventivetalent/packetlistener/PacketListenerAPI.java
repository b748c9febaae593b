/* Part of the stand-in for PacketListenerApi (inventivetalent), not the real thing. */
package org.inventivetalent.packetlistener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.inventivetalent.packetlistener.handler.PacketAbstract;
import org.inventivetalent.packetlistener.handler.PacketHandler;
import org.inventivetalent.packetlistener.handler.ReceivedPacket;
import org.inventivetalent.packetlistener.handler.SentPacket;

/** Lets plug-ins see, and cancel, the packets between the server and its players. */
public class PacketListenerAPI {
    private static final List<PacketHandler> handlers = new CopyOnWriteArrayList<>();

    public static boolean addPacketHandler(PacketHandler handler) {
        return handlers.add(handler);
    }

    /**
     * Stand-in hook for the server: passes a packet on its way to player through every handler's
     * onSend. Returns false when a handler cancelled it. A handler that throws is reported and
     * skipped, as on the real pipeline.
     */
    public static boolean passSent(Player player, Object packet) {
        return pass(new SentPacket(player, packet));
    }

    /** The same for a packet that player's client sent, through onReceive. */
    public static boolean passReceived(Player player, Object packet) {
        return pass(new ReceivedPacket(player, packet));
    }

    private static boolean pass(PacketAbstract packet) {
        for (PacketHandler handler : handlers) {
            try {
                if (packet instanceof SentPacket) handler.onSend((SentPacket) packet);
                else handler.onReceive((ReceivedPacket) packet);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return !packet.isCancelled();
    }
}
