/*
 * Offers a menu of nine pets, each shown as an item built from the id, data value and name in the
 * pet configuration. initializeGUI adds a stop button only while a pet is active, draws the glass
 * lines, then appends one ClickableItem per pet. A click checks a "pet" permission, creates the
 * pet for the player if allowed, and always closes the menu. stopItem removes the current pet
 * through the inherited pp holder after the base stop logic runs.
 */
package fr.elvatia.prodigygadget.twodimensiongui.inventories;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.PetConfig;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.NyanCatPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.AstronautPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.BodyGuardPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.DjCreeperPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.DraculaPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.ElfPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.GhostPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.PartySheepPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.SnowGolemPet;
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PetInventory extends ProdigyInventory {
    /**
     * The base stop behaviour runs first, then removePet is called on getPet() without a null
     * check. That is safe only because the stop button is added solely when a pet exists.
     */
    @Override
    protected void stopItem() {
        super.stopItem();
        pp.getPet().removePet();
    }

    /**
     * The config is read and cast once, at class initialisation, and shared by every PetInventory.
     * It is static so invPetName can be handed to super() in the constructor.
     */
    private static PetConfig pet = (PetConfig)ProdigyGadget.ConfigType.PET.getConfig();

    public PetInventory(Player player) {
        super(player,pet.invPetName ,ProdigyInventory.InventoryType.COSMETIC);

    }

    @Override
    protected void initializeGUI() {
        // A player without a pet sees no stop button, so stopItem never runs against a null pet.
        if(pp.getPet() != null) {
            addStopItem();
        }
        drawLines(pet.glassColor);
        // Config field names are not uniform (bodyguardID but bodyGuardName), so each field must
        // be matched exactly when editing.
        ItemStack bodyguard = new UtilItem(pet.bodyguardID, pet.bodyguardDATA, pet.bodyGuardName).getItem();
        ItemStack djcreeper = new UtilItem(pet.djcreeperID, pet.djcreeperDATA, pet.djcreeperName).getItem();
        ItemStack nyancat = new UtilItem(pet.nyanCatID, pet.nyanCatDATA, pet.nyanCatName).getItem();
        ItemStack dracula = new UtilItem(pet.draculaID, pet.draculaDATA, pet.draculaName).getItem();
        ItemStack elf = new UtilItem(pet.elfID, pet.elfDATA, pet.elfName).getItem();
        ItemStack sheep = new UtilItem(pet.partySheepID, pet.partySheepDATA, pet.partySheepName).getItem();
        ItemStack astronaut = new UtilItem(pet.astronautID, pet.astronautDATA, pet.astronautName).getItem();
        ItemStack ghost = new UtilItem(pet.ghostID, pet.ghostDATA, pet.ghostName).getItem();
        ItemStack snowgolem = new UtilItem(pet.snowgolemID, pet.snowgolemDATA, pet.snowgolemName).getItem();




        getItems().addAll(Arrays.asList(
                new ClickableItem(bodyguard, event -> {
                    // Example: a player granted Perm("pet", "bodyguard") who clicks the first icon
                    // gets a new BodyGuardPet and the menu closes. Without that grant, the menu
                    // just closes.
                    if(hasPerm("bodyguard"))
                        new BodyGuardPet(player);
                    closeGui();
                }),
                new ClickableItem(djcreeper, event -> {
                    if(hasPerm("djcreeper"))
                        new DjCreeperPet(player);
                    closeGui();
                }),
                new ClickableItem(nyancat, event -> {
                    if(hasPerm("nyancat"))
                        new NyanCatPet(player);
                    closeGui();
                }),
                new ClickableItem(dracula, event -> {
                    if(hasPerm("dracula"))
                        new DraculaPet(player);
                    closeGui();
                }),
                new ClickableItem(elf, event -> {
                    if(hasPerm("elf"))
                        new ElfPet(player);
                    closeGui();
                }),
                new ClickableItem(sheep, event -> {
                    // The item variable is sheep, but the permission key is "partysheep", matching
                    // PartySheepPet.
                    if(hasPerm("partysheep"))
                        new PartySheepPet(player);
                    closeGui();
                }),
                new ClickableItem(astronaut, event -> {
                    if(hasPerm("astronaut"))
                        new AstronautPet(player);
                    closeGui();
                }),
                new ClickableItem(ghost, event -> {
                    if(hasPerm("ghost"))
                        new GhostPet(player);
                    closeGui();
                }),
                new ClickableItem(snowgolem, event -> {
                    if(hasPerm("snowgolem"))
                        new SnowGolemPet(player);
                    closeGui();
                })





        ));
        

    }

    /**
     * The permission category is "pet", combined with the per-item key from each click handler.
     */
    private boolean hasPerm(String perm) {
        return new Perm("pet",perm).hasPermission(player);
    }
}
