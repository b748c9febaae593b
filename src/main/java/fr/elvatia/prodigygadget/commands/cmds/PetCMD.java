/*
 * Handles the pet subcommand for players, in the same way as the particle command. One argument
 * prints the usage line and the pet list. Two arguments spawn a listed pet, remove the current
 * one, or report an unknown name with the list. A name must appear in the pets field and pass the
 * Perm check before the switch constructs the pet; non-player senders are ignored and every path
 * returns false.
 */
package fr.elvatia.prodigygadget.commands.cmds;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.AstronautPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.BodyGuardPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.DjCreeperPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.DraculaPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.ElfPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.GhostPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.NyanCatPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.PartySheepPet;
import fr.elvatia.prodigygadget.cosmetics.pet.pets.SnowGolemPet;
import fr.elvatia.prodigygadget.utils.Perm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PetCMD implements CommandExecutor {

    /**
     * Pet names shown to players and accepted as arguments. Each needs a lowercase case in the
     * switch below, since the argument is lowercased before switching.
     */
    private List<String> pets = new ArrayList<String>(Arrays.asList("bodyguard","djcreeper","nyancat","dracula","elf","partysheep","ghost","astronaut","snowgolem"));



    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player) sender;

            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("pet")) {
                    player.sendMessage("§b/pg pet <pet>");
                    String text = "";
                    // Joins the names with ', ' and ends with '.'. With nine pets, indexes 0 to 7
                    // get a comma and index 8, snowgolem, gets the full stop.
                    for (int i = 0 ; i< this.pets.size(); i++) {
                        String separator = (i == this.pets.size() -1)  ? "." : ", ";
                        text += this.pets.get(i) + separator;
                    }
                    player.sendMessage("§bPet list: §3" + text);
                    return false;
                }
            }
            else if(args.length == 2) {
                if(args[0].equalsIgnoreCase("pet")) {

                    // Membership test that ignores case. It runs before the 'remove' check, so
                    // only a second argument outside the list reaches the removal branch.
                    if(pets.stream().filter(s -> args[1].equalsIgnoreCase(s)).findAny().isPresent()) {
                       // The permission is looked up with args[1] as typed, and on failure nothing
                       // is sent from here.
                       if(new Perm("pet", args[1]).hasPermission(player)) {

                           // The new pet objects are not kept here, so the constructors themselves
                           // must spawn the pet and attach it to the player.
                           switch (args[1].toLowerCase()) {
                               case "bodyguard":
                                   new BodyGuardPet(player);
                                   break;
                               case "djcreeper":
                                   new DjCreeperPet(player);
                                   break;
                               case "nyancat":
                                   new NyanCatPet(player);
                                   break;
                               case "dracula":
                                   new DraculaPet(player);
                                   break;
                               case "elf":
                                   new ElfPet(player);
                                   break;
                               case "partysheep":
                                   new PartySheepPet(player);
                                   break;
                               case "ghost":
                                   new GhostPet(player);
                                   break;
                               case "astronaut":
                                   new AstronautPet(player);
                                   break;
                               case "snowgolem":
                                   new SnowGolemPet(player);
                                   break;
                           }
                       }
                    } else if(args[1].equalsIgnoreCase("remove")) {
                        // A null pet on the player's ProdigyPlayer means there is nothing to
                        // remove, so the player gets the error message instead.
                        if(ProdigyPlayer.instanceOf(player).getPet() != null) {
                            ProdigyPlayer.instanceOf(player).getPet().removePet();
                            return false;
                        } else {
                            player.sendMessage("§cYou do not have any pet !");
                        }
                    } else {

                        // Reached for any unknown second argument. The list is rebuilt the same
                        // way as in the one-argument case.
                        player.sendMessage("§cError: pet not found ! ");

                        String text = "";
                        for (int i = 0 ; i< this.pets.size(); i++) {
                            String separator = (i == this.pets.size() -1)  ? "." : ", ";
                            text += this.pets.get(i) + separator;
                        }
                        player.sendMessage("§bPet list: §3" + text);

                        return false;
                    }
                }
            }
        }
        return false;
    }
}
