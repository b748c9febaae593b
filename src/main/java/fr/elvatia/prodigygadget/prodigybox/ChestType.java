/*
 * Defines four chest tiers, each with a money range, an ammo range and six reward weights read
 * from the box configuration. Each constant casts the BOX config to BoxConfig and copies its
 * fields when the enum class initializes, so the values are whatever the config held at that
 * moment. Later config changes do not reach these primitive copies. The getters only expose the
 * stored values.
 */
package fr.elvatia.prodigygadget.prodigybox;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.BoxConfig;

public enum ChestType {

    /**
     * Arguments follow the constructor order: each max before its min, then the weights in
     * particle, pet, mood, money, morph, ammo order, which differs from the field declaration
     * order.
     */
    GOLD(
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moneyGoldMax,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moneyGoldMin,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).ammoGoldMax,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).ammoGoldMin,

            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).particleGoldProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).petGoldProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moodGoldProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moneyGoldProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).morphGoldProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).ammoGoldProb


    ),

    /**
     * Same argument layout as GOLD, reading the Diamond fields.
     */
    DIAMOND(
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moneyDiamondMax,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moneyDiamondMin,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).ammoDiamondMax,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).ammoDiamondMin,

            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).particleDiamondProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).petDiamondProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moodDiamondProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moneyDiamondProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).morphDiamondProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).ammoDiamondProb

    ),
    /**
     * RUBY reads the Ruby-suffixed fields in the same order.
     */
    RUBY(
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moneyRubyMax,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moneyRubyMin,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).ammoRubyMax,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).ammoRubyMin,

            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).particleRubyProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).petRubyProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moodRubyProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moneyRubyProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).morphRubyProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).ammoRubyProb
    ),
    /**
     * IMPERIAL reads the Imperial-suffixed fields in the same order.
     */
    IMPERIAL(
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moneyImperialMax,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moneyImperialMin,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).ammoImperialMax,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).ammoImperialMin,

            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).particleImperialProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).petImperialProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moodImperialProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).moneyImperialProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).morphImperialProb,
            ((BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig()).ammoImperialProb
    );



    private int moneyMin;
    private int moneyMax;
    private int ammoMin;
    private int ammoMax;


    /**
     * The six doubles come from the config fields named ...Prob; nothing here checks that they sum
     * to any total or lie in a range.
     */
    private double particle;

    private double pet;
    private double morph;
    private double mood;

    private double ammo;
    private double money;

    /**
     * Each max comes before its min in the parameter list; swapping them at a constant would
     * invert the range, because no check compares them.
     */
    ChestType(int moneyMax,int moneyMin,int ammoMax,int ammoMin, double particle, double pet, double mood,double money,double morph,double ammo) {
        this.moneyMax = moneyMax;
        this.moneyMin = moneyMin;
        this.ammoMax = ammoMax;
        this.ammoMin = ammoMin;
        this.particle = particle;
        this.pet = pet;
        this.mood = mood;
        this.money = money;
        this.morph = morph;
        this.ammo = ammo;
    }

    public int getAmmoMax() {
        return ammoMax;
    }

    public int getAmmoMin() {
        return ammoMin;
    }

    public int getMoneyMax() {
        return moneyMax;
    }

    public int getMoneyMin() {
        return moneyMin;
    }

    /**
     * Particle weight for this tier; unlike ammo and money, particles have no matching min and max
     * range.
     */
    public double getParticle() {
        return particle;
    }

    /**
     * Ammo weight, separate from the ammo amount range given by getAmmoMin and getAmmoMax.
     */
    public double getAmmo() {
        return ammo;
    }

    /**
     * Money weight, separate from the money amount range given by getMoneyMin and getMoneyMax.
     */
    public double getMoney() {
        return money;
    }

    public double getMood() {
        return mood;
    }

    public double getMorph() {
        return morph;
    }

    public double getPet() {
        return pet;
    }


}
