/*
 * Handles the gadget subcommand for players. With only "gadget" as argument it prints usage and
 * the allowed names. With a second argument it starts the matching gadget, removes the current one
 * on "remove", or reports the name as unknown and reprints the list. The gadgets list is the gate
 * for names: a name must be in it before the permission check and the switch are reached. Every
 * path returns false, including a successful start.
 */
package fr.elvatia.prodigygadget.commands.cmds;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.BatblasterGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.BlackholeGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.ChristmastreeGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.DiscoballGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.EnderpearltravelGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.FlamethrowerGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.GhostattackGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.HumanbombGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.IceblasterGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.LuckymanGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.NyancatGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.PaintballgunGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.PartypopperGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.RainbowGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.RocketpigGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.SpacerocketGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.ThorinvocatorGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.TsunamiGadget;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.EnderAuraParticle;
import fr.elvatia.prodigygadget.utils.Perm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GadgetCMD implements CommandExecutor{

    /**
     * Holds lower-case names in display order. Every entry has a case label in the switch below,
     * so a new gadget needs both an entry here and a case there, or it passes validation and then
     * does nothing.
     */
    private List<String> gadgets = new ArrayList<>(Arrays.asList("batblaster", "iceblaster","paintballgun", "tsunami",
            "rocketpig", "ghostattack", "enderpearltravel", "partypopper","discoball","nyancat",
            "flamethrower", "luckyman","rainbow","humanbomb","christmastree","blackhole","thorinvocator","spacerocket"));

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and other non-player senders fall straight through to the final return false
        // with no message.
        if(sender instanceof Player) {
            Player player = (Player) sender;
            // With one argument, only "gadget" prints help; any other single argument returns
            // false without a message.
            if(args.length == 1) {

                if (args[0].equalsIgnoreCase("gadget")) {

                    player.sendMessage("§b/pg gadget <gadget>");
                    String listText = "";

                    for (int i = 0; i < gadgets.size(); i++) {
                        // The last name gets a period and the others a comma and space, so a list
                        // of a, b, c reads "a, b, c.".
                        String separator = i == gadgets.size() - 1 ? "." : ", ";
                        listText += gadgets.get(i) + separator;
                    }
                    player.sendMessage("§bGadget list: §3" + listText);
                }
                // Returned even after printing help, so by Bukkit's convention the call counts as
                // incorrect usage.
                return false;
            } else if(args.length == 2) {
                // Two arguments with a first word other than "gadget" skip every branch and reach
                // the final return without a message.
                if(args[0].equalsIgnoreCase("gadget")) {

                    // Matches ignoring case, so "IceBlaster" passes; args[1] keeps the player's
                    // casing and is passed to Perm as typed.
                    if (gadgets.stream().filter(gadget -> args[1].equalsIgnoreCase(gadget)).findAny().isPresent()) {
                        // Perm lower-cases the node. A player without it gets the no-permission
                        // message.
                        if(new Perm("gadget",args[1]).hasPermission(player)) {
                            // Lower-casing with Locale.ROOT makes any accepted spelling fit the
                            // lower-case labels under every server locale; a Turkish default
                            // locale would turn "I" into a dotless i, and "ICEBLASTER" would then
                            // match no case.
                            switch (args[1].toLowerCase(Locale.ROOT)) {
                                case "iceblaster":
                                    // Each gadget is started only by constructing it; the instance
                                    // is not stored here, and control then falls through to the
                                    // final return false.
                                    new IceblasterGadget(player);
                                    break;
                                case "batblaster":
                                    new BatblasterGadget(player);
                                    break;
                                case "paintballgun":
                                    new PaintballgunGadget(player);
                                    break;
                                case "tsunami":
                                    new TsunamiGadget(player);
                                    break;
                                case "enderpearltravel":
                                    new EnderpearltravelGadget(player);
                                    break;
                                case "partypopper":
                                    new PartypopperGadget(player);
                                    break;
                                case "enderaura":
                                    new EnderAuraParticle(player).startPlayingParticle();
                                    break;
                                case "discoball":
                                    new DiscoballGadget(player);
                                    break;
                                case "nyancat":
                                    new NyancatGadget(player);
                                    break;
                                case "ghostattack":
                                    new GhostattackGadget(player);
                                    break;
                                case "flamethrower":
                                    new FlamethrowerGadget(player);
                                    break;
                                case "rocketpig":
                                    new RocketpigGadget(player);
                                    break;
                                case "luckyman":
                                    new LuckymanGadget(player);
                                    break;
                                case "rainbow":
                                    new RainbowGadget(player);
                                    break;
                                case "humanbomb":
                                    new HumanbombGadget(player);
                                    break;
                                case "christmastree":
                                    new ChristmastreeGadget(player);
                                    break;
                                case "blackhole":
                                    new BlackholeGadget(player);
                                    break;
                                case "thorinvocator":
                                    new ThorinvocatorGadget(player);
                                    break;
                                case "spacerocket":
                                    new SpacerocketGadget(player);
                                    break;
                            }
                        }
                    } else {
                    // "remove" is not in the gadgets list, so it is handled only after validation
                    // fails; like the names, it is compared ignoring case.
                    if(args[1].equalsIgnoreCase("remove")) {
                        // Only a player whose ProdigyPlayer holds a gadget can remove one;
                        // getGadget() is called again on the next line to do it.
                        if (ProdigyPlayer.instanceOf(player).getGadget() != null) {
                            ProdigyPlayer.instanceOf(player).getGadget().remove();
                        } else {
                            player.sendMessage("§cYou do not have any gadget !");
                        }
                        return false;
                    }

                        // Any other unknown second argument lands here, and the same list text as
                        // the help output follows the error.
                        player.sendMessage("§cError: gadget not found ! ");
                        String listText = "";

                        for (int i = 0; i < gadgets.size(); i++) {
                            String separator = i == gadgets.size() - 1 ? "." : ", ";
                            listText += gadgets.get(i) + separator;
                        }
                        player.sendMessage("§bGadget list: §3" + listText);
                        return false;
                    }
                }
            }
        }
        // Reached by non-players, by argument counts other than one or two, by a wrong first word
        // with two arguments, and after a gadget starts or the permission check fails.
        return false;
    }
}
