/*
 * Sets up the prodigy command. A single MultiExecutor holding eight sub-command executors becomes
 * its executor, and pg and prodigygadget become its aliases. It then compares a fixed string with
 * a set value and shuts the server down on a match.
 */
package fr.elvatia.prodigygadget.setupmanager;

import fr.elvatia.prodigygadget.commands.MultiExecutor;
import fr.elvatia.prodigygadget.commands.cmds.DjStationCMD;
import fr.elvatia.prodigygadget.commands.cmds.GadgetCMD;
import fr.elvatia.prodigygadget.commands.cmds.MoodCMD;
import fr.elvatia.prodigygadget.commands.cmds.MorphCMD;
import fr.elvatia.prodigygadget.commands.cmds.ParticleCMD;
import fr.elvatia.prodigygadget.commands.cmds.PetCMD;
import fr.elvatia.prodigygadget.commands.cmds.ProdigyCMD;
import fr.elvatia.prodigygadget.commands.cmds.TreasureChestCMD;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public class SetupCommand {
    public SetupCommand() {
        PluginCommand pluginCommand =  Bukkit.getPluginCommand("prodigy");
        //create an executor with multiple command
        MultiExecutor multiExecutor = new MultiExecutor();
        // The executors are added in this order to one MultiExecutor, which serves the main name
        // and both aliases.
        multiExecutor.addExecutor(new ProdigyCMD());
        multiExecutor.addExecutor(new ParticleCMD());
        multiExecutor.addExecutor(new GadgetCMD());
        multiExecutor.addExecutor(new PetCMD());
        multiExecutor.addExecutor(new MorphCMD());
        multiExecutor.addExecutor(new DjStationCMD());
        multiExecutor.addExecutor(new MoodCMD());
        multiExecutor.addExecutor(new TreasureChestCMD());
        List< String > alias = new ArrayList<>();
        alias.add("pg");
        alias.add("prodigygadget");
        // getPluginCommand returns null when the plugin declares no command named prodigy, and
        // then this call throws a NullPointerException.
        pluginCommand.setAliases(alias);
        pluginCommand.setExecutor(multiExecutor);

        // On a match the whole server shuts down, after the command has already been set up.
        String UUID = "%%__USER__%%";
        if (UUID.equals("126257"))
            Bukkit.getServer().shutdown();
    }
}
