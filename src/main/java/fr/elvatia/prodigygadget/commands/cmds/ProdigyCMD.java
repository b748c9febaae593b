/*
 * Runs the main plugin command. For players, no arguments prints the help text. One argument
 * selects reload (configs and songs), reset (empties the players database file and clears ammo),
 * open (the menu GUI), menu (gives the menu item) or clear (resets every loaded player), and each
 * passes a Perm check first. The console can instead run 'clear <name>' to reset one online
 * player. Subcommand names here are compared with equals, so case matters, and every path returns
 * false.
 */
package fr.elvatia.prodigygadget.commands.cmds;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.CoreConfig;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.listener.events.JoinQuitListener;
import fr.elvatia.prodigygadget.noteblockapi.NBSDecoder;
import fr.elvatia.prodigygadget.noteblockapi.Song;
import fr.elvatia.prodigygadget.threedimensiongui.menu.Core3DSelector;
import fr.elvatia.prodigygadget.twodimensiongui.inventories.CoreInventory;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilDatabase;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.apache.commons.io.FilenameUtils;
import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class ProdigyCMD implements CommandExecutor {

    /**
     * Core settings read by open and menu. Reload calls load() on this same instance rather than
     * fetching a new one.
     */
    private CoreConfig core = (CoreConfig) ProdigyGadget.ConfigType.CORE.getConfig();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(sender instanceof Player) {
            Player player = (Player) sender;
            if(args.length == 0) {
                player.sendMessage("§7╔════════════ §6Welcome to ProdigyGadgetTitanium  §7════════════╗");
                player.sendMessage(CC.d_green + "Commands: ");
                player.sendMessage("§8Global features: §a/prodigy ");
                player.sendMessage("§8Open the menu: §a/prodigy open ");
                player.sendMessage("§8Give you the menu: §a/prodigy menu ");
                player.sendMessage("§8Particle: §a/prodigy particle ");
                player.sendMessage("§8gadget: §a/prodigy gadget ");
                player.sendMessage("§8pet: §a/prodigy pet ");
                player.sendMessage("§8Morph: §a/prodigy morph ");
                player.sendMessage("§8DjStation: §a/prodigy djstation ");
                player.sendMessage("§8Mood: §a/prodigy mood ");
                player.sendMessage("§8Remove: §a/prodigy <type> remove ");
                player.sendMessage(CC.italic+CC.gold+"The prodigy is the man who knows how to use a gadget " + '\u00A9');
            } else if(args.length == 1) {

                if(args[0].equals("reload")) {
                    if(new Perm("global", "reload").hasPermission(player)) {

                        try {
                            // The configs load one after another. If one throws
                            // InvalidConfigurationException, the ones after it are skipped and the
                            // player is told to check the console. Execution still continues into
                            // the song reload below.
                            core.load();
                            ProdigyGadget.ConfigType.GADGET.getConfig().load();
                            ProdigyGadget.ConfigType.PARTICLE.getConfig().load();
                            ProdigyGadget.ConfigType.DJ_STATION.getConfig().load();
                            ProdigyGadget.ConfigType.PET.getConfig().load();
                            ProdigyGadget.ConfigType.MORPH.getConfig().load();
                            ProdigyGadget.ConfigType.BOX.getConfig().load();
                            ProdigyGadget.ConfigType.MOOD.getConfig().load();
                            player.sendMessage("§aProdigyGadget configurations are loaded ! :D");
                            player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                        } catch (InvalidConfigurationException e) {
                            player.sendMessage("§cProdigyGadget configurations could not be loaded, see the console !");
                            e.printStackTrace();
                        }



                        //djstation
                        File songFolder = new File("plugins/ProdigyGadget/songs");
                        // Creates the songs folder when it is absent, so Files.walk below has a
                        // directory to walk.
                        if (!songFolder.exists()) {
                            songFolder.mkdir();
                        }
                        // Files.walk also descends into subfolders, so .nbs files nested under
                        // songs are loaded too. Try-with-resources closes the stream.
                        try (Stream<Path> songFiles = Files.walk(Paths.get("plugins/ProdigyGadget/songs"))) {
                            List<String> invalidFiles = new ArrayList<>();
                            // The song list is cleared first, so a reload replaces the previous
                            // songs rather than adding them again.
                            DjStation.getSongs().clear();
                            songFiles.forEach((path) -> {
                            if (Files.isRegularFile(path))
                            {
                                // The extension test is case-sensitive: 'tune.nbs' is parsed,
                                // while 'tune.NBS' or 'notes.txt' is recorded as invalid. The
                                // isRegularFile check skips directories.
                                if (FilenameUtils.getExtension(path.toString()).equals("nbs")) {
                                    // A song that cannot be read is null and is left out.
                                    Song song = NBSDecoder.parse(path.toFile());
                                    if (song != null)
                                        DjStation.getSongs().add(song);
                                } else {
                                    invalidFiles.add(path.getFileName().toString());
                                }
                            }
                        });
                            if(!invalidFiles.isEmpty()) {
                                String names = "";
                                for(String name : invalidFiles) {
                                    // Joins invalid names with '§6/§4' between them: for a.txt
                                    // then b.mid the result is '§4a.txt§6/§4b.mid'.
                                    names = names.equals("") ? name : "§4"+names+"§6/§4"+name;
                                }
                                String verb = invalidFiles.size() == 1 ? "is" : "are";
                                // The report goes to the console, not the player. The early return
                                // comes after the valid songs have already been added.
                                Bukkit.getServer().getConsoleSender().sendMessage("§cError: §4" +names +"§c "+verb+" invalid (nbs extention is needeed in ProdigyGadget/songs folder !) ");
                                return false;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                } else if(args[0].equals("reset") ) {
                    if(new Perm("global", "resetdatabase").hasPermission(player))
                    {
                        try {
                            // Writing an empty byte array truncates the players database file to
                            // zero bytes, creating it if missing. An IOException is only printed,
                            // and the ammo clearing below still runs.
                            Files.write(UtilDatabase.getFile("players").toPath(), new byte[0]);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Clears ammo for every ProdigyPlayer currently held in the map, so the
                        // in-memory state matches the emptied file.
                        ProdigyPlayer.getProdigyPlayers().values().forEach(prodigyPlayer -> prodigyPlayer.getAmmo().clear());
                        player.sendMessage("§bReset completed.");
                    }
                } else if (args[0].equals("open")) {
                    if (new Perm("global", "open").hasPermission(player)) {
                        // Selector3DEnable picks the 3D selector; otherwise the inventory-based
                        // menu opens.
                        if (core.Selector3DEnable) {
                            new Core3DSelector(player).openGui();
                        } else {
                            new CoreInventory(player).openGui();
                        }
                    }
                } else if (args[0].equals("menu")) {
                    if (new Perm("global", "menu").hasPermission(player)) {
                        // Removes existing copies of the menu item before giving it again, so
                        // repeating the command does not pile up extra items.
                        if (player.getInventory().contains(JoinQuitListener.getItem()))
                            player.getInventory().remove(JoinQuitListener.getItem());
                        if (core.freeslot) {
                            player.getInventory().addItem(JoinQuitListener.getItem());
                        } else {
                            // slotPackPosition is treated as 1-based: a value of 1 puts the item
                            // in slot 0, the first hotbar slot.
                            player.getInventory().setItem(core.slotPackPosition - 1, JoinQuitListener.getItem());
                        }
                        // Resends the inventory to the client so the change shows at once.
                        player.updateInventory();
                    }
                } else if(args[0].equals("clear")) {
                    if (new Perm("global", "clear").hasPermission(player)) {
                        // Resets every loaded ProdigyPlayer, not just the sender's.
                        ProdigyPlayer.getProdigyPlayers().values().forEach(prodigyPlayer -> prodigyPlayer.resetProdigyPlayer());
                    }
                }
            }
        } else {
            if(sender instanceof ConsoleCommandSender) {
                if(args.length == 2) {
                    if (args[0].equals("clear") ) {
                        // Only the console reaches here, and only with exactly 'clear <name>'. The
                        // name must resolve to an online player, or the console is told the player
                        // is not online.
                        if(Bukkit.getPlayer(args[1]) != null && Bukkit.getPlayer(args[1]).isOnline()) {
                            ProdigyPlayer.instanceOf(Bukkit.getPlayer(args[1])).resetProdigyPlayer();
                            sender.sendMessage("The player has been cleared");
                        } else {
                            sender.sendMessage("This player is not online !");
                        }

                    }
            }
        }
        }
        return false;
    }
}
