/*
 * Registers one packet handler that keeps disguises visible and blocks clicks on disguise
 * entities. When a player spawn packet goes out, the spawned player's UUID is read from it by
 * reflection. If that player has an applied disguise, the disguise is sent again to the receiving
 * player on the main thread. Incoming use-entity packets whose target id is in
 * ProdigyDisguise.getIds() are cancelled.
 */
package fr.elvatia.prodigygadget.protocol;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.utils.ProdigyDisguise;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.inventivetalent.packetlistener.PacketListenerAPI;
import org.inventivetalent.packetlistener.handler.PacketHandler;
import org.inventivetalent.packetlistener.handler.ReceivedPacket;
import org.inventivetalent.packetlistener.handler.SentPacket;

public class DisguiseProtocol {

    /**
     * Accessor for the first UUID field of the spawn packet, looked up once when the class loads;
     * onSend reads the spawned player's UUID through it.
     */
    static private Reflection.FieldAccessor uuidField = Reflection.getField( Reflection.getMinecraftClass("PacketPlayOutNamedEntitySpawn"), UUID.class, 0);
    /**
     * The use-entity packet class is resolved once, so onReceive only has to look up its first int
     * field.
     */
    static private Class<?> inUseEntity = Reflection.getMinecraftClass("PacketPlayInUseEntity");
    public DisguiseProtocol(Plugin plugin) {
        PacketListenerAPI.addPacketHandler(new PacketHandler() {

            @Override
            public void onSend(SentPacket packet) {
                if (packet.getPacketName().equals("PacketPlayOutNamedEntitySpawn")) {

                    // Bukkit.getPlayer gives null when no online player has this UUID; the next
                    // check stops there.
                    Player owner = Bukkit.getPlayer((UUID) uuidField.get( packet.getPacket()));

                    if(owner == null) return;
                    if( packet.getPlayer() == null) return;

                    ProdigyPlayer prodigyPlayer = ProdigyPlayer.instanceOf(owner);

                    if( prodigyPlayer.getDisguise() == null) return;

                    // The spawn packet itself is never cancelled. Only owners whose disguise
                    // is applied get it re-sent.
                    if( prodigyPlayer.getDisguise().isApplied()) {
                        //send the disguise from the main thread
                        // The disguise may be removed before the task runs; then nothing is sent.
                        Bukkit.getScheduler().runTask(plugin, () -> {
                            if( prodigyPlayer.getDisguise() != null) prodigyPlayer.getDisguise().sendDisguise( packet.getPlayer());
                        });
                    }
                }

            }

            @Override
            public void onReceive(ReceivedPacket packet) {
                if (packet.getPacketName().equals("PacketPlayInUseEntity")) {

                    // The first int field is taken as the id of the clicked entity.
                    int id = Reflection.getField(inUseEntity, int.class, 0).get( packet.getPacket() );

                    // A cancelled packet is dropped, so the server never handles a hit on or use
                    // of a disguise entity.
                    if( ProdigyDisguise.getIds().contains(id)) packet.setCancelled(true);
                }
            }
        });
    }


}
