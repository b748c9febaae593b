/* Part of the stand-in for PacketListenerApi (inventivetalent), not the real thing. */
package org.inventivetalent.packetlistener.handler;

/** Sees every packet: onSend for those going to a player, onReceive for those coming from one. */
public abstract class PacketHandler {
    public abstract void onSend(SentPacket packet);

    public abstract void onReceive(ReceivedPacket packet);
}
