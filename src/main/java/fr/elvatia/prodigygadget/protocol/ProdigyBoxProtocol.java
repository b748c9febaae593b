/*
 * Handles attack clicks on treasure box items and the removal of boxes. For each incoming
 * use-entity packet from a player who has no 3D GUI open, the target id and the action are read by
 * reflection. On an ATTACK, each of the player's boxes is searched for an item with that id owned
 * by the player, and a clickable item's action is run on the main thread. If the player's UUID is
 * in TreasureChestCMD.getRemoves(), a main-thread task also deletes the chest whose id is the
 * target, unless that chest is open.
 */
package fr.elvatia.prodigygadget.protocol;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.commands.cmds.TreasureChestCMD;
import fr.elvatia.prodigygadget.database.local.LocalDatabase;
import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.prodigybox.ProdigyBox;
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

public class ProdigyBoxProtocol {
    public ProdigyBoxProtocol(Plugin plugin) {
        PacketListenerAPI.addPacketHandler(new PacketHandler() {

            @Override
            public void onSend(SentPacket packet) {

            }

            @Override
            public void onReceive(ReceivedPacket packet) {
                if(packet.getPlayer() == null) return;
                if (packet.getPacketName().equals("PacketPlayInUseEntity")) {
                    //a player interacts with a entity
                    Player player = packet.getPlayer();
                    ProdigyPlayer prodigyPlayer = ProdigyPlayer.instanceOf(player);

                    // These are the same reflective reads as in the GUI handler: the first int
                    // field is the target id, and the name of the first enum field tells whether
                    // the action was ATTACK.
                    int target = Reflection.getField(packet.getPacket().getClass(),int.class,0).get(packet.getPacket());
                    boolean attack =  Reflection.getField(packet.getPacket().getClass(),Enum.class,0).get(packet.getPacket()).name().equals("ATTACK");

                    // The GUI handler acts only when a GUI is open, so for a given GUI state just
                    // one of the two handlers reacts to a click.
                    if( attack && prodigyPlayer.getThreeDimensionGUI() == null ) {
                        // Boxes are searched one at a time, so each box can match at most one
                        // item.
                        prodigyPlayer.getBox().keySet().forEach( box -> {
                            //interact with clickable item
                            prodigyPlayer.getBox().get(box).getItems().stream().filter(item -> item.getItem().getID() == target && item.getItem().getPlayer().equals(player))
                                    .findFirst().ifPresent(item -> {
                                        if(item.getInteractable() instanceof InteractableItem.InteractClickable) {
                                            // The action runs on the main thread, while the
                                            // particle and sound are sent immediately. A second
                                            // quick click runs after the first took the item away,
                                            // and then does nothing.
                                            player.spawnParticle(Particle.CLOUD, item.getItem().getLocation().clone().add(0,2,0), 6, 0.1F, 0.1F, 0.1F, 0.1F);
                                            // The feedback is sent before the action runs, even
                                            // when the action later finds the item no longer
                                            // spawned.
                                            player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG,1,0);
                                            Bukkit.getScheduler().runTask(plugin, () -> {
                                                if(item.getItem().isSpawned()) ((InteractableItem.InteractClickable) item.getInteractable()).interact(item);
                                            });
                                        }
                                    });
                        });

                        // Remove mode is checked on the packet thread, but the chest list changes
                        // only inside the main-thread task.
                        if(TreasureChestCMD.getRemoves().contains(player.getUniqueId())) {
                            // removeIf keeps an open box and tells the player to wait. A closed
                            // box with the target id is removed from the world, its stored entry
                            // is deleted by index, and then it leaves the list. For example,
                            // clicking id 42 removes the chest with id 42 if it is closed, and
                            // leaves the list unchanged if it is open.
                            Bukkit.getScheduler().runTask(plugin, () -> ProdigyBox.getProdigyChests().removeIf(box -> {
                                if(box.getId() == target) {
                                    if(box.isOpenned()) {
                                        player.sendMessage("§cThis box is using by a player, wait a few moment...");
                                        return false;
                                    }
                                    box.remove();
                                    LocalDatabase.getBoxDatabase().removeProdigyChest(box.getIndex());
                                    return true;
                                }
                                return false;
                            }));
                        }
                    }
                }
            }
        });
    }

}
