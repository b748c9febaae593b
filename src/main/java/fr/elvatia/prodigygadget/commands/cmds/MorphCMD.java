/*
 * Handles the morph subcommand for players. A lone "morph" argument prints usage and the morph
 * names. A second argument starts the named morph, removes the current one on "remove", or reports
 * an unknown name and reprints the names. Names are checked against morphs before the permission
 * check and the switch, and the method returns false on every path.
 */
package fr.elvatia.prodigygadget.commands.cmds;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.BlazeMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.ElectrifiedcreeperMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.EndermanMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.PigMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.SlimeMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.SpiderMorph;
import fr.elvatia.prodigygadget.cosmetics.morph.morphs.ZombieMorph;
import fr.elvatia.prodigygadget.utils.Perm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MorphCMD implements CommandExecutor{

    /**
     * Each of the seven names here has a matching case label below; an entry without a case would
     * pass validation and start nothing.
     */
    private List<String> morphs = new ArrayList<>(Arrays.asList("blaze", "pig","electrifiedcreeper","slime","zombie","enderman","spider"));

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders get no message and return false.
        if(sender instanceof Player) {
            Player player = (Player) sender;
            // A single argument prints help only when it is "morph", in any casing; otherwise
            // false is returned with no message.
            if(args.length == 1) {

                if (args[0].equalsIgnoreCase("morph")) {

                    player.sendMessage("§b/pg morph <morph>");
                    String listText = "";

                    for (int i = 0; i < morphs.size(); i++) {
                        String separator = i == morphs.size() - 1 ? "." : ", ";
                        // The final name ends with "." and the others with ", ", so "blaze" and
                        // "pig" alone would read "blaze, pig.".
                        listText += morphs.get(i) + separator;
                    }
                    player.sendMessage("§bMorph list: §3" + listText);
                }
                // Returned even after the help is shown, so by Bukkit's convention the call counts
                // as incorrect usage.
                return false;
            } else if(args.length == 2) {
                if(args[0].equalsIgnoreCase("morph")) {
                    // Case-insensitive, so "Pig" passes; Perm receives args[1] exactly as typed.
                    if (morphs.stream().filter(morph -> args[1].equalsIgnoreCase(morph)).findAny().isPresent()) {
                        // Perm lower-cases the node. Denial sends the no-permission message.
                        if (new Perm("morph", args[1]).hasPermission(player)) {
                            // Locale.ROOT keeps the lower-casing independent of the server locale,
                            // so every accepted spelling reaches its lower-case label.
                            switch (args[1].toLowerCase(Locale.ROOT)) {
                                case "blaze":
                                    // The morph is applied by constructing it; nothing keeps the
                                    // instance here, and control falls through to the final return
                                    // false.
                                    new BlazeMorph(player);
                                    break;
                                case "zombie":
                                    new ZombieMorph(player);
                                    break;
                                case "spider":
                                    new SpiderMorph(player);
                                    break;
                                case "enderman":
                                    new EndermanMorph(player);
                                    break;
                                case "slime":
                                    new SlimeMorph(player);
                                    break;
                                case "electrifiedcreeper":
                                    new ElectrifiedcreeperMorph(player);
                                    break;
                                case "pig":
                                    new PigMorph(player);
                                    break;
                            }
                        }

                    } else {
                        // "remove" is not a morph name, so it is only seen after the name check
                        // fails; casing is ignored.
                        if(args[1].equalsIgnoreCase("remove")) {

                            // With no morph set, the player is told so; otherwise removeMorph()
                            // runs on the morph fetched by a second getMorph() call.
                            if (ProdigyPlayer.instanceOf(player).getMorph() != null) {
                                ProdigyPlayer.instanceOf(player).getMorph().removeMorph();
                            } else {
                                player.sendMessage("§cYou do not have any morph !");
                            }

                            return false;
                        }
                        // Any other unknown name ends here, after which the morph list is resent.
                        player.sendMessage("§cError: morph not found ! ");
                        String listText = "";

                        for (int i = 0; i < morphs.size(); i++) {
                            String separator = i == morphs.size() - 1 ? "." : ", ";
                            listText += morphs.get(i) + separator;
                        }
                        player.sendMessage("§bMorph list: §3" + listText);
                        return false;
                    }
                }
            }
        }
        // Also reached after a morph starts, after a failed permission check, and for non-players
        // or other argument counts.
        return false;
    }
}
