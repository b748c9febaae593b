/*
 * Defines the base for player morph cosmetics and the static catalogue of every morph with its
 * menu item and enabled flag. Constructing a subclass toggles the morph on the player's
 * ProdigyPlayer. A morph of the same class is removed and nothing new is applied. Otherwise any
 * current morph is removed first, then setMorph applies the new disguise, the instance registers
 * itself for Bukkit events, and it is stored as the player's morph. removeMorph undoes those three
 * steps, and subclasses put their periodic effect in update and record the interval they want
 * through setUpdateTime.
 */
package fr.elvatia.prodigygadget.cosmetics.morph;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.MorphConfig;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.BlazeMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.ElectrifiedcreeperMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.EndermanMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.PigMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.SlimeMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.SpiderMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.ZombieMorph;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.ProdigyDisguise;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public abstract class ProdigyMorph implements Listener {

    /**
     * Must stay above list: static fields initialise in textual order, and the catalogue below
     * reads the ids, data values, names and enable flags from this object while it is being built.
     */
    private static MorphConfig morph = (MorphConfig) ProdigyGadget.ConfigType.MORPH.getConfig();

    /**
     * Pairs the item shown for a morph with the morph class it stands for and whether that morph
     * is enabled; the fields are set once in the constructor and only read afterwards.
     */
    public static class CustomMorph {
        private Class<? extends ProdigyMorph> morphClass;
        private ItemStack item;
        private boolean isEnable;

        public CustomMorph(ItemStack item,Class<? extends ProdigyMorph> morphClass ,boolean isEnable) {
            this.morphClass = morphClass;
            this.item =item;
            this.isEnable = isEnable;
        }

        public Class<? extends ProdigyMorph> getMorphClass() {
            return morphClass;
        }

        public ItemStack getItem() {
            return item;
        }

        public boolean isEnable() {
            return isEnable;
        }
    }

    //LIST OF ALL AVAILABLE MORPH
    private static List<CustomMorph> list = new ArrayList<>(
            Arrays.asList(

                    //PIG
                    new CustomMorph(
                            new UtilItem(morph.pigID,morph.pigDATA,morph.pigName).getItem()
                            ,PigMorph.class
                            ,morph.pigEnable),


                    //BLAZE
                    new CustomMorph(
                            new UtilItem(morph.blazeID,morph.blazeDATA,morph.blazeName).getItem()
                            ,BlazeMorph.class
                            ,morph.blazeEnable),

                    //ELECTRIC CREEPER
                    new CustomMorph(
                            new UtilItem(morph.electricCreeperID,morph.electricCreeperDATA,morph.electricCreeperName).getItem()
                            ,ElectrifiedcreeperMorph.class
                            ,morph.electricCreeperEnable),

                    //ENDERMAN
                    new CustomMorph(
                            new UtilItem(morph.endermanID,morph.endermanDATA, morph.endermanName).getItem()
                            ,EndermanMorph.class
                            ,morph.endermanEnable),

                    //SLIME
                    new CustomMorph(
                            new UtilItem(morph.slimeID,morph.slimeDATA,morph.slimeName).getItem()
                            ,SlimeMorph.class
                            ,morph.slimeEnable),

                    //SPIDER
                    new CustomMorph(
                            new UtilItem(morph.spiderID,morph.spiderDATA,morph.spiderName).getItem()
                            ,SpiderMorph.class
                            ,morph.spiderEnable),

                    //ZOMBIE
                    new CustomMorph(
                            new UtilItem(morph.zombieID,morph.zombieDATA,morph.zombieName).getItem()
                            ,ZombieMorph.class
                            ,morph.zombieEnable)
            )
    );


    /**
     * The morph's owner, set before anything else in the constructor reads it.
     */
    protected Player player;
    /**
     * The ProdigyPlayer for player, through which the current morph is looked up, removed and
     * replaced.
     */
    protected ProdigyPlayer pp;
    /**
     * Null until a subclass calls setDisguise from setMorph; removeMorph only removes the disguise
     * when it has been set.
     */
    protected ProdigyDisguise disguise;
    /**
     * Stays null unless the subclass calls setUpdateTime.
     */
    protected UpdateType updateTime;


    /**
     * Worked cases: with no current morph, this morph is applied directly; with a PigMorph active,
     * new PigMorph(p) removes it and returns, so the new instance is never applied, registered or
     * stored; with a BlazeMorph active, the blaze is removed before the pig is applied. setMorph
     * runs inside this constructor, before the subclass's own field initialisers, so it must not
     * depend on them.
     */
    public ProdigyMorph(Player player) {
        this.player = player;

        pp = ProdigyPlayer.instanceOf(player);
        if(pp.getMorph() != null) {
            if(pp.getMorph().getClass().equals(this.getClass())) {
                // Same class: removing the current morph is the whole effect, so this works as a
                // toggle off.
                pp.getMorph().removeMorph();
                return;
            } else {
                pp.getMorph().removeMorph();
            }
        }

        setMorph();
        // Registering makes the subclass's @EventHandler methods live; removeMorph unregisters
        // them again.
        ProdigyGadget.getInstance().getServer().getPluginManager().registerEvents(this, ProdigyGadget.getInstance());

        pp.setMorph(this);
    }



    public abstract  void setMorph();

    public void removeMorph() {
        // Unregisters first so none of this instance's handlers react after the morph is dropped,
        // then removes the disguise and clears the player's morph slot.
        HandlerList.unregisterAll(this);
        if(disguise !=null) disguise.removeDisguise(true);
        pp.setMorph(null);
    }

    public void setDisguise(ProdigyDisguise disguise) {
        this.disguise = disguise;
    }

    /**
     * Empty by default; morphs without periodic behaviour, such as the enderman, keep it.
     */
    public void update() {}

    public void setUpdateTime(UpdateType updateTime) {
        this.updateTime = updateTime;
    }

    public UpdateType getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Returns the shared catalogue list itself, not a copy, so changes made through it are seen by
     * every caller.
     */
    public static List<CustomMorph> getList() {
        return list;
    }

}
