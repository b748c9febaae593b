/*
 * Offers a menu of seven mob morphs, each shown as a plain item whose id, data value and name come
 * from the morph configuration. initializeGUI adds a stop button only if a morph is active, draws
 * the glass lines, then appends one handler per morph. Each handler checks a "morph" permission,
 * creates the morph for the player if allowed, and closes the menu. stopItem removes the active
 * morph through the inherited pp holder.
 */
package fr.elvatia.prodigygadget.twodimensiongui.inventories;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.MorphConfig;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.BlazeMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.ElectrifiedcreeperMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.EndermanMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.PigMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.SlimeMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.SpiderMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.ZombieMorph;
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MorphInventory extends ProdigyInventory {


    /**
     * The config is captured once, at class initialisation, and shared by all instances. Being
     * static lets the constructor pass invMorphName to super().
     */
    private static MorphConfig morph = (MorphConfig) ProdigyGadget.ConfigType.MORPH.getConfig();

    public MorphInventory(Player player) {
        super(player,morph.invMorphName, ProdigyInventory.InventoryType.COSMETIC);
    }

    /**
     * removeMorph is called on getMorph() without a null check. It relies on the stop button
     * existing only while a morph is active.
     */
    @Override
    protected void stopItem() {
        super.stopItem();
        pp.getMorph().removeMorph();
    }

    /**
     * Unlike the mood and pet menus, this override is public.
     */
    @Override
    public void initializeGUI() {
        // With no active morph there is no stop button, so stopItem cannot reach a null morph.
        if(pp.getMorph() != null) {
            addStopItem();
        }
        drawLines(morph.glassColor);
        // Each icon is built from three config values: the id, the data value and the display
        // name.
        ItemStack blaze = new UtilItem(morph.blazeID, morph.blazeDATA, morph.blazeName).getItem();
        ItemStack pig = new UtilItem(morph.pigID, morph.pigDATA, morph.pigName).getItem();
        ItemStack enderman = new UtilItem(morph.endermanID, morph.endermanDATA, morph.endermanName).getItem();
        ItemStack slime = new UtilItem(morph.slimeID, morph.slimeDATA, morph.slimeName).getItem();
        ItemStack zombie = new UtilItem(morph.zombieID, morph.zombieDATA, morph.zombieName).getItem();
        ItemStack electriccreeper = new UtilItem(morph.electricCreeperID, morph.electricCreeperDATA, morph.electricCreeperName).getItem();
        ItemStack spider = new UtilItem(morph.spiderID, morph.spiderDATA, morph.spiderName).getItem();




        getItems().addAll(Arrays.asList(
                new ClickableItem(blaze, event -> {
                    if(hasPerm("blaze"))
                        new BlazeMorph(player);
                    closeGui();
                }),
                new ClickableItem(pig, event -> {
                    if(hasPerm("pig"))
                        new PigMorph(player);
                    closeGui();
                }),
                new ClickableItem(enderman, event -> {
                    if(hasPerm("enderman"))
                        new EndermanMorph(player);
                    closeGui();
                }),
                new ClickableItem(slime, event -> {
                    if(hasPerm("slime"))
                        new SlimeMorph(player);
                    closeGui();
                }),
                new ClickableItem(zombie, event -> {
                    if(hasPerm("zombie"))
                        new ZombieMorph(player);
                    closeGui();
                }),
                new ClickableItem(electriccreeper, event -> {
                    // The item variable is electriccreeper, but the permission key is
                    // "electrifiedcreeper" and the class is ElectrifiedcreeperMorph, so grants
                    // must use the longer key.
                    if(hasPerm("electrifiedcreeper"))
                        new ElectrifiedcreeperMorph(player);
                    closeGui();
                }),
                new ClickableItem(spider, event -> {
                    if(hasPerm("spider"))
                        new SpiderMorph(player);
                    closeGui();
                })


        ));


    }

    /**
     * The permission category is "morph", paired with the key passed in by each handler.
     */
    private boolean hasPerm(String perm) {
        return new Perm("morph",perm).hasPermission(player);
    }

}
