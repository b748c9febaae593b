/*
 * Handles the particle subcommand for players. With one argument it prints the usage line and the
 * list of accepted names. With two it starts the named particle effect, removes the current one,
 * or reports an unknown name followed by the same list. A name must be in the particles field and
 * pass the Perm check, and only then does the switch build the matching particle object.
 * Non-player senders get nothing, and every path returns false.
 */
package fr.elvatia.prodigygadget.commands.cmds;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.CoreConfig;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.AureoleParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.BloodHelixParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.CloudParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.DevilParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.EnderAuraParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.FairyParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.FireworkParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.FlameRingParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.FrostLordParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.KnowledgeParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.MageParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.MeteorParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.SantaParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.ShadowWalkParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.WingsParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.YingYangParticle;
import fr.elvatia.prodigygadget.utils.Perm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Particle;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ParticleCMD implements CommandExecutor {


    private ProdigyGadget pg = ProdigyGadget.getInstance();
    private CoreConfig core = (CoreConfig) ProdigyGadget.ConfigType.CORE.getConfig();
    /**
     * Accepted names, in the order shown to players. Each name also needs a matching case in the
     * switch below, or it passes both checks and does nothing. The entries must be lowercase
     * because the switch lowercases the argument before matching.
     */
    private List<String> particles = new ArrayList<String>(Arrays.asList("mage","meteor","aureole","bloodhelix","cloud","enderaura","flamefairy","earthfairy","darkfairy","angelfairy","flamering","frostlord","knowledge","shadowwalk","wings","firework","santa","devil","yingyang"));





    /**
     * Only a first argument of 'particle' is handled. Any other first argument, or an argument
     * count other than one or two, falls through to the final return false.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player) sender;

            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("particle")) {
                    player.sendMessage("§b/pg particle <particle>");
                    String text = "";
                    // Builds the list text with ', ' after every name except the last, which gets
                    // '.'. With 19 names, indexes 0 to 17 get a comma and index 18, yingyang, ends
                    // the text with a full stop.
                    for (int i = 0 ; i< this.particles.size(); i++) {
                        String separator = (i == this.particles.size() -1)  ? "." : ", ";
                        text += this.particles.get(i) + separator;
                    }
                    player.sendMessage("§bParticle list: §3" + text);
                    return false;
                }
            }
            else if(args.length == 2) {
                if(args[0].equalsIgnoreCase("particle")) {

                    // Matching ignores case, so 'MAGE' passes. This check runs before the remove
                    // branch, so a list entry named remove would take precedence over removal.
                    if(particles.stream().filter(s -> args[1].equalsIgnoreCase(s)).findAny().isPresent()) {
                       // Perm receives args[1] as typed, not lowercased, while the switch below
                       // uses the lowercased name. When the check fails, this method sends no
                       // message itself.
                       if(new Perm("particle", args[1]).hasPermission(player)) {

                           // Each case only constructs an object and discards the reference, so
                           // starting the effect and attaching it to the player must happen inside
                           // those constructors. Aureole and devil are given Particle.FLAME, the
                           // four fairy cases differ only in FairyType, and wings always uses
                           // DEMON_WINGS.
                           switch (args[1].toLowerCase()) {
                               case "mage" :
                                   new MageParticle(player);
                                   break;
                               case "meteor":
                                   new MeteorParticle(player);
                                   break;
                               case "aureole":
                                   new AureoleParticle(player,Particle.FLAME);
                                   break;
                               case "bloodhelix":
                                   new BloodHelixParticle(player);
                                   break;
                               case "cloud":
                                   new CloudParticle(player);
                                   break;
                               case "enderaura":
                                   new EnderAuraParticle(player);
                                   break;
                               case "flamefairy":
                                   new FairyParticle(player, FairyParticle.FairyType.FLAME_FAIRY);
                                   break;
                               case "earthfairy":
                                   new FairyParticle(player, FairyParticle.FairyType.EARTH_FAIRY);
                                   break;
                               case "darkfairy":
                                   new FairyParticle(player, FairyParticle.FairyType.DARK_FAIRY);
                                   break;
                               case "angelfairy":
                                   new FairyParticle(player, FairyParticle.FairyType.ANGEL_FAIRY);
                                   break;
                               case "flamering":
                                   new FlameRingParticle(player);
                                   break;
                               case "frostlord":
                                   new FrostLordParticle(player);
                                   break;
                               case "knowledge":
                                   new KnowledgeParticle(player);
                                   break;
                               case "shadowwalk":
                                   new ShadowWalkParticle(player);
                                   break;
                               case "wings":
                                   new WingsParticle(player, WingsParticle.WingType.DEMON_WINGS);
                                   break;
                               case "firework":
                                   new FireworkParticle(player);
                                   break;
                               case "santa":
                                   new SantaParticle(player);
                                   break;
                               case "devil":
                                   new DevilParticle(player, Particle.FLAME);
                                   break;
                               case "yingyang":
                                   new YingYangParticle(player);
                                   break;
                           }
                       }
                    } else if(args[1].equalsIgnoreCase("remove")) {
                        // Stops the particle held by the player's ProdigyPlayer. A null value
                        // means none is active, and the player gets the error message instead.
                        if(ProdigyPlayer.instanceOf(player).getProdigyParticle() != null) {
                            ProdigyPlayer.instanceOf(player).getProdigyParticle().stopPlayingParticle();
                            return false;
                        } else {
                            player.sendMessage("§cYou do not have any particle !");
                        }
                    } else {

                        // Any second argument that is neither a listed name nor 'remove' lands
                        // here. The error is followed by the full list so the player can pick a
                        // valid name.
                        player.sendMessage("§cError: particle not found ! ");

                        String text = "";
                        for (int i = 0 ; i< this.particles.size(); i++) {
                            String separator = (i == this.particles.size() -1)  ? "." : ", ";
                            text += this.particles.get(i) + separator;
                        }
                        player.sendMessage("§bParticle list: §3" + text);

                        return false;
                    }
                }
            }
        }
        // Returning false makes Bukkit send the usage text registered for the command, and this
        // happens on every path here.
        return false;
    }
}
