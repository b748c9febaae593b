/*
 * Fills the gadget menu with one item per enabled gadget, plus a stop item if the player already
 * has one. A permitted click closes the player's GUI and builds the gadget by reflection through
 * its Player constructor; an unpermitted click does nothing. stopItem also removes the active
 * gadget.
 */
package fr.elvatia.prodigygadget.threedimensiongui.menu;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.GadgetConfig;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.threedimensiongui.ThreeDimensionGUI;
import fr.elvatia.prodigygadget.threedimensiongui.item.InteractableItem;
import fr.elvatia.prodigygadget.threedimensiongui.item.Item3D;
import fr.elvatia.prodigygadget.utils.Perm;

import org.bukkit.entity.Player;

//filling the gadget menu with the gadget items
public class Gadget3DSelector extends ThreeDimensionGUI {

    private static GadgetConfig gadget = (GadgetConfig) ProdigyGadget.ConfigType.GADGET.getConfig();


    public Gadget3DSelector(Player player) {
        super(player, gadget.invGadgetName, true);
    }

    @Override
    protected void stopItem() {
        super.stopItem();
        // Assumes a gadget is set, as it was when the stop item was added.
        pp.getGadget().remove();
    }


    @Override
    public void initializeGUI() {
        // Fetched once at build time and captured by every click action, so a click closes the GUI
        // registered for the player when this menu was built.
        ThreeDimensionGUI instance = ProdigyPlayer.instanceOf(player).getThreeDimensionGUI();
        if (pp.getGadget() != null) {
            addStopItem();
        }

        // Inside these lambdas, gadget names each IGadget, not the static config field.
        IGadget.getList().stream().filter(gadget -> gadget.isEnable()).forEach(gadget -> getItems().add(new InteractableItem(new Item3D(player, gadget.getItem()),item -> {

            // The permission id is the lower-cased class name with "gadget" removed, so
            // RocketpigGadget checks "rocketpig".
            if(hasPermission(gadget.getGadgetClass().getSimpleName().toLowerCase().replace("gadget", ""))) {
                instance.closeGui(false);
                Reflection.getConstructor(gadget.getGadgetClass(), Player.class).invoke(player);
            }
        })));



    }

    private boolean hasPermission(String id) {
        return new Perm("gadget", id).hasPermission(player);
    }


}
