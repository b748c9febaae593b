/*
 * On each one-minute MIN_01 UpdaterEvent, and only while anti-lag is enabled in the core config,
 * compares server TPS with the configured threshold. At or below it, every tracked ProdigyPlayer
 * is reset and sent the configured colored message.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.CoreConfig;
import fr.elvatia.prodigygadget.nms.other.NMS;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;
import fr.elvatia.prodigygadget.utils.CC;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdateAntiLagTask implements Listener {

    private static CoreConfig core = (CoreConfig) ProdigyGadget.ConfigType.CORE.getConfig();

    @EventHandler
    public void updateAntiLag(UpdaterEvent event) {
        if(event.getType() != UpdateType.MIN_01) return;
        if(!core.antilag) return;
        // The comparison is inclusive, so with a threshold of 15 a reading of exactly 15 still
        // triggers the reset.
        if(NMS.getTPS() <= core.antilagtps) {
            ProdigyPlayer.getProdigyPlayers().values().forEach(player -> {
                player.resetProdigyPlayer();
                player.getPlayer().sendMessage(CC.colored(core.antilagmessage));
            });

        }
    }
}
