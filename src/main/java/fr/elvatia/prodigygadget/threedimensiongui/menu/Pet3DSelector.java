/*
 * Fills the pet menu with one item per enabled pet, plus a stop item if the player already has a
 * pet. A click checks the pet permission for an id derived from the class name, then closes the
 * player's GUI and spawns the pet by reflection through its Player constructor; without permission
 * nothing happens.
 */
package fr.elvatia.prodigygadget.threedimensiongui.menu;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.PetConfig;
import fr.elvatia.prodigygadget.cosmetics.pet.ProdigyPet;
import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.threedimensiongui.ThreeDimensionGUI;
import fr.elvatia.prodigygadget.threedimensiongui.item.InteractableItem;
import fr.elvatia.prodigygadget.threedimensiongui.item.Item3D;
import fr.elvatia.prodigygadget.utils.Perm;

import org.bukkit.entity.Player;

public class Pet3DSelector extends ThreeDimensionGUI {

    private static PetConfig pet = (PetConfig) ProdigyGadget.ConfigType.PET.getConfig();


    public Pet3DSelector(Player player) {
        super(player, pet.invPetName,  true);
    }

    @Override
    protected void stopItem() {
        super.stopItem();
        // Assumes a pet is set, as it was when the stop item was added.
        pp.getPet().removePet();
    }

    @Override
    public void initializeGUI() {
        // Captured by each click action, so clicks close the GUI registered for the player when
        // this menu was built.
        ThreeDimensionGUI instance = ProdigyPlayer.instanceOf(player).getThreeDimensionGUI();
        if (pp.getPet() != null) {
            addStopItem();
        }

        ProdigyPet.getList().stream().filter(pet -> pet.isEnable()).forEach(pet -> getItems().add(new InteractableItem(new Item3D(player, pet.getItem()),item -> {
            // The id is the lower-cased class name minus "pet", so GhostPet checks "ghost".
            if(hasPerm(pet.getPetClass().getSimpleName().toLowerCase().replace("pet", ""))) {
                instance.closeGui(false);
                // Needs a constructor on the pet class taking only a Player.
                Reflection.getConstructor(pet.getPetClass(), Player.class).invoke(player);
            }
        })));
    }


    private boolean hasPerm(String id) {
        return new Perm("pet", id).hasPermission(player);
    }
}
