/*
 * Fills the morph menu with one item per enabled morph, plus a stop item if the player already has
 * a morph. A click checks the morph permission for an id derived from the class name, then closes
 * the player's GUI and applies the morph by reflection through its Player constructor; without
 * permission nothing happens.
 */
package fr.elvatia.prodigygadget.threedimensiongui.menu;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.MorphConfig;
import fr.elvatia.prodigygadget.cosmetics.morph.ProdigyMorph;
import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.threedimensiongui.ThreeDimensionGUI;
import fr.elvatia.prodigygadget.threedimensiongui.item.InteractableItem;
import fr.elvatia.prodigygadget.threedimensiongui.item.Item3D;
import fr.elvatia.prodigygadget.utils.Perm;

import org.bukkit.entity.Player;

public class Morph3DSelector extends ThreeDimensionGUI {

    private static MorphConfig morph = (MorphConfig) ProdigyGadget.ConfigType.MORPH.getConfig();


    public Morph3DSelector(Player player) {
        super(player, morph.invMorphName,  true);
    }

    @Override
    protected void stopItem() {
        super.stopItem();
        // Assumes a morph is set, as it was when the stop item was added.
        pp.getMorph().removeMorph();
    }


    @Override
    public void initializeGUI() {
        // Captured by each click action, so clicks close the GUI registered for the player when
        // this menu was built.
        ThreeDimensionGUI instance = ProdigyPlayer.instanceOf(player).getThreeDimensionGUI();
        if (pp.getMorph() != null) {
            addStopItem();
        }

        ProdigyMorph.getList().stream().filter(morph -> morph.isEnable()).forEach(morph -> getItems().add(new InteractableItem(new Item3D(player, morph.getItem()),item -> {
            // The id is the lower-cased class name with "morph" removed, so PigMorph checks "pig".
            if(hasPerm(morph.getMorphClass().getSimpleName().toLowerCase().replace("morph", ""))) {
                instance.closeGui(false);
                // Needs a constructor on the morph class taking only a Player.
                Reflection.getConstructor(morph.getMorphClass(), Player.class).invoke(player);
            }

        })));
    }


    private boolean hasPerm(String id) {
        return new Perm("morph", id).hasPermission(player);
    }


}
