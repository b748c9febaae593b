/*
 * Builds the menu for picking a DJ type. Each of six skull buttons first checks the
 * djstation/djtype permission for its type. If that passes, it resets any station the player
 * already occupies and then constructs a new DjStation with the matching DJType. Unlike the other
 * DJ menus there is no join check and no stop item, so a player without a station can pick a type
 * here. Every button closes the menu afterward, whether or not the permission passed.
 */
package fr.elvatia.prodigygadget.twodimensiongui.inventories.djstation;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.DjStationConfig;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.DJType;
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class DjTypeInventory extends ProdigyInventory {


    private static DjStationConfig ds;

    static {
        ds = (DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig();
    }


    public DjTypeInventory(Player player) {
        super(player,  ds.invDjName,  InventoryType.COSMETIC);
    }



    @Override
    protected void initializeGUI() {
        drawLines(core.glassesDATA);
        // Skull items take their textures from Head and only their display names from the config,
        // while the other DJ menus read item id and data values from it.
        ItemStack devilSkull = UtilItem.getSkull( Head.DEVIL.getTexture(),  ds.djdevilName);
        ItemStack angelSkull = UtilItem.getSkull(Head.ANGEL.getTexture(),  ds.djangelName);
        ItemStack notchSkull = UtilItem.getSkull(Head.NOTCH.getTexture(),  ds.djnotchName);
        ItemStack santaSkull = UtilItem.getSkull(Head.SANTA.getTexture(),  ds.djsantaName);
        ItemStack astronautSkull = UtilItem.getSkull(Head.ASTRONAUT.getTexture(),  ds.djastronautName);
        ItemStack witchSkull = UtilItem.getSkull(Head.WITCH.getTexture(),  ds.djwitchName);


        // Button order is devil, angel, notch, santa, astronaut, witch.
        this.getItems().addAll(Arrays.asList(new ClickableItem(devilSkull,
                event ->{
                    // Permission is checked before anything else, so a refused player keeps their
                    // current station untouched.
                    if(hasPermission("devil")) {
                        // The reset comes before construction so the player's old station is
                        // cleared before the new one is made; the new DjStation object is not
                        // stored in this class.
                        if( DjStation.getDjStationsOccuped().containsKey(player.getUniqueId()))
                            DjStation.getDjStationsOccuped().get(this.player.getUniqueId()).reset();
                        new DjStation(this.player, DJType.DEVIL);
                    }
                    // Runs outside the permission branch, so the menu closes on refused clicks
                    // too.
                    closeGui();

                }),
                new ClickableItem(angelSkull,
                event ->{
                    if(hasPermission("angel")) {
                        if( DjStation.getDjStationsOccuped().containsKey(player.getUniqueId()))
                            DjStation.getDjStationsOccuped().get(this.player.getUniqueId()).reset();
                        new DjStation(this.player, DJType.ANGEL);
                    }
                    closeGui();
                }),
                new ClickableItem(notchSkull,
                event -> {
                    if(hasPermission("notch")) {
                        if( DjStation.getDjStationsOccuped().containsKey(player.getUniqueId()))
                            DjStation.getDjStationsOccuped().get(this.player.getUniqueId()).reset();
                        new DjStation(this.player, DJType.NOTCH);
                    }
                    closeGui();
                }),
                new ClickableItem(santaSkull,
                event -> {
                    if(hasPermission("santa")) {
                        if( DjStation.getDjStationsOccuped().containsKey(player.getUniqueId()))
                            DjStation.getDjStationsOccuped().get(this.player.getUniqueId()).reset();
                        new DjStation(this.player, DJType.SANTA);
                    }
                    closeGui();
                }),
                new ClickableItem(astronautSkull,
                event -> {
                    if(hasPermission("astronaut")) {
                        if( DjStation.getDjStationsOccuped().containsKey(player.getUniqueId()))
                            DjStation.getDjStationsOccuped().get(this.player.getUniqueId()).reset();
                        new DjStation(this.player, DJType.ASTRONAUT);
                    }
                    closeGui();
                }),
                new ClickableItem(witchSkull,
                event -> {
                    if(hasPermission("witch")) {
                        if( DjStation.getDjStationsOccuped().containsKey(player.getUniqueId()))
                            DjStation.getDjStationsOccuped().get(this.player.getUniqueId()).reset();
                        new DjStation(this.player, DJType.WITCH);
                    }
                    closeGui();
                })));
    }

    /**
     * Checks only Perm for djstation, djtype and the type name; no station membership is required,
     * unlike the helpers of the other DJ menus.
     */
    private boolean hasPermission(String permission) {
        return  new Perm("djstation", "djtype",permission).hasPermission(player);
    }
}
