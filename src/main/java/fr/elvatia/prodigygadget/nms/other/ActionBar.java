package fr.elvatia.prodigygadget.nms.other;

import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.nms.player.NMSPlayer;

import org.bukkit.entity.Player;

/**
 * Sends a line of text to the action bar, above the hotbar.
 */
public class ActionBar {

    /**
     * The message is sent as it is, colour codes already translated.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(String message, Player target) {
        Object gameInfo = Enum.valueOf((Class) Reflection.getMinecraftClass("ChatMessageType"), "GAME_INFO");
        NMSPlayer.sendPacket(target, Reflection.newMinecraft("PacketPlayOutChat", Reflection.newMinecraft("ChatComponentText", message), gameInfo));
    }
}
