package fr.elvatia.prodigygadget;

import fr.elvatia.prodigygadget.configs.Config;
import fr.elvatia.prodigygadget.prodigybox.ProdigyBox;
import fr.elvatia.prodigygadget.protocol.DisguiseProtocol;
import fr.elvatia.prodigygadget.protocol.InteractableItemProtocol;
import fr.elvatia.prodigygadget.protocol.ProdigyBoxProtocol;
import fr.elvatia.prodigygadget.setupmanager.SetupCommand;
import fr.elvatia.prodigygadget.setupmanager.SetupConfig;
import fr.elvatia.prodigygadget.setupmanager.SetupDatabase;
import fr.elvatia.prodigygadget.setupmanager.SetupDjStation;
import fr.elvatia.prodigygadget.setupmanager.SetupListener;
import fr.elvatia.prodigygadget.setupmanager.SetupUpdater;
import fr.elvatia.prodigygadget.setupmanager.SetupVault;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of the plugin. Sets up configs, data, commands, listeners, the updater tick and the
 * packet handlers, in that order, and holds the loaded configs and the Vault providers.
 */
public class ProdigyGadget extends JavaPlugin {

    private static ProdigyGadget instance;

    /**
     * Vault providers, set by SetupVault. Each stays null when no plugin provides it.
     */
    public static Economy economy;
    public static Permission permission;

    /**
     * Prefix of the DJ station chat messages.
     */
    public String PREFIX = "§6ProdigyGadget §8» ";

    /**
     * The eight config files. Each slot is set once by SetupConfig; a reload calls load() on the
     * same objects, so readers that kept the object see the new values.
     */
    public enum ConfigType {
        CORE, PARTICLE, GADGET, PET, MOOD, MORPH, BOX, DJ_STATION;

        private Config config;

        public Config getConfig() {
            return config;
        }

        public void setConfig(Config config) {
            this.config = config;
        }
    }

    @Override
    public void onEnable() {
        instance = this;
        // SetupConfig and the local databases only create the last folder of their paths.
        getDataFolder().mkdirs();

        // Configs come first: many classes read them when they load.
        SetupConfig sc = new SetupConfig(this);
        if (sc.getStatut().equals("§4✘")) {
            Bukkit.getConsoleSender().sendMessage("§6ProdigyGadget §7Configs: " + sc.getStatut());
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

        new SetupDatabase();
        SetupVault sv = new SetupVault(this);
        new SetupCommand();
        // Players already online are initialised by JoinQuitListener on PluginEnableEvent.
        new SetupListener(this);
        new SetupUpdater(this);

        // The only source of UpdaterEvent: every tick, one event per type whose period divides
        // the tick count. The first run is tick 1.
        getServer().getScheduler().runTaskTimer(this, new Runnable() {
            private long tick = 0;

            @Override
            public void run() {
                tick++;
                for (UpdateType type : UpdateType.values()) {
                    if (tick % type.getTicks() == 0)
                        getServer().getPluginManager().callEvent(new UpdaterEvent(type));
                }
            }
        }, 1L, 1L);

        new SetupDjStation(this);

        new DisguiseProtocol(this);
        new InteractableItemProtocol(this);
        new ProdigyBoxProtocol(this);

        Bukkit.getConsoleSender().sendMessage("§6ProdigyGadget §7Configs: " + sc.getStatut());
        Bukkit.getConsoleSender().sendMessage("§6ProdigyGadget §7Vault permission: " + sv.getPermission());
        Bukkit.getConsoleSender().sendMessage("§6ProdigyGadget §7Vault economy: " + sv.getEconomy());
    }

    /**
     * Players and held DJ stations are already reset by the PluginDisableEvent listeners. The box
     * displays are removed here, so a reload does not stack them.
     */
    @Override
    public void onDisable() {
        ProdigyBox.getProdigyChests().forEach(ProdigyBox::reset);
    }

    public static ProdigyGadget getInstance() {
        return instance;
    }
}
