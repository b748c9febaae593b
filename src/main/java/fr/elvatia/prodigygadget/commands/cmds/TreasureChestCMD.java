/*
 * Handles the treasurechest subcommand for players. 'set' places a ProdigyBox at the player's
 * location and records that location through ProdigyBoxLocalData. 'remove' toggles the player in
 * or out of a shared remove-mode list that other code reads through getRemoves.
 */
package fr.elvatia.prodigygadget.commands.cmds;

import fr.elvatia.prodigygadget.database.local.data.ProdigyBoxLocalData;
import fr.elvatia.prodigygadget.prodigybox.ProdigyBox;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TreasureChestCMD implements CommandExecutor {
    /**
     * Static, so the toggle persists between command calls. The contains check before add keeps
     * each UUID in the list at most once.
     */
    private static List<UUID> removes = new ArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(sender instanceof Player) {
            Player player = (Player) sender;

            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("treasurechest")) {
                    player.sendMessage("§b/pg treasurechest set");
                    player.sendMessage("§b/pg treasurechest remove");
                }
            } else if(args.length == 2) {
                if(args[0].equalsIgnoreCase("treasurechest")) {
                    if(args[1].equalsIgnoreCase("set")) {
                        // The box object and the stored record both use the player's current
                        // location, so the box goes where the player stands.
                        new ProdigyBox(player.getLocation());
                        ProdigyBoxLocalData boxLocalData = new ProdigyBoxLocalData();
                        boxLocalData.addProdigyChest(player.getLocation());
                    }  else if (args[1].equalsIgnoreCase("remove")) {
                        if(!removes.contains(player.getUniqueId())) {
                            removes.add(player.getUniqueId());
                            player.sendMessage("§bYou can know remove a prodigybox by leftclicking to any box");
                        } else {
                            removes.remove(player.getUniqueId());
                            player.sendMessage("§bYou are no longer in the remove box mode");
                        }
                    }
                }

            }

        }


        return false;
    }

    /**
     * Returns the live list, so callers see and change the same remove-mode state.
     */
    public static List<UUID> getRemoves() {
        return removes;
    }
}
