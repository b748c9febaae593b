/*
 * Builds the paged COSMETIC menu of 18 gadgets. Each entry, when clicked, checks the player's
 * gadget permission for that name and creates the gadget only if it is granted. It then closes the
 * menu, which also clears the back history. When the player already has a gadget at build time, a
 * stop button at slot 40 removes it.
 */
package fr.elvatia.prodigygadget.twodimensiongui.inventories;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.GadgetConfig;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.BatblasterGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.BlackholeGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.ChristmastreeGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.DiscoballGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.EnderpearltravelGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.FlamethrowerGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.GhostattackGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.HumanbombGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.IceblasterGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.LuckymanGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.NyancatGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.PaintballgunGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.PartypopperGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.RainbowGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.RocketpigGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.SpacerocketGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.ThorinvocatorGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.TsunamiGadget;
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GadgetInventory extends ProdigyInventory {

    /**
     * Static because initializeGUI, which reads it, runs from the superclass constructor before
     * this class's instance fields are set.
     */
    private static GadgetConfig gadget = (GadgetConfig) ProdigyGadget.ConfigType.GADGET.getConfig();

    /**
     * Opened from CoreInventory, the superclass pushes that menu onto the history, so this menu
     * also gets a back button at slot 38.
     */
    public GadgetInventory(Player player) {
        // COSMETIC layout; with fewer than 22 entries no next-page button appears.
        super(player,  gadget.invGadgetName, InventoryType.COSMETIC);
    }
    /**
     * Run by the stop button; it expects pp.getGadget() to be non-null, which held when the menu
     * was built, because that is the only case in which the button is added.
     */
    @Override
    protected void stopItem() {
        super.stopItem();
        // Ends the active gadget; the button's own click handler then clears slot 40.
        pp.getGadget().remove();
    }

    @Override
    protected void initializeGUI() {

        // Checked once while building: a gadget started after this menu opened gets no stop button
        // until the menu is rebuilt.
        if (pp.getGadget() != null) {
            addStopItem();
        }

        // Frame panes cover none of the gadget slots 10-16, 19-25 and 28-31, and not slot 40.
        drawLines(gadget.glassColor);

        // Each icon comes from three config values sharing a prefix: material ID, data value and
        // display name.
        ItemStack batblasterItem = new UtilItem(gadget.batblasterID,
                gadget.batblasterDATA,
                gadget.batblasterName).getItem();


        ItemStack iceBlasterItem = new UtilItem(gadget.iceBlasterID,
                gadget.iceBlasterDATA,
                gadget.iceBlasterName).getItem();

        ItemStack paintballgunItem = new UtilItem(gadget.paintballgunID,
                gadget.paintballgunDATA,
                gadget.paintballgunName).getItem();

        ItemStack rocketpigItem = new UtilItem(gadget.rocketpigID,
                gadget.rocketpigDATA,
                gadget.rocketpigName).getItem();

        ItemStack tsunamiItem = new UtilItem(gadget.tsunamiID,
                gadget.tsunamiDATA,
                gadget.tsunamiName).getItem();

        ItemStack ghostattackItem = new UtilItem(gadget.ghostattackID,
                gadget.ghostattackDATA,
                gadget.ghostattackName).getItem();

        ItemStack enderpearlTravelItem = new UtilItem(gadget.enderpearlTravelID,
                gadget.enderpearlTravelDATA,
                gadget.enderpearlTravelName).getItem();

        ItemStack partyPopperItem = new UtilItem(gadget.partyPopperID,
                gadget.partyPopperDATA,
                gadget.partyPopperName).getItem();


        // Built here before nyanCat and flameThrower but listed after partyPopper, so discoball
        // shows at slot 20, flameThrower at 21 and nyanCat at 22.
        ItemStack discoballItem = new UtilItem(gadget.discoballID,
                gadget.discoballDATA,
                gadget.discoballName).getItem();


        ItemStack nyanCatItem = new UtilItem(gadget.nyanCatID,
                gadget.nyanCatDATA,
                gadget.nyanCatName).getItem();


        ItemStack flameThrowerItem = new UtilItem(gadget.flameThrowerID,
                gadget.flameThrowerDATA,
                gadget.flameThrowerName).getItem();

        ItemStack luckyManItem = new UtilItem(gadget.luckyManID,
                gadget.luckyManDATA,
                gadget.luckyManName).getItem();


        ItemStack rainbowItem = new UtilItem(gadget.rainbowID,
                gadget.rainbowDATA,
                gadget.rainbowName).getItem();

        ItemStack humanBombItem = new UtilItem(gadget.humanBombID,
                gadget.humanBombDATA,
                gadget.humanBombName).getItem();

        ItemStack christmasTreeItem = new UtilItem(gadget.christmasTreeID,
                gadget.christmasTreeDATA,
                gadget.christmasTreeName).getItem();


        ItemStack blackholeItem = new UtilItem(gadget.blackholeID,
                gadget.blackholeDATA,
                gadget.blackholeName).getItem();

        ItemStack thorInvocatorItem = new UtilItem(gadget.thorInvocatorID,
                gadget.thorInvocatorDATA,
                gadget.thorInvocatorName).getItem();

        ItemStack spaceRocketItem = new UtilItem(gadget.spaceRocketID,
                gadget.spaceRocketDATA,
                gadget.spaceRocketName).getItem();


        // List order decides slot order, not the order the items are built above. The 18 entries
        // fill 10-16, 19-25 and 28-31. Up to 21 fit on one page; a 22nd adds the next-page button
        // at slot 42.
        getItems().addAll(Arrays.asList(
                new ClickableItem(batblasterItem, (event) -> {
                    // Without the permission no gadget is made here, yet the menu still closes.
                    // The check runs on each click, so a permission change applies without
                    // rebuilding the menu.
                    if (new Perm("gadget", "batblaster").hasPermission(player)) new BatblasterGadget(player);
                    // Closes the view and clears the player's history and current menu after the
                    // gadget, if any, was created.
                    closeGui();
                }),
                new ClickableItem(iceBlasterItem, (event) -> {
                    if (new Perm("gadget", "iceblaster").hasPermission(player)) new IceblasterGadget(player);
                    closeGui();
                }),
                new ClickableItem(paintballgunItem, (event) -> {
                    if (new Perm("gadget", "paintballgun").hasPermission(player)) new PaintballgunGadget(player);
                    closeGui();
                }),
                new ClickableItem(rocketpigItem, (event) -> {
                    if (new Perm("gadget", "rocketpig").hasPermission(player)) new RocketpigGadget(player);
                    closeGui();
                }),
                new ClickableItem(tsunamiItem, (event) -> {
                    if (new Perm("gadget", "tsunami").hasPermission(player)) new TsunamiGadget(player);
                    closeGui();
                }),
                new ClickableItem(ghostattackItem, (event) -> {
                    if (new Perm("gadget", "ghostattack").hasPermission(player)) new GhostattackGadget(player);
                    closeGui();
                }),
                new ClickableItem(enderpearlTravelItem, (event) -> {
                    // The second Perm argument is the lower-case gadget name, as in every other
                    // entry.
                    if (new Perm("gadget", "enderpearltravel").hasPermission(player)) new EnderpearltravelGadget(player);
                    closeGui();
                }),
                new ClickableItem(partyPopperItem, (event) -> {
                    if (new Perm("gadget", "partypopper").hasPermission(player)) new PartypopperGadget(player);
                    closeGui();
                }),
                new ClickableItem(discoballItem, (event) -> {
                    if (new Perm("gadget", "discoball").hasPermission(player)) new DiscoballGadget(player);
                    closeGui();
                }),
                new ClickableItem(flameThrowerItem, (event) -> {
                    if (new Perm("gadget", "flamethrower").hasPermission(player)) new FlamethrowerGadget(player);
                    closeGui();
                }),
                new ClickableItem(nyanCatItem, (event) -> {
                    if (new Perm("gadget", "nyancat").hasPermission(player)) new NyancatGadget(player);
                    // Nyan cat, list index 10, follows flameThrower, the reverse of the build
                    // order above.
                    closeGui();
                }),
                new ClickableItem(luckyManItem, (event) -> {
                    if (new Perm("gadget", "luckyman").hasPermission(player)) new LuckymanGadget(player);
                    closeGui();
                }),
                new ClickableItem(rainbowItem, (event) -> {
                    if (new Perm("gadget", "rainbow").hasPermission(player)) new RainbowGadget(player);
                    closeGui();
                }),
                new ClickableItem(humanBombItem, (event) -> {
                    if (new Perm("gadget", "humanbomb").hasPermission(player)) new HumanbombGadget(player);
                    closeGui();
                }),
                new ClickableItem(christmasTreeItem, (event) -> {
                    // Christmas tree, list index 14, is the first item of the third row, so it
                    // sits at slot 28.
                    if (new Perm("gadget", "christmastree").hasPermission(player)) new ChristmastreeGadget(player);
                    closeGui();
                }),
                new ClickableItem(blackholeItem, (event) -> {
                    if (new Perm("gadget", "blackhole").hasPermission(player)) new BlackholeGadget(player);
                    closeGui();
                }),
                new ClickableItem(thorInvocatorItem, (event) -> {
                    if (new Perm("gadget", "thorinvocator").hasPermission(player)) new ThorinvocatorGadget(player);
                    // Thor invocator, list index 16, is at slot 30.
                    closeGui();
                }),
                new ClickableItem(spaceRocketItem, (event) -> {
                    // Space rocket, list index 17, comes last and lands at slot 31; slots 32-34 of
                    // that row stay empty.
                    if (new Perm("gadget", "spacerocket").hasPermission(player)) new SpacerocketGadget(player);
                    closeGui();
                })

        ));

    }


}
