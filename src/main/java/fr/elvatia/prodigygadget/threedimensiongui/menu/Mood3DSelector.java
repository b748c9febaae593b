/*
 * Fills the mood menu with one item per enabled mood, plus a stop item if the player already has a
 * mood. A click checks the mood permission for an id derived from the mood's class name, then
 * closes the player's GUI and starts the mood by reflection through its Player constructor.
 */
package fr.elvatia.prodigygadget.threedimensiongui.menu;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.MoodConfig;
import fr.elvatia.prodigygadget.cosmetics.mood.ProdigyMood;
import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.threedimensiongui.ThreeDimensionGUI;
import fr.elvatia.prodigygadget.threedimensiongui.item.InteractableItem;
import fr.elvatia.prodigygadget.threedimensiongui.item.Item3D;
import fr.elvatia.prodigygadget.utils.Perm;

import org.bukkit.entity.Player;

public class Mood3DSelector extends ThreeDimensionGUI {
    private static MoodConfig mood = (MoodConfig) ProdigyGadget.ConfigType.MOOD.getConfig();

    public Mood3DSelector(Player player) {
        super(player, mood.invMoodName,true);
    }


    @Override
    protected void stopItem() {
        super.stopItem();
        // Assumes a mood is set, as it was when the stop item was added.
        pp.getMood().stopMood();
    }

    @Override
    public void initializeGUI() {
        // Captured by each click action, so clicks close the GUI registered for the player when
        // this menu was built.
        ThreeDimensionGUI instance = ProdigyPlayer.instanceOf(player).getThreeDimensionGUI();
        if (pp.getMood() != null) {
            addStopItem();
        }

        ProdigyMood.getList().stream().filter(mood -> mood.isEnable()).forEach(mood -> getItems().add(new InteractableItem(new Item3D(player, mood.getItem()),item -> {

            // The id is the lower-cased class name with every "mood" removed, so SadMood checks
            // "sad".
            if(hasPerm(mood.getMoodClass().getSimpleName().toLowerCase().replace("mood", ""))) {
                instance.closeGui(false);
                Reflection.getConstructor(mood.getMoodClass(), Player.class).invoke(player);

            }
        })));


    }

    private boolean hasPerm(String id) {
        return new Perm("mood", id).hasPermission(player);
    }
}
