/*
 * Registers one new instance of each update task class, plus a ProdigyBox, as Bukkit event
 * listeners for the plugin. The anti-lag task is added only when the core config enables antilag.
 */
package fr.elvatia.prodigygadget.setupmanager;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.CoreConfig;
import fr.elvatia.prodigygadget.listener.tasks.UpdateAntiLagTask;
import fr.elvatia.prodigygadget.listener.tasks.UpdateBackupTask;
import fr.elvatia.prodigygadget.listener.tasks.UpdateDJStationTask;
import fr.elvatia.prodigygadget.listener.tasks.UpdateDisguiseTask;
import fr.elvatia.prodigygadget.listener.tasks.UpdateEntityFollowTask;
import fr.elvatia.prodigygadget.listener.tasks.UpdateFakeBlockTask;
import fr.elvatia.prodigygadget.listener.tasks.UpdateLocationTask;
import fr.elvatia.prodigygadget.listener.tasks.UpdateMoodTask;
import fr.elvatia.prodigygadget.listener.tasks.UpdateMorphTask;
import fr.elvatia.prodigygadget.listener.tasks.UpdateParticleTask;
import fr.elvatia.prodigygadget.listener.tasks.UpdatePetTask;
import fr.elvatia.prodigygadget.listener.tasks.UpdateThreeDimensionGUITask;
import fr.elvatia.prodigygadget.listener.tasks.UpdateTreasurechestTask;
import fr.elvatia.prodigygadget.prodigybox.ProdigyBox;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class SetupUpdater {
    /**
     * Read once when the class first loads, so ConfigType.CORE must already hold its config. If
     * the slot were still null, reading antilag below would throw a NullPointerException.
     */
    private static CoreConfig core = (CoreConfig) ProdigyGadget.ConfigType.CORE.getConfig();
    public SetupUpdater(JavaPlugin plugin) {


        //threeDimensionGUI update
        Bukkit.getPluginManager().registerEvents(new UpdateThreeDimensionGUITask(), plugin);

        //location update
        Bukkit.getPluginManager().registerEvents(new UpdateLocationTask(), plugin);

        //particle update
        Bukkit.getPluginManager().registerEvents(new UpdateParticleTask(), plugin);

        //djstation update
        Bukkit.getPluginManager().registerEvents(new UpdateDJStationTask(), plugin);

        //pet update
        Bukkit.getPluginManager().registerEvents(new UpdatePetTask(), plugin);

        //entity follow update
        Bukkit.getPluginManager().registerEvents(new UpdateEntityFollowTask(), plugin);

        //disguise update
        Bukkit.getPluginManager().registerEvents(new UpdateDisguiseTask(), plugin);

        //morph update
        Bukkit.getPluginManager().registerEvents(new UpdateMorphTask(), plugin);

        //Fakeblock update
        Bukkit.getPluginManager().registerEvents(new UpdateFakeBlockTask(), plugin);

        //Mood update
        Bukkit.getPluginManager().registerEvents(new UpdateMoodTask(), plugin);

        //Prodigy chest update
        Bukkit.getPluginManager().registerEvents(new ProdigyBox(), plugin);
        // ProdigyBox and the treasure chest task are registered separately, each as a new
        // instance.
        Bukkit.getPluginManager().registerEvents(new UpdateTreasurechestTask(), plugin);

        //Backup update
        Bukkit.getPluginManager().registerEvents(new UpdateBackupTask(), plugin);

        //Anti lag update
        if(core.antilag)
            Bukkit.getPluginManager().registerEvents(new UpdateAntiLagTask(), plugin);

    }
}
