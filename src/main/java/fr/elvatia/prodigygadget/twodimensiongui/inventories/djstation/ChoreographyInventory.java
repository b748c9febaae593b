/*
 * Builds the choreography picker for a player at a DJ station. Six buttons, each gated by
 * hasPermission, create one choreography object for the player and then close the menu. The stop
 * item clears the station's choreography by setting it to null. It is offered only when the player
 * occupies a station that already has a choreography. hasPermission refuses players without a
 * station with a message, then checks a permission under djstation and animation named for the
 * chosen choreography.
 */
package fr.elvatia.prodigygadget.twodimensiongui.inventories.djstation;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.DjStationConfig;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies.CrazyChoreography;
import fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies.HandsInTheSkyChoreography;
import fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies.JumpAroundChoreography;
import fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies.PutYourHandsUpChoreography;
import fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies.ScratchChoreography;
import fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies.SlowHandDanceChoreography;
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ChoreographyInventory extends ProdigyInventory {

    /**
     * Read once at class load and shared by all instances.
     */
    private static DjStationConfig ds;

    static {
        ds = (DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig();
    }

    public ChoreographyInventory(Player player) {
        super(player,  ds.invChoreographyName,  InventoryType.COSMETIC);
    }


    @Override
    protected void stopItem() {
        super.stopItem();
        // Assumes the player still occupies a station; initializeGUI shows the stop item only when
        // the map holds one with a choreography set.
        DjStation.getDjStationsOccuped().get(this.player.getUniqueId()).setChoreography(null);
    }

    protected void initializeGUI() {
        drawLines(core.glassesDATA);
        DjStation djStation = DjStation.getDjStationsOccuped().get(this.player.getUniqueId());
        // Both checks matter: a player who has not joined has no map entry, and with no
        // choreography set there is nothing to stop.
        if(djStation != null && djStation.getChoreography() != null) addStopItem();

        ItemStack crazyItem = new UtilItem(ds.crazyID,  ds.crazyDATA,  ds.crazyName).getItem();
        ItemStack handsInTheSkyItem = new UtilItem(ds.handsintheskyID,  ds.handsintheskyDATA,  ds.handsintheskyName).getItem();
        ItemStack jumpAroundItem = new UtilItem(ds.jumparoundID,  ds.jumparoundDATA,  ds.jumparoundName).getItem();
        ItemStack putYourHandsUpItem = new UtilItem(ds.putyourhandsupID,  ds.putyourhandsupDATA,  ds.putyourhandsupName).getItem();
        ItemStack scratchItem = new UtilItem(ds.scratchID,  ds.scratchDATA,  ds.scratchName).getItem();
        ItemStack slowHandDanceItem = new UtilItem(ds.slowhanddanceID,  ds.slowhanddanceDATA,  ds.slowhanddanceName).getItem();

        // Each choreography is only constructed, and the object is not kept, so any effect of
        // choosing one comes from its constructor; no start method is called, unlike in the
        // animation menu.
        this.getItems().addAll(Arrays.asList(new ClickableItem(crazyItem,
                event -> {
                    // closeGui runs even when the permission check fails, so a refused click still
                    // closes the menu.
                    if(hasPermission("crazychoreography"))new CrazyChoreography(this.player);
                    closeGui();

                }),
                new ClickableItem(handsInTheSkyItem,
                event -> {
                    if(hasPermission("handsintheskychoreography"))new HandsInTheSkyChoreography(this.player);
                    closeGui();
                }),
                new ClickableItem(jumpAroundItem,
                event -> {
                    if(hasPermission("jumparoundchoreography"))new JumpAroundChoreography(this.player);
                    closeGui();
                }),
                new ClickableItem(putYourHandsUpItem,
                event -> {
                    if(hasPermission("putyourhandsupchoreography")) new PutYourHandsUpChoreography(this.player);
                    closeGui();
                }),
                new ClickableItem(scratchItem,
                event -> {
                    if(hasPermission("scratchchoreography"))  new ScratchChoreography(this.player);
                    closeGui();
                }),
                new ClickableItem(slowHandDanceItem,
                event -> {
                    if(hasPermission("slowhanddancechoreography"))new SlowHandDanceChoreography(this.player);
                    closeGui();

                })));
    }

    /**
     * Same two steps as the animation menu: station membership first, with the notJoinedError
     * message on failure, then Perm built from djstation, animation and a name ending in
     * choreography, e.g. crazychoreography for the first button.
     */
    private boolean hasPermission(String permission) {
        if(!DjStation.getDjStationsOccuped().containsKey(player.getUniqueId())) {
            player.sendMessage(CC.colored(ds.notJoinedError));
            return false;
        }
        return new Perm("djstation", "animation", permission).hasPermission(player);
    }
}
