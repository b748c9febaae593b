/*
 * Defines the morph menu settings with defaults. These are a PvP switch that is off by default,
 * the menu title and glass colour, two player-facing messages, and for each morph a display name,
 * numeric id, data byte and enable flag. Fields map to dotted keys through @ConfigOptions. The
 * constructor passes the file and the shared four-line header to Config. As in the other config
 * classes, these initializers run after super(...) returns, so overriding values must be applied
 * after construction.
 */
package fr.elvatia.prodigygadget.configs.configfiles;

import fr.elvatia.prodigygadget.configs.Config;

import java.io.File;
import java.util.Arrays;

public class MorphConfig extends Config{





    /**
     * Static, non-final header array. Arrays.asList wraps it without copying, so writes to it show
     * through the list given to Config.
     */
    static String[] comment = new String[] {"/*Welcome to morph configuration*/", " ", " ", " " };

    public MorphConfig(File f) {
        super(f, Arrays.asList(comment));
    }

    @ConfigOptions(name = "Disguise.disableonpvp")
    public boolean pvpdisable = false;


    @ConfigOptions(name = "Inventory.name")
    public String invMorphName = "&b&lChoose your morph";

    /**
     * The default is 5 here, while the mood, particle and pet menus default to 0. As a byte it is
     * limited to -128 to 127.
     */
    @ConfigOptions(name = "Inventory.glassColor")
    public byte glassColor = 5;


    /**
     * Message texts keep their & codes as literal characters, and nothing here translates them.
     */
    @ConfigOptions(name = "Message.nofish")
    public String nofish = "&cYou can't fish with a morph";

    @ConfigOptions(name = "Message.nopvp")
    public String nopvp = "&cYour morph has been removed";


    /**
     * Each morph pairs an int id with a byte data value. The id alone does not single out an
     * entry: ElectricCreeper and Zombie both default to 397 and differ only by data 4 versus 2.
     */
    @ConfigOptions(name = "Pig.name")
    public String pigName = "&dPig";
    @ConfigOptions(name = "Pig.id")
    public int pigID = 319;
    @ConfigOptions(name = "Pig.data")
    public byte pigDATA = 0;
    @ConfigOptions(name = "Pig.enable")
    public boolean pigEnable = true;

    @ConfigOptions(name = "Blaze.name")
    public String blazeName = "&6Blaze";
    @ConfigOptions(name = "Blaze.id")
    public int blazeID = 377;
    @ConfigOptions(name = "Blaze.data")
    public byte blazeDATA = 0;
    @ConfigOptions(name = "Blaze.enable")
    public boolean blazeEnable = true;

    @ConfigOptions(name = "Enderman.name")
    public String endermanName = "&5Enderman";
    @ConfigOptions(name = "Enderman.id")
    public int endermanID = 368;
    @ConfigOptions(name = "Enderman.data")
    public byte endermanDATA = 0;
    @ConfigOptions(name = "Enderman.enable")
    public boolean endermanEnable = true;

    @ConfigOptions(name = "ElectricfiedCreeper.name")
    public String electricCreeperName = "&eElectricfiedCreeper";
    @ConfigOptions(name = "ElectricCreeper.id")
    public int electricCreeperID = 397;
    @ConfigOptions(name = "ElectricCreeper.data")
    public byte electricCreeperDATA = 4;
    @ConfigOptions(name = "ElectricCreeper.enable")
    public boolean electricCreeperEnable = true;


    @ConfigOptions(name = "Slime.name")
    public String slimeName = "&aSlime";
    @ConfigOptions(name = "Slime.id")
    public int slimeID = 165;
    @ConfigOptions(name = "Slime.data")
    public byte slimeDATA = 0;
    @ConfigOptions(name = "slime.enable")
    public boolean slimeEnable = true;

    @ConfigOptions(name = "Zombie.name")
    public String zombieName = "&2Zombie";
    @ConfigOptions(name = "Zombie.id")
    public int zombieID = 397;
    @ConfigOptions(name = "Zombie.data")
    public byte zombieDATA = 2;
    @ConfigOptions(name = "Zombie.enable")
    public boolean zombieEnable = true;


    @ConfigOptions(name = "Spider.name")
    public String spiderName = "&cSpider";
    @ConfigOptions(name = "Spider.id")
    public int spiderID = 287;
    @ConfigOptions(name = "Spider.data")
    public byte spiderDATA = 0;
    @ConfigOptions(name = "Spider.enable")
    public boolean spiderEnable = true;




    final String uid = "%%__USER__%%";



}
