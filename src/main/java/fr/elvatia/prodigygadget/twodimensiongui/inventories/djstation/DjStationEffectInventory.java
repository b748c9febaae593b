/*
 * Builds the top-level DJ station menu, opened as InventoryType.MAIN while its submenus use
 * COSMETIC. Five buttons each open a fresh animation, lazer, choreography, music or DJ-type
 * submenu for the same player. A stop item appears only when the player occupies a station; using
 * it resets that whole station and closes the menu.
 */
package fr.elvatia.prodigygadget.twodimensiongui.inventories.djstation;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.DjStationConfig;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class DjStationEffectInventory  extends ProdigyInventory {


    private static DjStationConfig ds;

    static {
        ds = (DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig();
    }

    public DjStationEffectInventory(Player player) {
        super(player,  ds.invDjstationName,  InventoryType.MAIN);
    }


    protected void stopItem() {
        super.stopItem();
        // Resets the whole station rather than one effect; the lookup assumes a map entry exists,
        // which initializeGUI ensures by adding the stop item only in that case.
        DjStation.getDjStationsOccuped().get(player.getUniqueId()).reset();
        this.closeGui();
    }

    @Override
    protected void initializeGUI() {
        drawLines(core.glassesDATA);
        if(DjStation.getDjStationsOccuped().containsKey(this.player.getUniqueId())) addStopItem();

        ItemStack animationItem = new UtilItem(ds.animationID,  ds.animationDATA,  ds.animationName).getItem();
        ItemStack lazerItem = new UtilItem(ds.lazerID,  ds.lazerDATA,  ds.lazerName).getItem();
        ItemStack choreographyItem = new UtilItem(ds.choreographyID,  ds.choreographyDATA,  ds.choreographyName).getItem();
        ItemStack musicItem = new UtilItem(ds.musicID,  ds.musicDATA,  ds.musicName).getItem();
        ItemStack djTypeItem = new UtilItem(ds.djtypeID,  ds.djtypeDATA,  ds.djtypeName).getItem();


        // No permission or join check happens here; each submenu does its own, and a new inventory
        // object is built on every click.
        this.getItems().addAll(Arrays.asList(new ClickableItem(animationItem,
                event -> new AnimationInventory(player).openGui()),
                new ClickableItem(lazerItem,
                event -> new LazerInventory(player).openGui()),
                new ClickableItem(choreographyItem,
                event ->new ChoreographyInventory(player).openGui()),
                new ClickableItem(musicItem,
                event -> new MusicInventory(player).openGui()),
                new ClickableItem(djTypeItem,
                event -> new DjTypeInventory(player).openGui())));

    }
}
