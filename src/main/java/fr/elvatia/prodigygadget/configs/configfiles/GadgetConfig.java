/*
 * Holds the gadget settings as public fields tagged with dotted @ConfigOptions keys, and passes
 * the target file plus a short header to the Config superclass. Besides a give slot, the menu
 * title and a space error, each of the eighteen gadgets gets at least the same five keys: .name,
 * an int .id, a byte .data, an int .cooldown and a boolean .enable. The constructor is the only
 * code; reading and writing the keys is left to the superclass.
 */
package fr.elvatia.prodigygadget.configs.configfiles;

import fr.elvatia.prodigygadget.configs.Config;

import java.io.File;
import java.util.Arrays;

public class GadgetConfig extends Config {

    /**
     * Header lines for the superclass: a title and three single-space entries; Arrays.asList wraps
     * this array without copying, and the static non-final field is shared across instances.
     */
    static String[] comment = {
            "/*Welcome to gadget configuration*/",
            " "," "," "
    };


    /**
     * This key and the next use spaces rather than dots, unlike the keys below; the slot defaults
     * to 4.
     */
    @ConfigOptions(name = "Slot Give GadgetConfig")
    public int slotGiveGadget = 4;

    /**
     * Boolean switch paired with the slot above by its Slot Give prefix; defaults to true.
     */
    @ConfigOptions(name = "Slot Give Remove")
    public boolean slotgiveremove = true;

    @ConfigOptions(name = "Inventory.name")
    public String invGadgetName = "&b&lChoose your gadget";

    /**
     * Byte, so the colour data must fit in -128 to 127; defaults to 1.
     */
    @ConfigOptions(name = "Inventory.glassColor")
    public byte glassColor = 1;

    @ConfigOptions(name = "Error.moreSpaceNeeded")
    public String moreSpaceError = "&cTo use this gadget you need more space";

    @ConfigOptions(name = "Paintballgun.name")
    public String paintballgunName = "&ePaintballGun";

    /**
     * Gadget blocks from here on share one shape keyed by the gadget name; ids are ints, data
     * values bytes.
     */
    @ConfigOptions(name = "Paintballgun.id")
    public int paintballgunID = 418;

    @ConfigOptions(name = "Paintballgun.data")
    public byte paintballgunDATA = 0;
    /**
     * Cooldown 0 is the lowest default among the gadgets, which range up to Discoball's 30; the
     * unit is not fixed in this class.
     */
    @ConfigOptions(name = "Paintballgun.cooldown")
    public int paintballGunCooldown = 0;
    /**
     * Every gadget's .enable key defaults to true, so all eighteen start switched on.
     */
    @ConfigOptions(name = "Paintballgun.enable")
    public boolean paintballgunEnable = true;

    @ConfigOptions(name = "Batblaster.name")
    public String batblasterName = "&8BatBlaster";

    @ConfigOptions(name = "Batblaster.id")
    public int batblasterID = 417;

    @ConfigOptions(name = "Batblaster.data")
    public byte batblasterDATA = 0;
    @ConfigOptions(name = "Batblaster.cooldown")
    public int batblasterCooldown = 6;
    @ConfigOptions(name = "Batblaster.enable")
    public boolean batblasterEnable = true;

    @ConfigOptions(name = "Iceblaster.name")
    public String iceBlasterName = "&3IceBlaster";

    @ConfigOptions(name = "Iceblaster.id")
    public int iceBlasterID = 419;

    @ConfigOptions(name = "Iceblaster.data")
    public byte iceBlasterDATA = 0;
    @ConfigOptions(name = "Iceblaster.cooldown")
    public int iceBlasterCooldown = 10;
    @ConfigOptions(name = "Iceblaster.enable")
    public boolean iceBlasterEnable = true;

    @ConfigOptions(name = "Tsunami.name")
    public String tsunamiName = "&3Tsunami";

    /**
     * Id 351 with data 4 is the same pair as Lazer.octopus in DjStationConfig.
     */
    @ConfigOptions(name = "Tsunami.id")
    public int tsunamiID = 351;

    @ConfigOptions(name = "Tsunami.data")
    public byte tsunamiDATA = 4;
    @ConfigOptions(name = "Tsunami.cooldown")
    public int tsunamiCooldown = 10;
    @ConfigOptions(name = "Tsunami.enable")
    public boolean tsunamiEnable = true;

    @ConfigOptions(name = "Rocketpig.name")
    public String rocketpigName = "&dRocketPig";

    @ConfigOptions(name = "Rocketpig.id")
    public int rocketpigID = 319;

    @ConfigOptions(name = "Rocketpig.data")
    public byte rocketpigDATA = 0;

    @ConfigOptions(name = "Rocketpig.cooldown")
    public int rocketpigCooldown = 6;

    @ConfigOptions(name = "Rocketpig.enable")
    public boolean rocketPigEnable = true;

    @ConfigOptions(name = "Ghostattack.name")
    public String ghostattackName = "&fGhostAttack";

    @ConfigOptions(name = "Ghostattack.id")
    public int ghostattackID = 288;

    @ConfigOptions(name = "Ghostattack.data")
    public byte ghostattackDATA = 0;

    @ConfigOptions(name = "Ghostattack.cooldown")
    public int ghostattackCooldown = 15;

    @ConfigOptions(name = "Ghostattack.enable")
    public boolean ghostattackEnable = true;

    @ConfigOptions(name = "Enderpearltravel.name")
    public String enderpearlTravelName = "&6Enderpearl";

    /**
     * Id 368 matches the default of Choreography.jumparound.id in DjStationConfig.
     */
    @ConfigOptions(name = "Enderpearltravel.id")
    public int enderpearlTravelID = 368;

    @ConfigOptions(name = "Enderpearltravel.data")
    public byte enderpearlTravelDATA = 0;

    @ConfigOptions(name = "Enderpearltravel.cooldown")
    public int enderpearlTravelCooldown = 3;

    @ConfigOptions(name = "Enderpearltravel.enable")
    public boolean enderpearlTravelEnable = true;

    @ConfigOptions(name = "Partypopper.name")
    public String partyPopperName = "&aPartyPopper";

    @ConfigOptions(name = "Partypopper.id")
    public int partyPopperID = 354;

    @ConfigOptions(name = "Partypopper.data")
    public byte partyPopperDATA = 0;
    @ConfigOptions(name = "Partypopper.cooldown")
    public int partyPopperCooldown = 15;
    @ConfigOptions(name = "Partypopper.enable")
    public boolean partyPopperEnable = true;

    @ConfigOptions(name = "Discoball.name")
    public String discoballName = "&bDiscoball";

    @ConfigOptions(name = "Discoball.id")
    public int discoballID = 138;

    @ConfigOptions(name = "Discoball.data")
    public byte discoballDATA = 0;
    /**
     * 30 is the longest cooldown default in this class.
     */
    @ConfigOptions(name = "Discoball.cooldown")
    public int discoballCooldown = 30;
    @ConfigOptions(name = "Discoball.enable")
    public boolean discoballEnable = true;

    @ConfigOptions(name = "Nyancat.name")
    public String nyanCatName = "&dNyanCat";

    @ConfigOptions(name = "Nyancat.id")
    public int nyanCatID = 350;

    @ConfigOptions(name = "Nyancat.data")
    public byte nyanCatDATA = 0;
    @ConfigOptions(name = "Nyancat.cooldown")
    public int nyanCatCooldown = 20;
    @ConfigOptions(name = "Nyancat.enable")
    public boolean nyancatEnable = true;

    @ConfigOptions(name = "Flamethrower.name")
    public String flameThrowerName = "&6FlameThrower";

    @ConfigOptions(name = "Flamethrower.id")
    public int flameThrowerID = 377;

    @ConfigOptions(name = "Flamethrower.data")
    public byte flameThrowerDATA = 0;
    @ConfigOptions(name = "Flamethrower.cooldown")
    public int flameThrowerCooldown = 20;
    @ConfigOptions(name = "Flamethrower.enable")
    public boolean flameThrowerEnable = true;

    @ConfigOptions(name = "Luckyman.name")
    public String luckyManName = "&bLuckyMan";
    @ConfigOptions(name = "Luckyman.id")
    public int luckyManID = 264;
    @ConfigOptions(name = "Luckyman.data")
    public byte luckyManDATA = 0;
    @ConfigOptions(name = "Luckyman.cooldown")
    public int luckyManCooldown = 20;
    @ConfigOptions(name = "Luckyman.enable")
    public boolean luckymanEnable = true;

    /**
     * Same field names as the Animation.rainbow fields in DjStationConfig, but a separate class
     * with different defaults: 384 and 0 here against 35 and 2 there.
     */
    @ConfigOptions(name = "Rainbow.name")
    public String rainbowName = "&dRainbow";
    @ConfigOptions(name = "Rainbow.id")
    public int rainbowID = 384;
    @ConfigOptions(name = "Rainbow.data")
    public byte rainbowDATA = 0;
    @ConfigOptions(name = "Rainbow.cooldown")
    public int rainbowCooldown = 20;
    @ConfigOptions(name = "Rainbow.enable")
    public boolean rainbowEnable = true;

    @ConfigOptions(name = "Humanbomb.name")
    public String humanBombName = "&cHumanBomb";
    /**
     * Text contains the literal token %player, kept as written unless a caller replaces it, and
     * mixes an & prefix with a § code.
     */
    @ConfigOptions(name = "Humanbomb.message")
    public String humanBombMessage = "&b%player §cgave you the bomb ! Hit another player to give him the bomb";
    /**
     * Repeats the closing sentence of Humanbomb.message as its own key.
     */
    @ConfigOptions(name = "Humanbomb.message2")
    public String humanBombMessage2 = "&cHit another player to give him the bomb";
    @ConfigOptions(name = "Humanbomb.id")
    public int humanBombID = 46;
    @ConfigOptions(name = "Humanbomb.data")
    public byte humanBombDATA = 0;
    /**
     * Humanbomb is the only gadget with extra message keys; the rest stop at the five shared ones.
     */
    @ConfigOptions(name = "Humanbomb.cooldown")
    public int humanBombCooldown = 20;
    @ConfigOptions(name = "Humanbomb.enable")
    public boolean humanBombEnable = true;

    @ConfigOptions(name = "Christmastree.name")
    public String christmasTreeName = "&2ChristmasTree";
    @ConfigOptions(name = "Christmastree.id")
    public int christmasTreeID = 18;
    @ConfigOptions(name = "Christmastree.data")
    public byte christmasTreeDATA = 0;
    @ConfigOptions(name = "Christmastree.cooldown")
    public int christmasTreeCooldown = 20;
    @ConfigOptions(name = "Christmastree.enable")
    public boolean christmasTreeEnable = true;

    @ConfigOptions(name = "Blackhole.name")
    public String blackholeName = "&8BlackHole";
    @ConfigOptions(name = "Blackhole.id")
    public int blackholeID = 173;
    /**
     * From Humanbomb to Thorinvocator the cooldown default is 20, as it is for Nyancat,
     * Flamethrower, Luckyman, Rainbow and Spacerocket.
     */
    @ConfigOptions(name = "Blackhole.data")
    public byte blackholeDATA = 0;
    @ConfigOptions(name = "Blackhole.cooldown")
    public int blackholeCooldown = 20;
    @ConfigOptions(name = "Blackhole.enable")
    public boolean blackholeEnable = true;

    @ConfigOptions(name = "Thorinvocator.name")
    public String thorInvocatorName = "&bThorInvocator";
    @ConfigOptions(name = "Thorinvocator.id")
    public int thorInvocatorID = 279;
    @ConfigOptions(name = "Thorinvocator.data")
    public byte thorInvocatorDATA = 0;

    @ConfigOptions(name = "Thorinvocator.cooldown")
    public int thorInvocatorCooldown = 20;

    @ConfigOptions(name = "Thorinvocator.enable")
    public boolean thorInvocatorEnable = true;

    @ConfigOptions(name = "Spacerocket.name")
    public String spaceRocketName = "&4SpaceRocket";

    @ConfigOptions(name = "Spacerocket.id")
    public int spaceRocketID = 95;

    /**
     * Data 14 is the largest in this class and still within the byte range.
     */
    @ConfigOptions(name = "Spacerocket.data")
    public byte spaceRocketDATA = 14;

    @ConfigOptions(name = "Spacerocket.cooldown")
    public int spaceRocketCooldown = 20;

    @ConfigOptions(name = "Spacerocket.enable")
    public boolean spaceRocketEnable = true;





    /**
     * Hands the file and header list to Config; the field initializers above run only after
     * super(...) returns, so the superclass constructor sees these fields at null, 0 or false.
     */
    public GadgetConfig(File file) {
        super(file, Arrays.asList(comment));
    }
}
