/*
 * Holds the particle menu settings with defaults: two menu titles (the main particle menu and a
 * fairy menu), a glass colour, and one group of options per particle. Most groups carry a display
 * name, an int id, a byte data value and an enable flag defaulting to true. Every field is linked
 * to its dotted key by @ConfigOptions. The constructor passes the file and the shared four-line
 * header to Config. Field initializers run after super(...) returns, so file values must be
 * applied after construction to survive.
 */
package fr.elvatia.prodigygadget.configs.configfiles;

import fr.elvatia.prodigygadget.configs.Config;

import java.io.File;
import java.util.Arrays;

public class ParticleConfig extends Config {




    /**
     * Shared static header. Arrays.asList wraps this array without copying it.
     */
    static String[] comment = new String[] {"/*Welcome to particle configuration*/", " ", " ", " " };

    public ParticleConfig(File f) {
        super(f, Arrays.asList(comment));
    }

    @ConfigOptions(name = "Inventory.name")
    public String invParticleName = "&b&lChoose your particle";

    /**
     * Its key is separate from the Inventory.name key above, so the fairy menu title can be set
     * independently of the particle menu title.
     */
    @ConfigOptions(name = "Inventory fairy.name")
    public String invFairyName = "&6&lChoose your fairy";

    /**
     * Byte-typed, so values must stay within -128 to 127. The default is 0.
     */
    @ConfigOptions(name = "Inventory.glassColor")
    public byte glassColor = 0;

    /**
     * The display text and the key are independent strings. Changing "&6Aureole" alters only what
     * is shown, while changing "Aureole.name" changes where the value is kept.
     */
    @ConfigOptions(name = "Aureole.name")
    public String aureoleName = "&6Aureole";
    /**
     * 377 is also the default id of FlameFairy and FlameRing, so an id by itself does not tell
     * which particle an entry configures.
     */
    @ConfigOptions(name = "Aureole.id")
    public int aureoleID = 377;
    @ConfigOptions(name = "Aureole.data")
    public byte aureoleDATA = 0;
    @ConfigOptions(name = "Aureole.enable")
    public boolean aureoleEnable = true;

    @ConfigOptions(name = "BloodHelix.name")
    public String bloodhelixName = "&cBloodhelix";
    /**
     * 331 is also Santa's default id.
     */
    @ConfigOptions(name = "BloodHelix.id")
    public int bloodhelixID = 331;
    @ConfigOptions(name = "BloodHelix.data")
    public byte bloodhelixDATA = 0;
    @ConfigOptions(name = "BloodHelix.enable")
    public boolean bloodhelixenable = true;

    @ConfigOptions(name = "Cloud.name")
    public String cloudName = "&fCloud";
    @ConfigOptions(name = "Cloud.id")
    public int cloudID = 351;
    /**
     * Cloud is one of only two particle entries with a nonzero data default: 15 here against
     * Devil's 14. Every other entry uses 0.
     */
    @ConfigOptions(name = "Cloud.data")
    public byte cloudDATA = 15;
    @ConfigOptions(name = "Cloud.enable")
    public boolean cloudEnable = true;


    @ConfigOptions(name = "EnderAura.name")
    public String enderauraName = "&5EnderAura";
    @ConfigOptions(name = "EnderAura.id")
    public int enderauraID = 381;
    @ConfigOptions(name = "EnderAura.data")
    public byte enderauraDATA = 0;
    @ConfigOptions(name = "EnderAura.enable")
    public boolean enderauraEnable = true;

    /**
     * The fairy entries that follow each sit under their own top-level key such as FlameFairy or
     * DarkFairy, not nested under Fairy.
     */
    @ConfigOptions(name = "Fairy.name")
    public String fairyName = "&eFairy";
    @ConfigOptions(name = "Fairy.id")
    public int fairyID = 371;
    @ConfigOptions(name = "Fairy.data")
    public byte fairyDATA = 0;

    @ConfigOptions(name = "FlameFairy.name")
    public String flamefairyName = "&6FlameFairy";
    @ConfigOptions(name = "FlameFairy.id")
    public int flamefairyID = 377;
    @ConfigOptions(name = "FlameFairy.data")
    public byte flamefairyDATA = 0;
    @ConfigOptions(name = "FlameFairy.enable")
    public boolean flamefairyEnable = true;

    @ConfigOptions(name = "EarthFairy.name")
    public String earthfairyName = "&aEarthFairy";
    /**
     * At 6, this is the smallest id default in the class. The id is a plain int, and this class
     * does not check its range.
     */
    @ConfigOptions(name = "EarthFairy.id")
    public int earthfairyID = 6;
    @ConfigOptions(name = "EarthFairy.data")
    public byte earthfairyDATA = 0;
    @ConfigOptions(name = "EarthFairy.enable")
    public boolean earthfairyEnable = true;

    @ConfigOptions(name = "AngelFairy.name")
    public String angelfairyName = "&fAngelFairy";
    /**
     * 399 recurs as Deathless's id.
     */
    @ConfigOptions(name = "AngelFairy.id")
    public int angelfairyID = 399;
    @ConfigOptions(name = "AngelFairy.data")
    public byte angelfairyDATA = 0;
    @ConfigOptions(name = "AngelFairy.enable")
    public boolean angelfairyEnable = true;

    @ConfigOptions(name = "DarkFairy.name")
    public String darkfairyName = "&8DarkFairy";
    /**
     * 263 matches the Dracula pet's default id in PetConfig, so ids repeat across config classes
     * as well as within this one.
     */
    @ConfigOptions(name = "DarkFairy.id")
    public int darkfairyID = 263;
    @ConfigOptions(name = "DarkFairy.data")
    public byte darkfairyDATA = 0;
    @ConfigOptions(name = "DarkFairy.enable")
    public boolean darkfairyEnable = true;



    @ConfigOptions(name = "FlameRing.name")
    public String flameringName = "&6FlameRing";
    @ConfigOptions(name = "FlameRing.id")
    public int flameringID = 377;
    @ConfigOptions(name = "FlameRing.data")
    public byte flameringDATA = 0;
    @ConfigOptions(name = "FlameRing.enable")
    public boolean flameringEnable = true;

    @ConfigOptions(name = "Frostlord.name")
    public String frostlordName = "&fFrostlord";
    /**
     * 332 is shared with YingYang.
     */
    @ConfigOptions(name = "Frostlord.id")
    public int frostlordID = 332;
    @ConfigOptions(name = "Frostlord.data")
    public byte frostlordDATA = 0;
    @ConfigOptions(name = "Frostlord.enable")
    public boolean frostlordEnable = true;

    @ConfigOptions(name = "Knowledge.name")
    public String knowledgeName = "&5Knowledge";
    @ConfigOptions(name = "Knowledge.id")
    public int knowledgeID = 340;
    @ConfigOptions(name = "Knowledge.data")
    public byte knowledgeDATA = 0;
    @ConfigOptions(name = "Knowledge.enable")
    public boolean knowledgeEnable = true;

    @ConfigOptions(name = "MagicSpiral.name")
    public String magicspiralName = "&aMagicSpiral";
    /**
     * 287 is also the Spider morph's default id.
     */
    @ConfigOptions(name = "MagicSpiral.id")
    public int magicspiralID = 287;
    @ConfigOptions(name = "MagicSpiral.data")
    public byte magicspiralDATA = 0;
    @ConfigOptions(name = "MagicSpiral.enable")
    public boolean magicspiralEnable = true;


    @ConfigOptions(name = "ShadowWalk.name")
    public String shadowwalkName = "&7ShadowWalk";
    @ConfigOptions(name = "ShadowWalk.id")
    public int shadowwalkID = 309;
    @ConfigOptions(name = "ShadowWalk.data")
    public byte shadowwalkDATA = 0;
    @ConfigOptions(name = "ShadowWalk.enable")
    public boolean shadowwalkEnable = true;

    @ConfigOptions(name = "Wings.name")
    public String wingsName = "&fWings";
    @ConfigOptions(name = "Wings.id")
    public int wingsID = 288;
    @ConfigOptions(name = "Wings.data")
    public byte wingsDATA = 0;
    @ConfigOptions(name = "Wings.enable")
    public boolean wingsEnable = true;

    @ConfigOptions(name = "Firework.name")
    public String fireworkName = "&cFirework";
    @ConfigOptions(name = "Firework.id")
    public int fireworkID = 401;
    @ConfigOptions(name = "Firework.data")
    public byte fireworkDATA = 0;
    @ConfigOptions(name = "Firework.enable")
    public boolean fireworkEnable = true;

    @ConfigOptions(name = "Santa.name")
    public String santaName = "&4Santa";
    @ConfigOptions(name = "Santa.id")
    public int santaID = 331;
    @ConfigOptions(name = "Santa.data")
    public byte santaDATA = 0;
    @ConfigOptions(name = "Santa.enable")
    public boolean santaEnable = true;

    @ConfigOptions(name = "Devil.name")
    public String devilName = "&cDevil";
    /**
     * Devil pairs id 35 with data 14, while the PartySheep pet uses the same id 35 with data 10.
     * The data byte is what separates such entries.
     */
    @ConfigOptions(name = "Devil.id")
    public int devilID = 35;
    @ConfigOptions(name = "Devil.data")
    public byte devilDATA = 14;
    @ConfigOptions(name = "Devil.enable")
    public boolean devilEnable = true;

    @ConfigOptions(name = "Mage.name")
    public String mageName = "&6Mage";
    @ConfigOptions(name = "Mage.id")
    public int mageID = 89;
    @ConfigOptions(name = "Mage.data")
    public byte mageDATA = 0;
    @ConfigOptions(name = "Mage.enable")
    public boolean mageEnable = true;

    @ConfigOptions(name = "Deathless.name")
    public String deathlessName = "&bDeathless";
    @ConfigOptions(name = "Deathless.id")
    public int deathlessID = 399;
    @ConfigOptions(name = "Deathless.data")
    public byte deathlessDATA = 0;
    @ConfigOptions(name = "Deathless.enable")
    public boolean deathlessEnable = true;

    /**
     * Meteor's id 385 appears only once among these defaults.
     */
    @ConfigOptions(name = "Meteor.name")
    public String meteorName = "&4Meteor";
    @ConfigOptions(name = "Meteor.id")
    public int meteorID = 385;
    @ConfigOptions(name = "Meteor.data")
    public byte meteorDATA = 0;
    @ConfigOptions(name = "Meteor.enable")
    public boolean meteorEnable = true;

    /**
     * YingYang is the last entry. A particle added after it needs its own key string, since that
     * string is all that links a field to the file.
     */
    @ConfigOptions(name = "YingYang.name")
    public String yingyangName = "&fYingYang";
    @ConfigOptions(name = "YingYang.id")
    public int yingyangID = 332;
    @ConfigOptions(name = "YingYang.data")
    public byte yingyangDATA = 0;
    @ConfigOptions(name = "YingYang.enable")
    public boolean yingyangEnable = true;

}
