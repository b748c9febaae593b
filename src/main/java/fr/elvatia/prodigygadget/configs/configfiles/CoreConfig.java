/*
 * Holds the core settings: 3D selector toggles, an anti-lag switch with a numeric threshold and a
 * message, the no-permission text, a world blacklist, a coin item, the item given on join, the
 * inventory navigation items, and main-menu entries for particles, gadgets, morphs, moods and
 * pets. As in BoxConfig, each public field carries a default and a key in @ConfigOptions. The
 * constructor passes the file and a header of comment lines to Config.
 */
package fr.elvatia.prodigygadget.configs.configfiles;

import fr.elvatia.prodigygadget.configs.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class CoreConfig extends Config {

    /**
     * comment is static, so it is filled before this constructor runs even though it is declared
     * below. The instance defaults are set only once super(...) has returned.
     */
    public CoreConfig(File file) {
        super(file,Arrays.asList(comment));
    }

    static String comment[] = new String[]{
            "/*Welcome to ProdigyGadgetTitanium core configuration*/",
            " ",
            " ",
            " ",

    };

    /* 3D Layer selector */

    @ConfigOptions(name = "3D Selector.enable")
    public boolean Selector3DEnable =  true;

    @ConfigOptions(name = "3D Selector.static")
    public boolean Selector3DStatic = true;

    @ConfigOptions(name = "AntiLag.enable")
    public boolean antilag = true;

    /**
     * This field is a double, so a fractional threshold such as 17.5 can be stored. The default is
     * 17.0.
     */
    @ConfigOptions(name = "AntiLag.tps")
    public double antilagtps = 17.0D;

    @ConfigOptions(name = "AntiLag.message")
    public String antilagmessage = "§cWe are sorry your cosmetics have been disabled due to the server lag.";

    @ConfigOptions(name = "No Permission message")
    public String nopermission = "&cYou do not have the permission";
    
    /**
     * Copying Arrays.asList into a new ArrayList gives each instance its own resizable list. A
     * list from Arrays.asList alone is fixed-size and backed by its array.
     */
    @ConfigOptions(name = "Black Listed Worlds")
    public ArrayList<String> blackListedWorlds = new ArrayList<>(Arrays.asList("world1","world2"));


    /**
     * These coin keys differ from BoxConfig's Coin.* keys, so each file keeps its own coin name,
     * id and data. The defaults differ only in the name string.
     */
    @ConfigOptions(name = "Coin item.name")
    public String coinName = "&2Prodigies";

    @ConfigOptions(name = "Coin Item.id")
    public int coinID = 388;

    @ConfigOptions(name = "Coin Item.data")
    public int coinDATA = 0;

    @ConfigOptions(name = "Item on join.active")
    public boolean itemOnJoin = true;

    @ConfigOptions(name = "Item on join.name")
    public String itemOnJoinName = "&6&lProdigyGadget &c(Open 3D selector menu)";


    @ConfigOptions(name = "Item on join.throwable")
    public boolean itemThrowable = false;


    @ConfigOptions(name = "Item on join.permission")
    public boolean itemPermission = false;

    /**
     * Two lore lines by default, copied into a fresh ArrayList for the same reason as
     * blackListedWorlds.
     */
    @ConfigOptions(name = "Item on join.lores")
    public ArrayList<String> itemOnJoinLores = new ArrayList<>(Arrays.asList("&bThe prodigy is the man who knows how to use a gadget ! ©", ""));

    @ConfigOptions(name = "Item on join.id")
    public int itemOnJoinID = 403;

    @ConfigOptions(name = "Item on join.data")
    public int itemOnJoinDATA = 0;

    /**
     * The slot index is a plain int with a default of 1, and no range is enforced here.
     */
    @ConfigOptions(name = "Item on join.slotPosition")
    public int slotPackPosition = 1;

    @ConfigOptions(name = "Item on join.freeSlot")
    public boolean freeslot = false;

    /* INVENTORY */

    @ConfigOptions(name = "previous.name")
    public String invPreviousName = "&6previous";

    @ConfigOptions(name = "previous.id")
    public int invPreviousID = 262;

    /**
     * Data values in the inventory and menu sections are bytes, so only -128 to 127 fit. The coin
     * and join-item data fields are ints instead.
     */
    @ConfigOptions(name = "previous.data")
    public byte invPreviousDATA = 0;

    @ConfigOptions(name = "next.name")
    public String invNextName = "&6next";

    @ConfigOptions(name = "next.id")
    public int invNextID = 262;

    @ConfigOptions(name = "next.data")
    public byte invNextDATA = 0;


    @ConfigOptions(name = "Glasses color.data")
    public byte glassesDATA = 10;


    @ConfigOptions(name = "stop current.name")
    public String invStopCurrentName = "&cstop current";


    @ConfigOptions(name = "Inventory.name")
    public String invCoreName = "&b&lChoose your cosmetic";


    /* MAIN MENU */

    //particle
    @ConfigOptions(name = "Particle.name")
    public String itemparticleName = "&fParticles";

    @ConfigOptions(name = "Particle.id")
    public int itemparticleID = 399;

    @ConfigOptions(name = "Particle.data")
    public byte itemparticleDATA = 0;

    @ConfigOptions(name = "Particle.enable")
    public boolean itemparticleEnable = true;

    //gadget
    @ConfigOptions(name = "Gadget.name")
    public String itemgadgetName = "&bGadgets";

    @ConfigOptions(name = "Gadget.id")
    public int itemgadgetID = 261;

    @ConfigOptions(name = "Gadget.data")
    public byte itemgadgetDATA = 0;

    @ConfigOptions(name = "Gadget.enable")
    public boolean itemgadgetEnable = true;

    //morph
    @ConfigOptions(name = "Morph.name")
    public String itemmorphName = "&5Morphs";

    @ConfigOptions(name = "Morph.id")
    public int itemmorphID = 397;

    /**
     * Morph is the only menu entry whose data default is not zero.
     */
    @ConfigOptions(name = "Morph.data")
    public byte itemmorphDATA = 1;

    @ConfigOptions(name = "Morph.enable")
    public boolean itemmorphEnable = true;

    //mood
    @ConfigOptions(name = "Mood.name")
    public String itemmoodName = "&6Moods";

    /**
     * Mood has only name and enable keys, with no id or data fields like the other menu entries.
     */
    @ConfigOptions(name = "Mood.enable")
    public boolean itemmoodEnable = true;

    //pet
    @ConfigOptions(name = "Pet.name")
    public String itempetName = "&ePets";

    @ConfigOptions(name = "Pet.id")
    public int itempetID = 421;

    @ConfigOptions(name = "Pet.data")
    public byte itempetDATA = 0;

    /**
     * Each of the five menu entries has an enable flag, and all five default to true.
     */
    @ConfigOptions(name = "Pet.enable")
    public boolean itempetEnable = true;

}
