/*
 * Builds the top-level MAIN menu: a framed grid whose entries, each shown only when its config
 * switch is on, open the gadget, particle, pet, morph or mood menu.
 */
package fr.elvatia.prodigygadget.twodimensiongui.inventories;

import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.twodimensiongui.inventories.particles.ParticleInventory;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.UtilItem;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CoreInventory extends ProdigyInventory {


    public CoreInventory(Player player) {
        // MAIN places the enabled entries from slot 20; at most five exist, so they end by slot
        // 24.
        super(player,core.invCoreName, InventoryType.MAIN);

    }


    @Override
    protected void initializeGUI() {
        // Frame panes go in first; the entry slots 20-24 are never part of the frame.
        drawLines(core.glassesDATA);

        ItemStack gadget = new UtilItem(core.itemgadgetID,
                core.itemgadgetDATA,
                core.itemgadgetName).getItem();

        ItemStack particle = new UtilItem(core.itemparticleID,
                core.itemparticleDATA,
                core.itemparticleName).getItem();

        ItemStack pet = new UtilItem(core.itempetID,
                core.itempetDATA,
                core.itempetName).getItem();


        ItemStack morph = new UtilItem(core.itemmorphID,
                core.itemmorphDATA,
                core.itemmorphName).getItem();

        // Mood's icon is a skull built from a head texture, so it takes no config ID or DATA, only
        // a name.
        ItemStack mood = UtilItem.getSkull(Head.HAPPY.getTexture(),core.itemmoodName);

        // Only entries whose switch is on are shown, in consecutive slots from 20 in this order:
        // gadgets, particles, pets, morphs, mood.
        if (core.itemgadgetEnable)
                getItems().add(new ClickableItem(gadget, (event) -> {

                    // Building the submenu while this menu is current pushes CoreInventory onto
                    // the history, which gives the submenu a back button leading here.
                    new GadgetInventory(player).openGui();

                }));

        if (core.itemparticleEnable)
                getItems().add(new ClickableItem(particle, (event) -> {

                    new ParticleInventory(player).openGui();

                }));

        if (core.itempetEnable)
                getItems().add(new ClickableItem(pet, (event) -> {

                    new PetInventory(player).openGui();

                }));

        if (core.itemmorphEnable)
                getItems().add(new ClickableItem(morph, (event) -> {

                    new MorphInventory(player).openGui();

                }));


        if (core.itemmoodEnable)
                getItems().add(new ClickableItem(mood, (event) -> {

                    new MoodInventory(player).openGui();

                    }
                ));

    }
}
