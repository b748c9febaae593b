/*
 * Loads the eight YAML config files from plugins/ProdigyGadget/configs, in a fixed order starting
 * with core. Each loaded object is stored in its ProdigyGadget.ConfigType slot, where other code
 * reads it. Whether loading succeeded is kept in a flag, which getStatut turns into a coloured
 * mark for display.
 */
package fr.elvatia.prodigygadget.setupmanager;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.BoxConfig;
import fr.elvatia.prodigygadget.configs.configfiles.CoreConfig;
import fr.elvatia.prodigygadget.configs.configfiles.DjStationConfig;
import fr.elvatia.prodigygadget.configs.configfiles.GadgetConfig;
import fr.elvatia.prodigygadget.configs.configfiles.MoodConfig;
import fr.elvatia.prodigygadget.configs.configfiles.MorphConfig;
import fr.elvatia.prodigygadget.configs.configfiles.ParticleConfig;
import fr.elvatia.prodigygadget.configs.configfiles.PetConfig;

import java.io.File;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.plugin.java.JavaPlugin;

public class SetupConfig {
    /**
     * The flag becomes true only after all eight configs have loaded.
     */
    private boolean statut = false;
    public SetupConfig(JavaPlugin plugin) {
        File target = new File("plugins/ProdigyGadget/configs");

        //create folder
        if(!target.exists()) target.mkdir();

        // A single try covers every file, so an InvalidConfigurationException stops all files
        // after the failing one. For example, a bad gadget.yml leaves core and particle set, while
        // pet through djstation are neither loaded nor set.
        try {
            //Core
            CoreConfig coreConfigFile = new CoreConfig(new File("plugins/ProdigyGadget/configs", "core.yml"));
            coreConfigFile.load();
            // SetupUpdater's static field reads this slot when that class first loads, so this has
            // to run before it.
            ProdigyGadget.ConfigType.CORE.setConfig(coreConfigFile);

            //Particle
            ParticleConfig particleConfigFile = new ParticleConfig(new File("plugins/ProdigyGadget/configs", "particle.yml"));
            particleConfigFile.load();
            ProdigyGadget.ConfigType.PARTICLE.setConfig(particleConfigFile);

            //gadget
            GadgetConfig gadgetConfig = new GadgetConfig(new File("plugins/ProdigyGadget/configs", "gadget.yml"));
            gadgetConfig.load();
            ProdigyGadget.ConfigType.GADGET.setConfig(gadgetConfig);

            //Pet
            PetConfig petConfig = new PetConfig(new File("plugins/ProdigyGadget/configs", "pet.yml"));
            petConfig.load();
            ProdigyGadget.ConfigType.PET.setConfig(petConfig);

            //Mood
            MoodConfig moodConfig = new MoodConfig(new File("plugins/ProdigyGadget/configs", "mood.yml"));
            moodConfig.load();
            ProdigyGadget.ConfigType.MOOD.setConfig(moodConfig);

            //Morph
            MorphConfig morphConfig = new MorphConfig(new File("plugins/ProdigyGadget/configs", "morph.yml"));
            morphConfig.load();
            ProdigyGadget.ConfigType.MORPH.setConfig(morphConfig);

            //Box
            BoxConfig boxConfig = new BoxConfig(new File("plugins/ProdigyGadget/configs", "box.yml"));
            boxConfig.load();
            ProdigyGadget.ConfigType.BOX.setConfig(boxConfig);

            //DjStation
            DjStationConfig djStationConfig = new DjStationConfig(new File("plugins/ProdigyGadget/configs", "djstation.yml"));
            djStationConfig.load();
            ProdigyGadget.ConfigType.DJ_STATION.setConfig(djStationConfig);

            statut = true;
        } catch (InvalidConfigurationException e) {
            statut = false;
            e.printStackTrace();
        }

    }
    /**
     * Returns a colour-coded mark: a check with the §2 code when every config loaded, otherwise a
     * cross with §4.
     */
    public String getStatut() {
        return (statut) ? "§2✔" : "§4✘";
    }
}
