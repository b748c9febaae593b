/*
 * Holds the settings for reward chests: a coin item's name, id and data, and for each of four
 * chest tiers (gold, diamond, ruby and imperial) a money range, a gadget-ammo range and six
 * probabilities. Every public field starts with a default value and carries a dotted key, under
 * Coin or Random.<tier>chest, in its @ConfigOptions annotation. The constructor passes only the
 * file and a list of header lines to Config.
 */
package fr.elvatia.prodigygadget.configs.configfiles;

import fr.elvatia.prodigygadget.configs.Config;

import java.io.File;
import java.util.Arrays;

public class BoxConfig extends Config {

    /**
     * The static comment array is already filled when this runs, even though it is declared below,
     * because static initializers finish when the class is initialized, before any constructor.
     * Arrays.asList wraps that array as a fixed-size list rather than copying it. The instance
     * defaults below are assigned only after super(...) returns.
     */
    public BoxConfig(File file) {
        super(file, Arrays.asList(comment));

    }

    /**
     * Header lines handed to Config: one title line, then three single-space lines. The trailing
     * comma before the closing brace adds no element, so the list has four entries.
     */
    static String comment[] = new String[]{
            "/*Welcome to ProdigyGadget box configuration*/",
            " ",
            " ",
            " ",

    };
    /**
     * These keys sit under Coin, while CoreConfig declares its own coin fields under different key
     * strings, so the two files hold separate coin settings.
     */
    @ConfigOptions(name = "Coin.name")
    public String coinName = "&6Prodigies";

    @ConfigOptions(name = "Coin.id")
    public int coinID = 388;

    @ConfigOptions(name = "Coin.data")
    public int coinDATA = 0;

    /* GOLD CHEST */

    @ConfigOptions(name = "Random.goldchest.moneyMax")
    public int moneyGoldMax = 50;

    /**
     * Together with moneyGoldMax, this gives the gold chest's money bounds, 10 to 50 by default.
     * Nothing in this class keeps min at or below max.
     */
    @ConfigOptions(name = "Random.goldchest.moneyMin")
    public int moneyGoldMin = 10;

    @ConfigOptions(name = "Random.goldchest.gadgetAmmoMax")
    public int ammoGoldMax = 10;

    @ConfigOptions(name = "Random.goldchest.gadgetAmmoMin")
    public int ammoGoldMin = 5;

    /**
     * Each probability is its own field and none is normalised here. The gold defaults 0.7, 0.5, 0
     * and three 0.0 values add up to 1.2, so the values in one tier need not sum to 1.
     */
    @ConfigOptions(name = "Random.goldchest.probabilityAmmo")
    public double ammoGoldProb = 0.7;

    @ConfigOptions(name = "Random.goldchest.probabilityMoney")
    public double moneyGoldProb = 0.5;

    /**
     * The int literal 0 widens to the double 0.0, the same value as the other zero defaults.
     */
    @ConfigOptions(name = "Random.goldchest.probabilityMood")
    public double moodGoldProb = 0;


    @ConfigOptions(name = "Random.goldchest.probabilityMorph")
    public double morphGoldProb = 0.0;

    @ConfigOptions(name = "Random.goldchest.probabilityParticle")
    public double particleGoldProb = 0.0;

    @ConfigOptions(name = "Random.goldchest.probabilityPet")
    public double petGoldProb = 0.0;

    /* DIAMOND CHEST */

    @ConfigOptions(name = "Random.diamondchest.moneyMax")
    public int moneyDiamondMax = 70;

    /**
     * By default, diamond money runs from 30 to 70 and ammo from 10 to 20.
     */
    @ConfigOptions(name = "Random.diamondchest.moneyMin")
    public int moneyDiamondMin = 30;

    @ConfigOptions(name = "Random.diamondchest.gadgetAmmoMax")
    public int ammoDiamondMax = 20;

    @ConfigOptions(name = "Random.diamondchest.gadgetAmmoMin")
    public int ammoDiamondMin = 10;

    @ConfigOptions(name = "Random.diamondchest.probabilityAmmo")
    public double ammoDiamondProb = 0.5;

    @ConfigOptions(name = "Random.diamondchest.probabilityMoney")
    public double moneyDiamondProb = 0.5;

    /**
     * Diamond is the first tier with a non-zero mood default, 0.1. Its morph, particle and pet
     * probabilities stay at 0.0.
     */
    @ConfigOptions(name = "Random.diamondchest.probabilityMood")
    public double moodDiamondProb = 0.1;

    @ConfigOptions(name = "Random.diamondchest.probabilityMorph")
    public double morphDiamondProb = 0.0;

    @ConfigOptions(name = "Random.diamondchest.probabilityParticle")
    public double particleDiamondProb = 0.0;

    @ConfigOptions(name = "Random.diamondchest.probabilityPet")
    public double petDiamondProb = 0.0;

    /* RUBY CHEST */

    @ConfigOptions(name = "Random.rubychest.moneyMax")
    public int moneyRubyMax = 50;

    @ConfigOptions(name = "Random.rubychest.moneyMin")
    public int moneyRubyMin = 10;

    @ConfigOptions(name = "Random.rubychest.gadgetAmmoMax")
    public int ammoRubyMax = 30;

    @ConfigOptions(name = "Random.rubychest.gadgetAmmoMin")
    public int ammoRubyMin = 10;

    @ConfigOptions(name = "Random.rubychest.probabilityAmmo")
    public double ammoRubyProb = 0.5;

    @ConfigOptions(name = "Random.rubychest.probabilityMoney")
    public double moneyRubyProb = 0.5;

    /**
     * Ruby sets all four cosmetic probabilities to 0.05, which gives 0.2 in total next to 0.5 each
     * for ammo and money.
     */
    @ConfigOptions(name = "Random.rubychest.probabilityMood")
    public double moodRubyProb = 0.05;

    @ConfigOptions(name = "Random.rubychest.probabilityMorph")
    public double morphRubyProb = 0.05;

    @ConfigOptions(name = "Random.rubychest.probabilityParticle")
    public double particleRubyProb = 0.05;

    @ConfigOptions(name = "Random.rubychest.probabilityPet")
    public double petRubyProb = 0.05;

    /* IMPERIAL */

    @ConfigOptions(name = "Random.imperialchest.moneyMax")
    public int moneyImperialMax = 500;

    /**
     * Imperial has the widest money bounds, 100 to 500, and ammo from 40 to 50. Its ammo and money
     * probabilities, 0.2 each, are the lowest of the four tiers.
     */
    @ConfigOptions(name = "Random.imperialchest.moneyMin")
    public int moneyImperialMin = 100;

    @ConfigOptions(name = "Random.imperialchest.gadgetAmmoMax")
    public int ammoImperialMax = 50;

    @ConfigOptions(name = "Random.imperialchest.gadgetAmmoMin")
    public int ammoImperialMin = 40;

    @ConfigOptions(name = "Random.imperialchest.probabilityAmmo")
    public double ammoImperialProb = 0.2;

    @ConfigOptions(name = "Random.imperialchest.probabilityMoney")
    public double moneyImperialProb = 0.2;

    @ConfigOptions(name = "Random.imperialchest.probabilityMood")
    public double moodImperialProb = 0.1;

    @ConfigOptions(name = "Random.imperialchest.probabilityMorph")
    public double morphImperialProb = 0.1;

    @ConfigOptions(name = "Random.imperialchest.probabilityParticle")
    public double particleImperialProb = 0.1;

    @ConfigOptions(name = "Random.imperialchest.probabilityPet")
    public double petImperialProb = 0.1;


}
