/*
 * Holds the mood menu settings as public fields with defaults: an inventory title, a glass colour
 * byte, and for each mood a display name plus an on/off flag. Each field is tied to a dotted key
 * through @ConfigOptions, and the constructor hands the target file and a four-line header to
 * Config. Java runs these field initializers only after super(...) returns, so the defaults are in
 * place once construction ends. Any loading meant to override them has to happen after the object
 * is built.
 */
package fr.elvatia.prodigygadget.configs.configfiles;

import fr.elvatia.prodigygadget.configs.Config;

import java.io.File;
import java.util.Arrays;

public class MoodConfig extends Config {





    /**
     * Header lines passed to Config: one banner line followed by three single-space lines. The
     * array is static and not final. Arrays.asList wraps this same array rather than copying it,
     * so a write to an element shows through the list that was handed over.
     */
    static String[] comment = new String[] {"/*Welcome to mood configuration*/", " ", " ", " " };

    /**
     * Binds this instance to the given file. Every instance receives the same shared header list.
     */
    public MoodConfig(File f) {
        super(f, Arrays.asList(comment));
    }

    @ConfigOptions(name = "Inventory.name")
    public String invMoodName = "&b&lChoose your mood";

    /**
     * Stored as a byte, so only values from -128 to 127 fit. The default is 0, and the other menu
     * configs reuse the same Inventory.glassColor key.
     */
    @ConfigOptions(name = "Inventory.glassColor")
    public byte glassColor = 0;



    /**
     * The moods below all follow one pattern: a .name text and an .enable flag that defaults to
     * true. The & formatting codes stay as literal characters, because this class does no
     * translation. The key string, not the field name, is what ties a field to the file, so
     * renaming a field leaves its key unchanged.
     */
    @ConfigOptions(name = "Chagrin.name")
    public String chagrinName = "&6Chagrin";
    @ConfigOptions(name = "Chagrin.enable")
    public boolean chagrinEnable = true;

    @ConfigOptions(name = "Cry.name")
    public String cryName = "&6Cry";
    @ConfigOptions(name = "Cry.enable")
    public boolean cryEnable = true;

    @ConfigOptions(name = "Derp.name")
    public String derpName = "&6Derp";
    @ConfigOptions(name = "Derp.enable")
    public boolean derpEnable = true;

    @ConfigOptions(name = "Grimace.name")
    public String grimaceName = "&6Grimace";
    @ConfigOptions(name = "grimace.enable")
    public boolean grimaceEnable = true;

    @ConfigOptions(name = "Happy.name")
    public String happyName = "&6Happy";
    @ConfigOptions(name = "Happy.enable")
    public boolean happyEnable = true;

    @ConfigOptions(name = "Kiss.name")
    public String kissName = "&6Kiss";
    @ConfigOptions(name = "Kisss.enable")
    public boolean kissEnable = true;

    @ConfigOptions(name = "OhMyGod.name")
    public String ohMyGodName = "&6OhMyGod";
    @ConfigOptions(name = "OhMyGod.enable")
    public boolean ohMyGodEnable = true;

    @ConfigOptions(name = "Surprised.name")
    public String surprisedName = "&6Surprised";
    @ConfigOptions(name = "Surprised.enable")
    public boolean surprisedEnable = true;

    @ConfigOptions(name = "Tired.name")
    public String tiredName = "&6Tired";
    @ConfigOptions(name = "Tired.enable")
    public boolean tiredEnable = true;

    @ConfigOptions(name = "Wink.name")
    public String winkName = "&6Wink";
    @ConfigOptions(name = "Wink.enable")
    public boolean winkEnable = true;

    @ConfigOptions(name = "Anxious.name")
    public String anxiousName = "&6Anxious";
    @ConfigOptions(name = "Anxious.enable")
    public boolean anxiousEnable = true;

    @ConfigOptions(name = "DealWithIt.name")
    public String dealwithitName = "&6DealWithIt";
    @ConfigOptions(name = "DealWithIt.enable")
    public boolean dealWithItEnable = true;

    @ConfigOptions(name = "Gift.name")
    public String giftName = "&6Gift";
    @ConfigOptions(name = "Gift.enable")
    public boolean giftEnable = true;

    @ConfigOptions(name = "Hot.name")
    public String hotName = "&6Hot";
    @ConfigOptions(name = "Hot.enable")
    public boolean hotEnable = true;

    @ConfigOptions(name = "Impressed.name")
    public String impressedName = "&6Impressed";
    @ConfigOptions(name = "Impressed.enable")
    public boolean impressedEnable = true;

    @ConfigOptions(name = "InLove.name")
    public String inLoveName = "&6InLove";
    @ConfigOptions(name = "InLove.enable")
    public boolean inLoveEnable = true;

    @ConfigOptions(name = "Mustache.name")
    public String mustacheName = "&6Mustache";
    @ConfigOptions(name = "Mustache.enable")
    public boolean mustacheEnable = true;

    @ConfigOptions(name = "RIP.name")
    public String ripName = "&6RIP";
    @ConfigOptions(name = "RIP.enable")
    public boolean ripEnable = true;

    @ConfigOptions(name = "Slumber.name")
    public String slumberName = "&6Slumber";
    @ConfigOptions(name = "Slumber.enable")
    public boolean slumberEnable = true;

    @ConfigOptions(name = "Talkative.name")
    public String talkativeName = "&6Talkative";
    @ConfigOptions(name = "Talkative.enable")
    public boolean talkativeEnable = true;

}
