/*
 * Defines the pet menu settings with defaults. These are a menu title, a glass colour, a
 * display-name format, and for every pet a name, int id, byte data value and enable flag that
 * defaults to true. Each field is bound to a dotted key through @ConfigOptions. The constructor
 * passes the file and the shared four-line header to Config. Because field initializers run after
 * super(...) returns, values read from the file must be applied after construction or the defaults
 * replace them.
 */
package fr.elvatia.prodigygadget.configs.configfiles;

import fr.elvatia.prodigygadget.configs.Config;

import java.io.File;
import java.util.Arrays;

public class PetConfig extends Config {

    /**
     * Static header array that Arrays.asList wraps without copying, so later writes to it show
     * through.
     */
    static String[] comment = new String[] {"/*Welcome to pet configuration*/", " ", " ", " " };

    public PetConfig(File f) {
        super(f,Arrays.asList(comment));
    }



    @ConfigOptions(name = "Inventory.name")
    public String invPetName = "&b&lChoose your pet";

    /**
     * Byte-typed colour with a default of 0, limited to -128 to 127.
     */
    @ConfigOptions(name = "Inventory.glassColor")
    public byte glassColor = 0;

    /**
     * The format holds the %player and %pet tokens, and this class does not replace them. Whatever
     * reads the field receives the text exactly as configured.
     */
    @ConfigOptions(name = "Pet.displayName")
    public String displayNameFormat = "%player's %pet";


    @ConfigOptions(name = "BodyGuard.name")
    public String bodyGuardName = "&aBodyGuard";
    @ConfigOptions(name = "BodyGuard.id")
    public int bodyguardID = 265;
    @ConfigOptions(name = "BodyGuard.data")
    public byte bodyguardDATA = 0;
    @ConfigOptions(name = "BodyGuard.enable")
    public boolean bodyguardEnable = true;


    /**
     * DjCreeper defaults to id 397 with data 4, the same pair as the ElectricCreeper morph in
     * MorphConfig. Ids and data values are not unique across configs.
     */
    @ConfigOptions(name = "DjCreeper.name")
    public String djcreeperName = "&2DjCreeper";
    @ConfigOptions(name = "DjCreeper.id")
    public int djcreeperID = 397;
    @ConfigOptions(name = "DjCreeper.data")
    public byte djcreeperDATA = 4;
    @ConfigOptions(name = "DjCreeper.enable")
    public boolean djcreeperEnable = true;


    @ConfigOptions(name = "Nyancat.name")
    public String nyanCatName = "&dNyanCat";
    @ConfigOptions(name = "Nyancat.id")
    public int nyanCatID = 350;
    @ConfigOptions(name = "Nyancat.data")
    public byte nyanCatDATA = 0;
    @ConfigOptions(name = "Nyancat.enable")
    public boolean nyancatEnable = true;


    @ConfigOptions(name = "PartySheep.name")
    public String partySheepName = "&5PartySheep";
    /**
     * PartySheep is one of three pets with a nonzero data default: 10 here, 4 for DjCreeper and 7
     * for Ghost.
     */
    @ConfigOptions(name = "PartySheep.id")
    public int partySheepID = 35;
    @ConfigOptions(name = "PartySheep.data")
    public byte partySheepDATA = 10;
    @ConfigOptions(name = "PartySheep.enable")
    public boolean partysheepEnable = true;




    @ConfigOptions(name = "Dracula.name")
    public String draculaName = "&8Dracula";
    @ConfigOptions(name = "Dracula.id")
    public int draculaID = 263;
    @ConfigOptions(name = "Dracula.data")
    public byte draculaDATA = 0;
    @ConfigOptions(name = "Dracula.enable")
    public boolean draculaEnable = true;


    @ConfigOptions(name = "Elf.name")
    public String elfName = "&2Elf";
    @ConfigOptions(name = "Elf.id")
    public int elfID = 388;
    @ConfigOptions(name = "Elf.data")
    public byte elfDATA = 0;
    @ConfigOptions(name = "Elf.enable")
    public boolean elfEnable = true;


    @ConfigOptions(name = "Ghost.name")
    public String ghostName = "&fGhost";
    @ConfigOptions(name = "Ghost.id")
    public int ghostID = 351;
    @ConfigOptions(name = "Ghost.data")
    public byte ghostDATA = 7;
    @ConfigOptions(name = "Ghost.enable")
    public boolean ghostEnable = true;


    @ConfigOptions(name = "Astronaut.name")
    public String astronautName = "&8Astronaut";
    @ConfigOptions(name = "Astronaut.id")
    public int astronautID = 353;
    @ConfigOptions(name = "Astronaut.data")
    public byte astronautDATA = 0;
    @ConfigOptions(name = "Astronaut.enable")
    public boolean astronautEnable = true;


    /**
     * Snowgolem is the last entry. Its id default of 80 is a plain int with no bounds checked in
     * this class.
     */
    @ConfigOptions(name = "Snowgolem.name")
    public String snowgolemName = "&fSnowgolem";
    @ConfigOptions(name = "Snowgolem.id")
    public int snowgolemID = 80;
    @ConfigOptions(name = "Snowgolem.data")
    public byte snowgolemDATA = 0;
    @ConfigOptions(name = "Snowgolem.enable")
    public boolean snowgolemEnable = true;


}
