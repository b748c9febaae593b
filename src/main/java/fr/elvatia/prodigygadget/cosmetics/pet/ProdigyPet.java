package fr.elvatia.prodigygadget.cosmetics.pet;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.PetConfig;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.AstronautPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.BodyGuardPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.DjCreeperPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.DraculaPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.ElfPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.GhostPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.NyanCatPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.PartySheepPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.SnowGolemPet;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

/**
 * Base for a player's pet: a mob that follows its owner with a name stand above it. A player has
 * at most one pet; a new one replaces the old.
 */
public abstract class ProdigyPet {

    /**
     * Read once when the class loads, so the PET config must already be loaded by then.
     */
    protected static PetConfig pet = (PetConfig) ProdigyGadget.ConfigType.PET.getConfig();

    /**
     * One menu entry: the item shown, the pet class it starts, and whether it is enabled.
     */
    public static class CustomPet {

        private Class<? extends ProdigyPet> petClass;
        private ItemStack item;
        private boolean isEnable;

        public CustomPet(ItemStack item, Class<? extends ProdigyPet> petClass, boolean isEnable) {
            this.petClass = petClass;
            this.item = item;
            this.isEnable = isEnable;
        }

        public Class<? extends ProdigyPet> getPetClass() {
            return petClass;
        }

        public ItemStack getItem() {
            return item;
        }

        public boolean isEnable() {
            return isEnable;
        }
    }

    /**
     * Same order as PetInventory.
     */
    private static List<CustomPet> list = new ArrayList<>(Arrays.asList(
            new CustomPet(new UtilItem(pet.bodyguardID, pet.bodyguardDATA, pet.bodyGuardName).getItem(), BodyGuardPet.class, pet.bodyguardEnable),
            new CustomPet(new UtilItem(pet.djcreeperID, pet.djcreeperDATA, pet.djcreeperName).getItem(), DjCreeperPet.class, pet.djcreeperEnable),
            new CustomPet(new UtilItem(pet.nyanCatID, pet.nyanCatDATA, pet.nyanCatName).getItem(), NyanCatPet.class, pet.nyancatEnable),
            new CustomPet(new UtilItem(pet.draculaID, pet.draculaDATA, pet.draculaName).getItem(), DraculaPet.class, pet.draculaEnable),
            new CustomPet(new UtilItem(pet.elfID, pet.elfDATA, pet.elfName).getItem(), ElfPet.class, pet.elfEnable),
            new CustomPet(new UtilItem(pet.partySheepID, pet.partySheepDATA, pet.partySheepName).getItem(), PartySheepPet.class, pet.partysheepEnable),
            new CustomPet(new UtilItem(pet.astronautID, pet.astronautDATA, pet.astronautName).getItem(), AstronautPet.class, pet.astronautEnable),
            new CustomPet(new UtilItem(pet.ghostID, pet.ghostDATA, pet.ghostName).getItem(), GhostPet.class, pet.ghostEnable),
            new CustomPet(new UtilItem(pet.snowgolemID, pet.snowgolemDATA, pet.snowgolemName).getItem(), SnowGolemPet.class, pet.snowgolemEnable)));

    /**
     * This is the live mutable list, not a copy.
     */
    public static List<CustomPet> getList() {
        return list;
    }

    protected Player player;
    protected ProdigyPlayer pp;
    private UpdateType updateTime;
    private ArmorStand displayName;
    private Entity entity;
    private double displayNameHeight;

    /**
     * Creators discard the instance, so construction alone spawns the pet. The start waits for the
     * next tick: the subclass's field initialisers run only after this constructor returns, and
     * setPet() needs them.
     */
    public ProdigyPet(Player player) {
        this.player = player;
        pp = ProdigyPlayer.instanceOf(player);

        Bukkit.getScheduler().runTask(ProdigyGadget.getInstance(), () -> {
            if (pp.getPet() != null) pp.getPet().removePet();
            setPet();
            if (this instanceof Listener) Bukkit.getPluginManager().registerEvents((Listener) this, ProdigyGadget.getInstance());
            pp.setPet(this);
        });
    }

    /**
     * Spawns the pet's entities.
     */
    public abstract void setPet();

    /**
     * Removes the name stand and clears the player's pet. Subclasses call this first, then remove
     * their own entities.
     */
    public void removePet() {
        if (displayName != null) {
            CancelListener.getProtectedEntity().remove(displayName);
            displayName.remove();
        }
        if (this instanceof Listener) HandlerList.unregisterAll((Listener) this);
        if (pp.getPet() == this) pp.setPet(null);
    }

    /**
     * Periodic hook, a no-op by default, run on events of getUpdateTime().
     */
    public void update() {
    }

    /**
     * Spawns the name stand height blocks above entity; UpdatePetTask keeps it there. The text is
     * PetConfig.displayNameFormat with %player and %pet filled in.
     */
    protected void showDisplayName(Entity entity, double height, String name) {
        this.entity = entity;
        this.displayNameHeight = height;

        displayName = entity.getWorld().spawn(entity.getLocation().add(0, height, 0), ArmorStand.class);
        displayName.setVisible(false);
        displayName.setGravity(false);
        displayName.setMarker(true);
        displayName.setCustomName(CC.colored(pet.displayNameFormat.replace("%player", player.getName()).replace("%pet", name)));
        displayName.setCustomNameVisible(true);
        CancelListener.getProtectedEntity().add(displayName);
    }

    public ArmorStand getDisplayName() {
        return displayName;
    }

    public Entity getEntity() {
        return entity;
    }

    public double getDisplayNameHeight() {
        return displayNameHeight;
    }

    public void setUpdateTime(UpdateType updateTime) {
        this.updateTime = updateTime;
    }

    public UpdateType getUpdateTime() {
        return updateTime;
    }
}
