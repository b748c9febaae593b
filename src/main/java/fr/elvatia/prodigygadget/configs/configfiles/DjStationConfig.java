/*
 * Holds the djstation settings as public fields, each tagged with a dotted key through
 * @ConfigOptions and given its starting value by a field initializer, and passes the target file
 * plus the header lines to the Config superclass. Keys group by their first segment: Error and
 * Message texts, inventory titles, DJ display names, and menu entries that each take a .name, an
 * int .id and a byte .data. The constructor is the only code here; how keys are read from or
 * written to the file is left to the superclass.
 */
package fr.elvatia.prodigygadget.configs.configfiles;

import fr.elvatia.prodigygadget.configs.Config;

import java.io.File;
import java.util.Arrays;

public class DjStationConfig extends Config {

    /**
     * Header lines handed to the superclass; Arrays.asList wraps this same array rather than
     * copying it, so the list is fixed-size and shows any later change to these entries. Being
     * static and not final, it is shared by every instance, and the last three entries are single
     * spaces. The second line tells readers that a playerDuration of 0 means infinite.
     */
    static String[] comment = {
            "/*Welcome to ProdigyGadgetTitanium djstation configuration*/",
            " Set player Duration to 0 if you want infinite duration "," "," "
    };



    /**
     * Byte type, like every .data key in this class, so a value must fit in -128 to 127; the
     * default is 10.
     */
    @ConfigOptions(name = "Glasses color.data")
    public byte glassesDATA = 10;

    /**
     * Error and message texts keep their & colour prefixes as plain characters; no code in this
     * class translates them.
     */
    @ConfigOptions(name = "Error.notJoined")
    public String notJoinedError = "&cError: You have to join a djstation to perform this.";

    @ConfigOptions(name = "Error.alreadyInStation")
    public String alreadyinStationError = "&cError: You are already in a station.";

    /**
     * This text carries a § code besides the & one and spells out the leave command, so renaming
     * that command means editing this default as well.
     */
    @ConfigOptions(name = "Error.leaveYourStation")
    public String leaveYourStationError = "&cError: Please leave your current station with: §a/pg ds leave.";

    @ConfigOptions(name = "Error.occupedByPlayer")
    public String occupedByPlayerError = "&cError: &cThe station is occuped by a player";

    @ConfigOptions(name = "Error.waitBeforePlayOtherSong.message")
    public String waitBeforePlayOtherSongError = "&cError: Please wait a few second between each song..";

    /**
     * Shares the Error.waitBeforePlayOtherSong parent with the message above, split into .message
     * and .time keys; 30 is a plain int with no unit fixed in this class.
     */
    @ConfigOptions(name = "Error.waitBeforePlayOtherSong.time")
    public int waitTimePlayOtherSong = 30;

    /**
     * Defaults to 60; per the header line, setting it to 0 is meant to make the duration infinite,
     * a rule this class itself does not enforce.
     */
    @ConfigOptions(name = "playerDuration.time")
    public int playerDuration = 60;

    @ConfigOptions(name = "Error.dancersMissing")
    public String dancersMissing = "&cError: &cCould not find dancers, please contact an administrator.";

    @ConfigOptions(name = "Error.jukeboxMissing")
    public String jukeboxMissing = "&cError: &cCould not find jukebox, please contact an administrator.";

    /**
     * Text for the DjDefault.name key; its wording asks for one click, and Message.clickAgain
     * below asks for a second one to start.
     */
    @ConfigOptions(name = "DjDefault.name")
    public String djdefault = "&aClick to join";

    @ConfigOptions(name = "Message.clickAgain")
    public String clickagain = "&aClick a second time to the Dj to start the party !";

    /**
     * Six inventory titles follow, one per menu: the main options menu and the animation,
     * choreography, lazer, music and DJ choices.
     */
    @ConfigOptions(name = "Inventory.name")
    public String invDjstationName = "&b&lChoose DjStation's options";

    @ConfigOptions(name = "AnimationInventory.name")
    public String invAnimationName = "&b&lChoose any animation option";

    @ConfigOptions(name = "ChoreographyInventory.name")
    public String invChoreographyName = "&b&lChoose any option";

    @ConfigOptions(name = "LazerInventory.name")
    public String invLazerName = "&b&lChoose any lazer rotation";

    @ConfigOptions(name = "MusicInventory.name")
    public String invMusicName = "&b&lChoose any music";

    @ConfigOptions(name = "DJInventory.name")
    public String invDjName = "&b&lChoose any DJ";

    //Djs
    @ConfigOptions(name = "DjType.devil.name")
    public String djdevilName = "&4DJ Devil";

    /**
     * Like the devil entry above, each of the six DjType kinds stores only a display name, keyed
     * DjType.<kind>.name, with no id or data.
     */
    @ConfigOptions(name = "DjType.angel.name")
    public String djangelName = "&fDJ Angel";

    @ConfigOptions(name = "DjType.notch.name")
    public String djnotchName = "&6DJ Notch";

    @ConfigOptions(name = "DjType.santa.name")
    public String djsantaName = "&4DJ Santa";

    @ConfigOptions(name = "DjType.astronaut.name")
    public String djastronautName = "&fDJ Astronaut";

    @ConfigOptions(name = "DjType.witch.name")
    public String djwitchName = "&5DJ Witch";

    //Items
    @ConfigOptions(name = "AnimationItem.name")
    public String animationName = "&aAnimation";

    /**
     * Menu items follow a name, id, data triple; the id is an int, the data a byte, and the key
     * prefix (here AnimationItem) ties the three together.
     */
    @ConfigOptions(name = "AnimationItem.id")
    public int animationID = 381;

    @ConfigOptions(name = "AnimationItem.data")
    public byte animationDATA = 0;

    @ConfigOptions(name = "LazerItem.name")
    public String lazerName = "&6Lazer";

    /**
     * Item ids in this block are 381, 369, 416, 84 and 385, all with data 0.
     */
    @ConfigOptions(name = "LazerItem.id")
    public int lazerID = 369;

    @ConfigOptions(name = "LazerItem.data")
    public byte lazerDATA = 0;

    @ConfigOptions(name = "ChoreographyItem.name")
    public String choreographyName = "&5Choreography";

    @ConfigOptions(name = "ChoreographyItem.id")
    public int choreographyID = 416;

    @ConfigOptions(name = "ChoreographyItem.data")
    public byte choreographyDATA = 0;

    @ConfigOptions(name = "MusicItem.name")
    public String musicName = "&3Music";

    @ConfigOptions(name = "MusicItem.id")
    public int musicID = 84;

    @ConfigOptions(name = "MusicItem.data")
    public byte musicDATA = 0;

    @ConfigOptions(name = "DjTypeItem.name")
    public String djtypeName = "&cDjType";

    @ConfigOptions(name = "DjTypeItem.id")
    public int djtypeID = 385;

    @ConfigOptions(name = "DjTypeItem.data")
    public byte djtypeDATA = 0;

    //animations
    @ConfigOptions(name = "Animation.dancers.name")
    public String dancersName = "&aDancers";

    /**
     * Animation entries repeat the triple under Animation.<kind> for six kinds: dancers,
     * everyoneJump, particleArround, platinium, rainbow and vinyl.
     */
    @ConfigOptions(name = "Animation.dancers.id")
    public int dancersID = 397;

    @ConfigOptions(name = "Animation.dancers.data")
    public byte dancersDATA = 1;

    @ConfigOptions(name = "Animation.everyoneJump.name")
    public String everyonejumpName = "&6EveryoneJump";

    @ConfigOptions(name = "Animation.everyoneJump.id")
    public int everyonejumpID = 393;

    @ConfigOptions(name = "Animation.everyoneJump.data")
    public byte everyonejumpDATA = 0;

    @ConfigOptions(name = "Animation.particleArround.name")
    public String particlearroundName = "&fParticleArround";

    @ConfigOptions(name = "Animation.particleArround.id")
    public int particlearroundID = 399;

    @ConfigOptions(name = "Animation.particleArround.data")
    public byte particlearroundDATA = 0;

    @ConfigOptions(name = "Animation.platinium.name")
    public String platiniumName = "&cPlatinium";

    /**
     * 2259 fits only because ids are int; placed in a byte .data key it would overflow the -128 to
     * 127 range.
     */
    @ConfigOptions(name = "Animation.platinium.id")
    public int platiniumID = 2259;

    @ConfigOptions(name = "Animation.platinium.data")
    public byte platiniumDATA = 0;

    @ConfigOptions(name = "Animation.rainbow.name")
    public String rainbowName = "&dRainbow";

    @ConfigOptions(name = "Animation.rainbow.id")
    public int rainbowID = 35;

    /**
     * Rainbow data defaults to 2, within the byte range; GadgetConfig has its own rainbow fields
     * with different defaults.
     */
    @ConfigOptions(name = "Animation.rainbow.data")
    public byte rainbowDATA = 2;

    @ConfigOptions(name = "Animation.vinyl.name")
    public String vinylName = "&5Vinyl";

    @ConfigOptions(name = "Animation.vinyl.id")
    public int vinylID = 25;

    @ConfigOptions(name = "Animation.vinyl.data")
    public byte vinylDATA = 0;

    //lasers
    @ConfigOptions(name = "Lazer.circle.name")
    public String circleName = "&aCircle Rotation";

    /**
     * All seven Lazer entries use id 351 and differ only by data: circle 0, then 1 through 5 up to
     * random, and updown 0 again.
     */
    @ConfigOptions(name = "Lazer.circle.id")
    public int circleID = 351;

    @ConfigOptions(name = "Lazer.circle.data")
    public byte circleDATA = 0;

    @ConfigOptions(name = "Lazer.extractretract.name")
    public String extractretractName = "&aExtractRetract Rotation";

    @ConfigOptions(name = "Lazer.extractretract.id")
    public int extractretractID = 351;

    @ConfigOptions(name = "Lazer.extractretract.data")
    public byte extractretractDATA = 1;

    @ConfigOptions(name = "Lazer.flash.name")
    public String flashName = "&aFlash Rotation";

    @ConfigOptions(name = "Lazer.flash.id")
    public int flashID = 351;

    @ConfigOptions(name = "Lazer.flash.data")
    public byte flashDATA = 2;

    @ConfigOptions(name = "Lazer.leftright.name")
    public String leftrightName = "&aLeftRight Rotation";

    @ConfigOptions(name = "Lazer.leftright.id")
    public int leftrightID = 351;

    @ConfigOptions(name = "Lazer.leftright.data")
    public byte leftrightDATA = 3;

    @ConfigOptions(name = "Lazer.octopus.name")
    public String octopusName = "&aOctopus Rotation";

    @ConfigOptions(name = "Lazer.octopus.id")
    public int octopusID = 351;

    @ConfigOptions(name = "Lazer.octopus.data")
    public byte octopusDATA = 4;

    @ConfigOptions(name = "Lazer.random.name")
    public String randomName = "&aRandom Rotation";

    @ConfigOptions(name = "Lazer.random.id")
    public int randomID = 351;

    @ConfigOptions(name = "Lazer.random.data")
    public byte randomDATA = 5;

    @ConfigOptions(name = "Lazer.updown.name")
    public String updownName = "&aUpDown Rotation";

    @ConfigOptions(name = "Lazer.updown.id")
    public int updownID = 351;

    /**
     * With data 0 this entry holds the same 351 and 0 pair as Lazer.circle, so the id and data
     * alone do not tell the two apart.
     */
    @ConfigOptions(name = "Lazer.updown.data")
    public byte updownDATA = 0;

    //choreographies
    @ConfigOptions(name = "Choreography.crazy.name")
    public String crazyName = "&6Crazy";

    /**
     * Six Choreography entries follow; crazy's id 385 equals the DjTypeItem.id default and
     * scratch's 84 equals MusicItem.id.
     */
    @ConfigOptions(name = "Choreography.crazy.id")
    public int crazyID = 385;

    @ConfigOptions(name = "Choreography.crazy.data")
    public byte crazyDATA = 0;

    @ConfigOptions(name = "Choreography.handsinthesky.name")
    public String handsintheskyName = "&fHandsInTheSky";

    @ConfigOptions(name = "Choreography.handsinthesky.id")
    public int handsintheskyID = 351;

    /**
     * 15 is the largest data value in this class and still fits a byte.
     */
    @ConfigOptions(name = "Choreography.handsinthesky.data")
    public byte handsintheskyDATA = 15;

    @ConfigOptions(name = "Choreography.jumparound.name")
    public String jumparoundName = "&aJumpAround";

    @ConfigOptions(name = "Choreography.jumparound.id")
    public int jumparoundID = 368;

    @ConfigOptions(name = "Choreography.jumparound.data")
    public byte jumparoundDATA = 0;

    @ConfigOptions(name = "Choreography.putyourhandsup.name")
    public String putyourhandsupName = "&2PutYourHandsUp";

    @ConfigOptions(name = "Choreography.putyourhandsup.id")
    public int putyourhandsupID = 388;

    @ConfigOptions(name = "Choreography.putyourhandsup.data")
    public byte putyourhandsupDATA = 0;

    @ConfigOptions(name = "Choreography.scratch.name")
    public String scratchName = "&3Scratch";

    @ConfigOptions(name = "Choreography.scratch.id")
    public int scratchID = 84;

    @ConfigOptions(name = "Choreography.scratch.data")
    public byte scratchDATA = 0;

    @ConfigOptions(name = "Choreography.slowhanddance.name")
    public String slowhanddanceName = "&fSlowHandDance";

    @ConfigOptions(name = "Choreography.slowhanddance.id")
    public int slowhanddanceID = 353;

    @ConfigOptions(name = "Choreography.slowhanddance.data")
    public byte slowhanddanceDATA = 0;




    /**
     * Passes the file and the header as a list to Config. Java runs the field initializers above
     * only after super(...) returns, so during the superclass constructor every field here still
     * holds null, 0 or false.
     */
    public DjStationConfig(File file) {
        super(file, Arrays.asList(comment));
    }
}
