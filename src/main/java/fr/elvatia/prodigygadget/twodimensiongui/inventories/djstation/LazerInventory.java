/*
 * Builds the lazer-motion picker for a player at a DJ station. Seven buttons each, after
 * hasPermission, construct one lazer rotation object for the player and close the menu. The stop
 * item appears only when the player occupies a station that has a lazer animation. It calls
 * resetAnimation on that animation rather than clearing it. hasPermission refuses players without
 * a station with the notJoinedError message, then checks a permission under djstation and
 * animation named for the lazer.
 */
package fr.elvatia.prodigygadget.twodimensiongui.inventories.djstation;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.DjStationConfig;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.CircleLazerRotation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.ExtractRetractLazerRotation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.FlashLazerRotation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.LeftRightLazerRotation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.OctopusLazerRotation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.RandomLazerRotation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.UpDownLazerRotation;
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LazerInventory extends ProdigyInventory {

    /**
     * Read once at class load and shared by all instances.
     */
    private static DjStationConfig ds;

    static {
        ds = (DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig();
    }

    public LazerInventory(Player player) {
        super(player,  ds.invLazerName,  InventoryType.COSMETIC);
    }


    @Override
    protected void stopItem() {
        super.stopItem();
        // The chained lookups assume both the station and its lazer animation exist, which
        // initializeGUI checks before adding the stop item.
        DjStation.getDjStationsOccuped().get(this.player.getUniqueId()).getLazerAnimation().resetAnimation();
    }

    @Override
    protected void initializeGUI() {
        drawLines(core.glassesDATA);
        DjStation djStation = DjStation.getDjStationsOccuped().get(this.player.getUniqueId());
        // Both null checks matter: a player outside a station has no map entry, and a station
        // without a lazer animation has nothing to reset.
        if(djStation != null && djStation.getLazerAnimation() != null) addStopItem();

        ItemStack circleItem = new UtilItem(ds.circleID,  ds.circleDATA,  ds.circleName).getItem();
        ItemStack extractRetractItem = new UtilItem(ds.extractretractID,  ds.extractretractDATA,  ds.extractretractName).getItem();
        ItemStack flashItem = new UtilItem(ds.flashID,  ds.flashDATA,  ds.flashName).getItem();
        ItemStack leftRightItem = new UtilItem(ds.leftrightID,  ds.leftrightDATA,  ds.leftrightName).getItem();
        ItemStack octopusItem = new UtilItem(ds.octopusID,  ds.octopusDATA,  ds.octopusName).getItem();
        ItemStack randomItem = new UtilItem(ds.randomID,  ds.randomDATA,  ds.randomName).getItem();
        ItemStack upDownItem = new UtilItem(ds.updownID,  ds.updownDATA,  ds.updownName).getItem();

        // Rotation objects are only constructed and not kept, so any effect of the choice comes
        // from their constructors; list order is circle, extract-retract, flash, left-right,
        // octopus, random, up-down.
        this.getItems().addAll(Arrays.asList(new ClickableItem(circleItem,
                event ->{
                    if(hasPermission("circlelazer")) new CircleLazerRotation(this.player);
                    // Runs whether or not the permission passed, so a refused click still closes
                    // the menu.
                    closeGui();
                }),
                new ClickableItem(extractRetractItem,
                event -> {
                    if(hasPermission("extractretractlazer")) new ExtractRetractLazerRotation(this.player);
                    closeGui();
                }),
                new ClickableItem(flashItem,
                event -> {
                    if(hasPermission("flashlazer")) new FlashLazerRotation(this.player);
                    closeGui();
                }),
                new ClickableItem(leftRightItem,
                event -> {
                    if(hasPermission("leftrightlazer")) new LeftRightLazerRotation(this.player);
                    closeGui();
                }),
                new ClickableItem(octopusItem,
                event -> {
                    if(hasPermission("octopuslazer")) new OctopusLazerRotation(this.player);
                    closeGui();
                }),
                new ClickableItem(randomItem,
                event -> {
                    if(hasPermission("randomlazer")) new RandomLazerRotation(this.player);
                    closeGui();
                }),
                new ClickableItem(upDownItem,
                event ->{
                    if(hasPermission("updownlazer")) new UpDownLazerRotation(this.player);
                    closeGui();
                })));
    }


    /**
     * Permission names end in lazer, e.g. the circle button checks circlelazer under djstation and
     * animation. Station membership is tested first, so a player who has not joined gets the
     * notJoinedError message and no permission lookup is made.
     */
    private boolean hasPermission(String permission) {
        if(!DjStation.getDjStationsOccuped().containsKey(player.getUniqueId())) {
            player.sendMessage(CC.colored(ds.notJoinedError));
            return false;
        }
        return new Perm("djstation", "animation",permission).hasPermission(player);
    }
}
