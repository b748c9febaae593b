/*
 * Builds the animation picker menu for a player at a DJ station. initializeGUI draws the glass
 * border, adds the stop item and six animation buttons made from DjStationConfig values. Each
 * button runs through hasPermission before starting its animation. hasPermission first requires
 * the player's UUID to be in DjStation.getDjStationsOccuped(), then checks a djstation/animation
 * permission named for that button. The stop item tears down every animation on the player's
 * station, and every button closes the menu whether or not its animation started.
 */
package fr.elvatia.prodigygadget.twodimensiongui.inventories.djstation;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.DjStationConfig;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.DancerAnimation;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.EveryoneJumpAnimation;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.ParticleAroundAnimation;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.PlatiniumAnimation;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.RainbowAnimation;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.VinylAnimation;
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AnimationInventory extends ProdigyInventory {

    /**
     * Shared by every instance and read once when the class loads, so all animation menus use the
     * same config object.
     */
    private static DjStationConfig ds;

    static {
        ds = (DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig();
    }

    public AnimationInventory(Player player) {
        super(player,  ds.invAnimationName,  InventoryType.COSMETIC);
    }

    @Override
    protected void stopItem() {
        super.stopItem();
        DjStation djStation = DjStation.getDjStationsOccuped().get(this.player.getUniqueId());
        // the stop item is always shown, even when the player has not joined a station
        if (djStation == null) return;
        // removeIf with a predicate that always returns true empties the list, and the predicate
        // calls removeAnimation on each entry as it goes, so every animation is torn down and
        // dropped in one pass.
        djStation.getAnimations().removeIf(animation -> {
            animation.removeAnimation();
            return true;
        });
    }

    protected void initializeGUI() {
        drawLines(core.glassesDATA);
        // Added with no condition, unlike the lazer and choreography menus; stopItem copes with a
        // player who has no station by returning early.
        addStopItem();
        ItemStack dancersItem = new UtilItem(ds.dancersID,  ds.dancersDATA,  ds.dancersName).getItem();
        ItemStack everyoneJumpItem = new UtilItem(ds.everyonejumpID,  ds.everyonejumpDATA,  ds.everyonejumpName).getItem();
        ItemStack particleAroundItem = new UtilItem(ds.particlearroundID,  ds.particlearroundDATA,  ds.particlearroundName).getItem();
        ItemStack vinylItem = new UtilItem(ds.vinylID,  ds.vinylDATA,  ds.vinylName).getItem();
        ItemStack rainbowItem = new UtilItem(ds.rainbowID,  ds.rainbowDATA,  ds.rainbowName).getItem();
        ItemStack platiniumItem = new UtilItem(ds.platiniumID,  ds.platiniumDATA,  ds.platiniumName).getItem();

        // List order is dancers, everyone-jump, particle-around, platinium, vinyl, rainbow:
        // platinium comes before vinyl here even though its item is built after.
        this.getItems().addAll(Arrays.asList(new ClickableItem(dancersItem,
                event ->{

                    // A new animation object is made for each click and started at once; when
                    // hasPermission fails nothing is created, but closeGui still runs.
                    if(hasPermission("dancer")) new DancerAnimation(player).startAnimation();
                    closeGui();
                }),
                new ClickableItem(everyoneJumpItem,
                event ->{

                    if(hasPermission("everyonejump"))new EveryoneJumpAnimation(player).startAnimation();
                    closeGui();
                }),
                new ClickableItem(particleAroundItem,
                event ->{
                    if(hasPermission("particlearound"))new ParticleAroundAnimation(player).startAnimation();
                    closeGui();
                }),
                new ClickableItem(platiniumItem,
                event ->{

                    if(hasPermission("platinium"))new PlatiniumAnimation(player).startAnimation();
                    closeGui();

                }),
                new ClickableItem(vinylItem,
                event -> {
                    if(hasPermission("vinyl"))new VinylAnimation(player).startAnimation();
                    closeGui();
                }),
                new ClickableItem(rainbowItem,
                event -> {

                    if(hasPermission("rainbow")) new RainbowAnimation(player).startAnimation();
                    closeGui();
                })));
    }

    /**
     * Membership is tested first, so a player who holds the permission but occupies no station is
     * refused with the notJoinedError message and Perm is never consulted. Otherwise the result is
     * whatever Perm reports for djstation, animation and the given name, and no message is sent
     * here on refusal.
     */
    private boolean hasPermission(String permission) {

        if(!DjStation.getDjStationsOccuped().containsKey(player.getUniqueId())) {
            player.sendMessage(CC.colored(ds.notJoinedError));
            return false;
        }
        return new Perm("djstation", "animation",permission).hasPermission(player);
    }

}
