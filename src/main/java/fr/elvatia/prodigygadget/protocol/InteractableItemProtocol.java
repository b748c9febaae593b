/*
 * Turns attack clicks on items of a player's 3D GUI into the items' click actions. For each
 * incoming use-entity packet, the target entity id and the action are read by reflection. An
 * ATTACK on an item of the sender's GUI matches when the id is the item's, the GUI is ready and
 * the item belongs to that player. A clickable match shows particles and plays a sound at once,
 * then runs the item's interact on the main thread. Outgoing packets are ignored.
 */
package fr.elvatia.prodigygadget.protocol;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.threedimensiongui.item.InteractableItem;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.inventivetalent.packetlistener.PacketListenerAPI;
import org.inventivetalent.packetlistener.handler.PacketHandler;
import org.inventivetalent.packetlistener.handler.ReceivedPacket;
import org.inventivetalent.packetlistener.handler.SentPacket;

public class InteractableItemProtocol {
    public InteractableItemProtocol(Plugin plugin) {
        PacketListenerAPI.addPacketHandler(new PacketHandler() {

            @Override
            public void onSend(SentPacket packet) {

            }

            @Override
            public void onReceive(ReceivedPacket packet) {

                // Packets with no player are skipped, because the GUI is looked up per player.
                if(packet.getPlayer() == null) return;

                if (packet.getPacketName().equals("PacketPlayInUseEntity")) {

                    Player player = packet.getPlayer();
                    ProdigyPlayer prodigyPlayer = ProdigyPlayer.instanceOf(player);

                    // The target is the packet's first int field. The action is the name of its
                    // first enum field, so only ATTACK passes and the other use actions are
                    // ignored.
                    int target = Reflection.getField(packet.getPacket().getClass(),int.class,0).get(packet.getPacket());
                    boolean attack =  Reflection.getField(packet.getPacket().getClass(),Enum.class,0).get(packet.getPacket()).name().equals("ATTACK");

                    if(attack && prodigyPlayer.getThreeDimensionGUI() != null) {
                        // findFirst stops at the first match, so at most one item acts on a click
                        // even if two items share an id.
                        prodigyPlayer.getThreeDimensionGUI().getInteractableItems().stream().filter( item ->
                                item.getItem().getID() == target &&
                                        prodigyPlayer.getThreeDimensionGUI().isReady()
                                 && player.equals(item.getItem().getPlayer()))
                            .findFirst().ifPresent(item -> {
                                // A matching item whose interactable is not clickable gives no
                                // feedback and runs nothing.
                                if(item.getInteractable() instanceof InteractableItem.InteractClickable) {

                                    player.spawnParticle(Particle.END_ROD, item.getItem().getLocation().clone().add(0,2,0), 6, 0.1F, 0.1F, 0.1F, 0.1F);
                                    player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG,1,0);
                                    // runTask moves the item action to the server's main thread,
                                    // while the particles and sound above are sent right away from
                                    // the handler.
                                    Bukkit.getScheduler().runTask(plugin, () -> ((InteractableItem.InteractClickable) item.getInteractable()).interact(item));

                                }
                            });

                    }
                }
            }
        });
    }
}
