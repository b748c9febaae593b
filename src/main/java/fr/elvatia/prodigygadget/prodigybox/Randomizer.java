/*
 * Grants one random reward from a treasure chest of a given ChestType. giveRandomCosmetic passes
 * the type's money, pet, particle and ammo values to a Proba and branches on the key it returns.
 * Pets and particles are granted as permission nodes, picked among those the player lacks. Money
 * and gadget ammo are given in amounts between the type's bounds. When no pet or particle is left
 * to give, dispatch falls back to money or ammo. The enabled pet and particle lists are static and
 * shared by every instance.
 */
package fr.elvatia.prodigygadget.prodigybox;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.BoxConfig;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.cosmetics.pet.ProdigyPet;
import fr.elvatia.prodigygadget.database.local.LocalDatabase;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.Proba;
import fr.elvatia.prodigygadget.utils.UtilGeneric;
import fr.elvatia.prodigygadget.utils.UtilMath;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Randomizer {

    protected static BoxConfig box = (BoxConfig) ProdigyGadget.ConfigType.BOX.getConfig();
    private Random random = new Random();
    private static List<ProdigyParticle.CustomParticle> particles = new ArrayList<>();
    private static List<ProdigyPet.CustomPet> pets = new ArrayList<>();
    private ChestType type;
    private String name;
    private String displayName;
    private ItemStack item;

    static {
        // This runs once, when the class is initialized, so a pet or particle enabled or disabled
        // later does not change these candidate lists.
        ProdigyParticle.getList().stream().filter(particle -> particle.isEnable()).forEach(particle -> particles.add(particle));
        ProdigyPet.getList().stream().filter(pet -> pet.isEnable()).forEach(pet -> pets.add(pet));
    }

    public Randomizer( ChestType type) {
        this.type = type;
    }

    public void giveRandomCosmetic(Player player) {
        // Proba subclass filled by an instance initializer. The four keys match the case labels
        // below, and a key outside them falls through the switch with no reward.
        Proba proba = new Proba() {{
            addKey("money", type.getMoney());
            addKey("pet", type.getPet());
            addKey("particle", type.getParticle());
            addKey("ammo", type.getAmmo());
        }
        };
        String key = proba.getDistributedRandomKey();
        switch (key) {
            case "pet":
                List<ProdigyPet.CustomPet> pet_list = new ArrayList<>();
                // Candidates are the enabled pets whose Perm check the player fails. The node is
                // the class name lowercased with every "pet" removed, e.g. DogPet gives "dog".
                pets.stream().filter(pet -> !new Perm("pet",pet.getPetClass().getSimpleName().toLowerCase().replace("pet","")).hasPermissionWithoutMessage(player)).forEach(pet -> pet_list.add(pet));
                // Every enabled pet is already owned, so fall back to money or ammo instead of
                // granting nothing.
                if (pet_list.isEmpty()) {
                    dispatch(player);
                    break;
                }
                ProdigyPet.CustomPet pet = pet_list.get(random.nextInt(pet_list.size()));
                // The node follows the same lowercase-and-strip rule as the candidate filter.
                UtilGeneric.givePermission(player, "prodigygadget.pet." + pet.getPetClass().getSimpleName().toLowerCase().replace("pet",""));

                break;
            case "particle":
                List<ProdigyParticle.CustomParticle> particle_list = new ArrayList<>();
                // Same selection as for pets: the node is the class name lowercased with every
                // "particle" removed, e.g. FlameParticle gives "flame".
                particles.stream().filter(particle -> !new Perm("particle",particle.getParticleClass().getSimpleName().toLowerCase().replace("particle","")).hasPermissionWithoutMessage(player)).forEach(particle -> particle_list.add(particle));

                if (particle_list.isEmpty()) {
                    dispatch(player);
                    break;
                }

                ProdigyParticle.CustomParticle particle = particle_list.get(random.nextInt(particle_list.size()));

                UtilGeneric.givePermission(player, "prodigygadget.particle." + particle.getParticleClass().getSimpleName().toLowerCase().replace("particle",""));

                break;
            case "money":
                UtilGeneric.addMoney(player, UtilMath.randomRange(type.getMoneyMin(), type.getMoneyMax()));
                break;
            case "ammo":
                // Picks any gadget, owned or not. The list must not be empty, since
                // Random.nextInt(0) throws IllegalArgumentException.
                int n = random.nextInt(IGadget.getList().size());
                // The ammo key removes "gadget" from the lowercased class name, e.g.
                // FireworkGadget gives "firework".
                LocalDatabase.getPlayerDatabase().addGadgetAmmo(player, IGadget.getList().get(n).getGadgetClass().getSimpleName().toLowerCase().replace("gadget", ""), UtilMath.randomRange(type.getAmmoMin(), type.getAmmoMax()));

                break;
        }

    }


    // Fallback reward when no pet or particle is left to give: money or gadget ammo
    private void dispatch(Player player) {
        // Gives money when randomRange(0, 1) returns 1 or more and gadget ammo otherwise, using
        // the same amounts as the matching cases above.
        if (UtilMath.randomRange(0, 1) >= 1) {
            UtilGeneric.addMoney(player, UtilMath.randomRange(type.getMoneyMin(), type.getMoneyMax())); //money

        } else {
            int n = random.nextInt(IGadget.getList().size());
            LocalDatabase.getPlayerDatabase().addGadgetAmmo(player, IGadget.getList().get(n).getGadgetClass().getSimpleName().toLowerCase().replace("gadget", ""), UtilMath.randomRange(type.getAmmoMin(), type.getAmmoMax()));
        }
    }


}
