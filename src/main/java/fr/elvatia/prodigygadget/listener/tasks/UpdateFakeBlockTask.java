/*
 * On every TICK event, calls updateFakeblock on each entry of the shared BlockToRestore fake-block
 * collection. Entries are not added or removed by this listener.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;
import fr.elvatia.prodigygadget.utils.BlockToRestore;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdateFakeBlockTask implements Listener {

    @EventHandler
    public void updateFakeBlock(UpdaterEvent event) {
        if(event.getType() != UpdateType.TICK) return;
        BlockToRestore.getFakeBlocks().forEach(restore -> restore.updateFakeblock());
    }
}
