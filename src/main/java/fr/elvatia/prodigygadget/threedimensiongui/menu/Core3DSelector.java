/*
 * Builds the top-level 3D menu, with one icon per cosmetic category that opens that category's
 * selector for the same player. Icon ids, data values, names and on/off switches all come from the
 * shared core config; the mood icon is a skull with a fixed texture instead.
 */
package fr.elvatia.prodigygadget.threedimensiongui.menu;

import fr.elvatia.prodigygadget.threedimensiongui.ThreeDimensionGUI;
import fr.elvatia.prodigygadget.threedimensiongui.item.InteractableItem;
import fr.elvatia.prodigygadget.threedimensiongui.item.Item3D;
import fr.elvatia.prodigygadget.threedimensiongui.menu.particles.Particles3DSelector;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.UtilItem;

import org.bukkit.entity.Player;

//defining the main menu items and the sub menu each one opens
public class Core3DSelector extends ThreeDimensionGUI {

    public Core3DSelector(Player p) {
        // Passes false, as Particles3DSelector does, while the other category selectors pass true.
        super(p,core.invCoreName, false);
    }


    @Override
    public void initializeGUI() {

        // All five icons are built on every call, even those whose switch is off and which are
        // then never added.
        Item3D particleitem = new Item3D(player, new UtilItem(core.itemparticleID, core.itemparticleDATA, core.itemparticleName).getItem());
        Item3D morphitem  = new Item3D(player , new UtilItem(core.itemmorphID, core.itemmorphDATA, core.itemmorphName).getItem());
        Item3D petitem  = new Item3D(player, new UtilItem(core.itempetID, core.itempetDATA, core.itempetName).getItem());
        Item3D gadgetitem = new Item3D(player, new UtilItem(core.itemgadgetID, core.itemgadgetDATA, core.itemgadgetName).getItem());
        // Unlike the other four, this icon takes no id or data value from config, only its name.
        Item3D moodItem = new Item3D(player, UtilItem.getSkull(Head.HAPPY.getTexture(), core.itemmoodName));




        // Only items whose switch is on are added, in this order. Each click builds a new sub-menu
        // for the same player and opens it.
        if (core.itemparticleEnable)
                getItems().add(new InteractableItem(particleitem,item ->
                new Particles3DSelector(player).openGui()));


        if (core.itemmorphEnable)
                getItems().add(new InteractableItem(morphitem, item ->
                        new Morph3DSelector(player).openGui()));


        if (core.itempetEnable)
                getItems().add(new InteractableItem(petitem, item ->
                        new Pet3DSelector(player).openGui()));


        if (core.itemgadgetEnable)
                getItems().add(new InteractableItem(gadgetitem, item ->
                        new Gadget3DSelector(player).openGui()));


        // As with the others, the sub-menu is created only when the icon is clicked, not when this
        // menu is built.
        if (core.itemmoodEnable)
                getItems().add(new InteractableItem(moodItem, item ->
                        new Mood3DSelector(player).openGui()));


    }
}
