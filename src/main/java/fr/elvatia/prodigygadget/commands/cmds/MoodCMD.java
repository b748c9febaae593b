/*
 * Handles the mood subcommand for players. A lone "mood" argument prints usage and the mood names.
 * A second argument either starts that mood, stops the current one on "remove", or reports it as
 * unknown and reprints the names. A name reaches the permission check and the switch only after
 * matching an entry in moods, and the method returns false on every path.
 */
package fr.elvatia.prodigygadget.commands.cmds;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.AnxiousMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.ChagrinMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.CryMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.DealWithItMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.DerpMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.GiftMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.GrimaceMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.HappyMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.HotMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.ImpressedMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.InLoveMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.KissMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.MustacheMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.OhMyGodMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.RIPMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.SlumberMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.SurprisedMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.TalkativeMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.TiredMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.WinkMood;
import fr.elvatia.prodigygadget.utils.Perm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MoodCMD implements CommandExecutor{

    /**
     * Validation and the printed list both come from this list.
     */
    private List<String> moods = new ArrayList<>(Arrays.asList("anxious","dealwithit","gift",
            "hot", "impressed", "inlove", "mustache", "rip", "slumber", "talkative",
            "chagrin", "cry","derp", "grimace", "happy", "kiss", "ohmygod", "surprised", "tired", "wink"));

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders that are not players get no reply and end at the final return false.
        if(sender instanceof Player) {
            Player player = (Player) sender;
            // One argument prints help only when it is "mood", in any casing; other single
            // arguments return false silently.
            if(args.length == 1) {

                if (args[0].equalsIgnoreCase("mood")) {

                    player.sendMessage("§b/pg mood <mood>");
                    String listText = "";

                    for (int i = 0; i < moods.size(); i++) {
                        // Puts ", " after each name and "." after the last, so three names x, y, z
                        // give "x, y, z.".
                        String separator = i == moods.size() - 1 ? "." : ", ";
                        listText += moods.get(i) + separator;
                    }
                    player.sendMessage("§bMood list: §3" + listText);
                }
                // Returned after the help too, so by Bukkit's convention the call counts as
                // incorrect usage.
                return false;
            } else if(args.length == 2) {
                // With two arguments and a first word other than "mood", nothing is sent and the
                // method ends at the final return.
                if(args[0].equalsIgnoreCase("mood")) {
                    // The match ignores case, so "HAPPY" is accepted; args[1] still carries the
                    // player's own casing when handed to Perm.
                    if (moods.stream().filter(mood -> args[1].equalsIgnoreCase(mood)).findAny().isPresent()) {
                        // Perm lower-cases the node. A denied player gets the no-permission
                        // message.
                        if (new Perm("mood", args[1]).hasPermission(player)) {
                            // Locale.ROOT keeps lower-casing independent of the server's default
                            // locale, so an accepted "INLOVE" still becomes "inlove" and not a
                            // form with a dotless i.
                            switch (args[1].toLowerCase(Locale.ROOT)) {
                                case "anxious":
                                    // Each of the 20 names in moods has one case here; starting a
                                    // mood is just constructing its object, which is not kept, and
                                    // control then reaches the final return false.
                                    new AnxiousMood(player);
                                    break;
                                case "chagrin":
                                    new ChagrinMood(player);
                                    break;
                                case "cry":
                                    new CryMood(player);
                                    break;
                                case "dealwithit":
                                    new DealWithItMood(player);
                                    break;
                                case "derp":
                                    new DerpMood(player);
                                    break;
                                case "gift":
                                    new GiftMood(player);
                                    break;
                                case "grimace":
                                    new GrimaceMood(player);
                                    break;
                                case "hot":
                                    new HotMood(player);
                                    break;
                                case "impressed":
                                    new ImpressedMood(player);
                                    break;
                                case "inlove":
                                    new InLoveMood(player);
                                    break;
                                case "kiss":
                                    new KissMood(player);
                                    break;
                                case "mustache":
                                    new MustacheMood(player);
                                    break;
                                case "ohmygod":
                                    new OhMyGodMood(player);
                                    break;
                                case "rip":
                                    new RIPMood(player);
                                    break;
                                case "slumber":
                                    new SlumberMood(player);
                                    break;
                                case "surprised":
                                    new SurprisedMood(player);
                                    break;
                                case "talkative":
                                    new TalkativeMood(player);
                                    break;
                                case "tired":
                                    new TiredMood(player);
                                    break;
                                case "wink":
                                    new WinkMood(player);
                                    break;
                                case "happy":
                                    new HappyMood(player);
                                    break;
                            }
                        }

                    } else {
                        // "remove" is absent from moods, so it can only be reached here, after the
                        // name check has failed.
                        if(args[1].equalsIgnoreCase("remove")) {
                            // A missing mood gives the error message; otherwise stopMood() is
                            // called on the mood fetched by a second getMood() call.
                            if (ProdigyPlayer.instanceOf(player).getMood() != null) {
                                ProdigyPlayer.instanceOf(player).getMood().stopMood();
                            } else {
                                player.sendMessage("§cYou do not have any mood !");
                            }
                            return false;
                        }
                        // Every other unmatched name reaches this error, followed by the same list
                        // the help output shows.
                        player.sendMessage("§cError: mood not found ! ");
                        String listText = "";

                        for (int i = 0; i < moods.size(); i++) {
                            String separator = i == moods.size() - 1 ? "." : ", ";
                            listText += moods.get(i) + separator;
                        }
                        player.sendMessage("§bMood list: §3" + listText);
                        return false;
                    }
                }
            }
        }
        // Also the exit after a mood starts or after the permission check fails, as well as for
        // non-players and other argument counts.
        return false;
    }
}
