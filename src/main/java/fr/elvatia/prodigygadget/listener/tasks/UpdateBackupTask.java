/*
 * Each MIN_08 UpdaterEvent saves every online Bukkit player to the local player database.
 */
package fr.elvatia.prodigygadget.listener.tasks;

import fr.elvatia.prodigygadget.database.local.LocalDatabase;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class UpdateBackupTask implements Listener {

    @EventHandler
    public void updatebackup(UpdaterEvent event) {
        if(event.getType() != UpdateType.MIN_08) return;
        // This loops over Bukkit's online players, not over the ProdigyPlayer map that the other
        // tasks use.
        Bukkit.getOnlinePlayers().forEach(player -> LocalDatabase.getPlayerDatabase().savePlayer(player));
    }
}
