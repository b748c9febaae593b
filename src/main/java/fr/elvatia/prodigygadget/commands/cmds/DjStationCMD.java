/*
 * Handles the DJ station subcommand for players, with one DJ station layout per world and one play
 * session per joined player. Control branches first on the argument count: one argument prints the
 * help page, and two arguments either run an action that needs no value (create, remove, leave,
 * clearanimations) or print the syntax for a command that lacks its value. Three arguments carry
 * that value: a position to set, a DJ type to join, a choreography, a lazer rotation, or an
 * animation to add or remove. Two maps hold the shared state: positions, keyed by world name,
 * stores each world's layout, and DjStation.getDjStationsOccuped, keyed by player UUID, stores the
 * active sessions. A station must be created before positions can be set or anyone can join, and a
 * player must join before choreography, lazer or animation commands do anything.
 */
package fr.elvatia.prodigygadget.commands.cmds;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.DjStationConfig;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStationPosition;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStationSetup;
import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Animation;
import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.DJType;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.DancerAnimation;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.EveryoneJumpAnimation;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.ParticleAroundAnimation;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.PlatiniumAnimation;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.RainbowAnimation;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.VinylAnimation;
import fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies.CrazyChoreography;
import fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies.HandsInTheSkyChoreography;
import fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies.JumpAroundChoreography;
import fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies.ScratchChoreography;
import fr.elvatia.prodigygadget.cosmetics.djstation.djchoreographies.SlowHandDanceChoreography;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.CircleLazerRotation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.ExtractRetractLazerRotation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.FlashLazerRotation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.LeftRightLazerRotation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.OctopusLazerRotation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.RandomLazerRotation;
import fr.elvatia.prodigygadget.cosmetics.djstation.rotationlazer.UpDownLazerRotation;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilEntity;
import fr.elvatia.prodigygadget.utils.UtilLocation;

import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

/**
 * Each branch checks its own permission through Perm before it acts, except leave and
 * clearanimations, which check none. The subcommand word sits in args[0] and must be "djstation"
 * or "ds", compared without regard to case.
 */
public class DjStationCMD implements CommandExecutor {
    /**
     * Loaded once when the class initializes, from the DJ_STATION entry of the plugin's config
     * types.
     */
    private static DjStationConfig dsc = (DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig();
    /**
     * Maps a world name to that world's station layout (DJ stand, jukebox, dancers, head), fetched
     * once at class load. Every lookup below keys it by p.getWorld().getName(), so each world
     * holds at most one station.
     */
    private static Map<String,DjStationPosition> positions = DjStation.getDjPositions();
    /**
     * Supplies PREFIX, which leads most of the feedback messages.
     */
    ProdigyGadget pg = ProdigyGadget.getInstance();
    /**
     * Returns true only on a few early exits, such as "already exists" or "not joined". Most
     * branches return false, and all paths that don't return earlier reach the final return false.
     * In Bukkit a false result from onCommand makes the server send the command's usage text as
     * well.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {



        // A sender that is not a player skips every branch and gets false.
        if(sender instanceof Player) {
            Player p = (Player) sender;

            // A single argument only ever shows the help page.
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("djstation") || args[0].equalsIgnoreCase("ds")) {
                   // A player without the help permission gets false with no message of its own.
                   if(!new Perm("djstation","help").hasPermission(p))
                       return false;
                    // The DJ type list comes from the enum, so it follows any added constant. Each
                    // later name is joined with " ," placed before it: for two constants X and Y
                    // the loop builds "x", then "x ,y".
                    String typeList = "";
                    for(DJType type : DJType.values()) {
                        typeList = typeList.equals("")? typeList + type.toString().toLowerCase() :  typeList + " ," + type.toString().toLowerCase();
                    }



                    p.sendMessage("§7▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬");
                    p.sendMessage("§2Setup Syntax: §a/prodigy ds create");
                    p.sendMessage("              §a/prodigy ds remove");
                    p.sendMessage("              §a/prodigy ds set <type>");
                    // These setup type names are fixed text, unlike the DJ type list, which comes
                    // from the enum.
                    p.sendMessage("              §aType list: dj, jukebox, dancer1, dancer2, head");
                    p.sendMessage("§2Global Syntax:");
                    p.sendMessage("              §a/prodigy ds join §e<dj type>");
                    p.sendMessage("              §a/prodigy ds leave");
                    p.sendMessage("              §a/prodigy ds setDjChoreography §b<choreography type>");
                    p.sendMessage("              §a/prodigy ds setLazer §6<lazer rotation type>");
                    p.sendMessage("              §a/prodigy ds addAnimation §5<animation type>");
                    p.sendMessage("              §a/prodigy ds removeAnimation §5<animation type>");
                    p.sendMessage("              §a/prodigy ds clearAnimations");
                    p.sendMessage("§2List types:");
                    p.sendMessage("              §e<dj type>:§a " + typeList);
                    p.sendMessage("              §b<choreography type>: §acrazy, handsinthesky, jumparound, scratch, slowhanddance, null §c(remove choreography)");
                    p.sendMessage("              §6<lazer rotation type>:§a circle, extractretract, flash, leftright, octopus, random, updown, null §c(remove lazer)");
                    p.sendMessage("              §5<animation type>:§a dancer, everyonejump, particlearound, platinium, vinyl, rainbow");
                    p.sendMessage("§7▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬");
                }

            }else if(args.length == 2) {
                // With two arguments, the second picks either a complete action or a command that
                // still needs its value, in which case only its syntax is printed.
                if(args[0].equalsIgnoreCase("djstation") || args[0].equalsIgnoreCase("ds")) {

                    // Create must run before spawning and attaching the display dj: the get that
                    // attaches it needs an entry for this world, or it returns null.
                    if(args[1].equalsIgnoreCase("create")) {
                        // Needs the djstation create permission.
                        if(!new Perm("djstation","create").hasPermission(p))
                            return false;
                        // A second create in a world that already has a station goes to the else
                        // branch and changes nothing.
                        if(!positions.containsKey(p.getWorld().getName())) {
                            // The station is created at the player's exact location, not the block
                            // center that set uses later.
                            DjStationSetup.create(p.getLocation());
                            p.sendMessage(pg.PREFIX + "§aNew dj station is now created for the world: " + p.getWorld().getName());
                            // The display DJ armor stand spawns at that same location and is then
                            // stored in the world's layout.
                            ArmorStand dj = DjStationSetup.spawnDisplayDj(p.getLocation());
                            positions.get(p.getWorld().getName()).setDj(dj);
                            // Tags the stand with the world name as entity metadata.
                            UtilEntity.setMetadata(dj,p.getWorld().getName());
                            p.playSound(p.getLocation(),Sound.ENTITY_IRONGOLEM_HURT,1.0F,1.0F);
                            p.sendMessage(pg.PREFIX + "§aNow you can set all positions with: /pg ds set <type>");
                            p.sendMessage(pg.PREFIX + "§aType list: jukebox, dancer1, dancer2, head");
                            p.sendMessage(pg.PREFIX + "§aOr you can modify the dj position with: /pg ds set dj");
                        } else {
                            // Returns true, so Bukkit sends no usage text after this message.
                            p.sendMessage(pg.PREFIX + "§cDj station already exist in this world ! /pg ds remove");
                            p.playSound(p.getLocation(),Sound.ENTITY_VILLAGER_NO,1.0F,0.0F);
                            return true;
                        }
                    }else if(args[1].equalsIgnoreCase("remove")) {
                        // Needs the djstation remove permission.
                        if(!new Perm("djstation","remove").hasPermission(p))
                            return false;

                        // Removal needs an existing entry. Every later step reads positions.get for
                        // this world without a null check.
                        if(!positions.containsKey(p.getWorld().getName())) {
                            p.sendMessage(pg.PREFIX + "§cDj station does not exist in this world !");
                            p.playSound(p.getLocation(),Sound.ENTITY_VILLAGER_NO,1.0F,0.0F);
                            return true;
                        }

                        //CLEAR STATION & OCCUPE
                        DjStation.getDjStationsOccuped().keySet().stream().filter(uuid -> Bukkit.getPlayer(uuid).getWorld().equals(p.getWorld())).findFirst().ifPresent(uuid -> DjStation.getDjStationsOccuped().get(uuid).reset());



                        // The session reset above covers only the first occupied session found
                        // whose player is in this world, because of findFirst. The layout is then
                        // torn down: the DJ stand first, then the jukebox, then the stored entry.
                        DjStationPosition data = positions.get(p.getWorld().getName());
                        // The layout must hold a DJ stand by this point, because create stores
                        // one.
                        data.getDj().remove();
                        // A station whose jukebox was never set has a null jukebox location, so
                        // the block cleanup is skipped.
                        if(data.getJukeboxLocation() != null) {
                            // The block is taken out of the unbreakable set before it is cleared,
                            // so it doesn't stay protected once it is air.
                            if(UtilLocation.getUnbreakableBlocks().contains(data.getJukeboxLocation().getBlock())) {
                                UtilLocation.getUnbreakableBlocks().remove(data.getJukeboxLocation().getBlock());
                            }
                            // The block becomes air only if it is still a jukebox, so anything
                            // else placed there since is left alone.
                            if(data.getJukeboxLocation().getBlock().getType() == Material.JUKEBOX)
                                data.getJukeboxLocation().getBlock().setType(Material.AIR);
                        }
                        // Drops the stored layout for this world, so a later create for the same
                        // world passes the containsKey check again.
                        DjStationSetup.remove(p.getWorld());
                        p.sendMessage("§aThis station is now removed !");
                        return false;
                    } else if (args[1].equalsIgnoreCase("join")) {
                        // Join without a DJ type only prints the syntax and the type list built
                        // from the enum.
                        if(!new Perm("djstation","join").hasPermission(p))
                            return false;
                        p.sendMessage("§cSyntax: §a/pg ds join §e<dj type>");
                        String typeList = "";
                        for(DJType type : DJType.values()) {
                            typeList = typeList.equals("")? typeList + type.toString().toLowerCase() :  typeList + " ," + type.toString().toLowerCase();
                        }

                        p.sendMessage("§e<dj type>:§a " + typeList);
                        return false;
                    } else if (args[1].equalsIgnoreCase("leave")) {

                        // Leave has no permission check. A player with no session gets only a
                        // message, and for one with a session, reset ends it.
                        if(DjStation.getDjStationsOccuped().containsKey(p.getUniqueId())) {
                            DjStation data = DjStation.getDjStationsOccuped().get(p.getUniqueId());
                            data.reset();
                            p.sendMessage("§aYou left your current dj station");
                        } else {
                            p.sendMessage("§cYou are not in a dj station");
                        }
                    } else if (args[1].equalsIgnoreCase("setdjchoreography")) {
                        // Each of these four branches only prints the syntax for a command missing
                        // its value, after its permission check.
                        if(!new Perm("djstation","setchoreography").hasPermission(p))
                            return false;
                        p.sendMessage("§cSyntax: §a/pg ds setdjchoreography §b<choreography type>");
                        p.sendMessage("§b<choreography type>: §acrazy, handsinthesky, jumparound, scratch, slowhanddance");
                    } else if (args[1].equalsIgnoreCase("setlazer")) {
                        if(!new Perm("djstation","setlazer").hasPermission(p))
                            return false;
                        p.sendMessage("§cSyntax: §a/pg ds setLazer §6<lazer rotation type>");
                        p.sendMessage("§6<lazer rotation type>:§a circle, extractretract, flash, leftright, octopus, random, updown");
                    } else if (args[1].equalsIgnoreCase("addanimation")) {
                        if(!new Perm("djstation","addanimation").hasPermission(p))
                            return false;
                        p.sendMessage("§cSyntax: §a/pg ds addAnimation §5<animation type>");
                        p.sendMessage("§5<animation type>:§a dancer, everyonejump, particlearound, platinium, vinyl, rainbow");
                    }else if (args[1].equalsIgnoreCase("removeanimation")) {
                        if(!new Perm("djstation","removeanimation").hasPermission(p))
                            return false;
                        p.sendMessage("§cSyntax: §a/pg ds removeAnimation §5<animation type>");
                        p.sendMessage("§5<animation type>:§a dancer, everyonejump, particlearound, platinium, vinyl,  rainbow");
                    }else if (args[1].equalsIgnoreCase("clearanimations")) {
                        // Clearing needs a joined session and has no permission check. Without a
                        // session the player gets the join hint and true.
                        if(!DjStation.getDjStationsOccuped().containsKey(p.getUniqueId())) {
                            joinMessage(p);
                            return true;
                        }
                        DjStation data = DjStation.getDjStationsOccuped().get(p.getUniqueId());
                        // Clears every animation of the player's session at once, unlike
                        // removeanimation, which removes one.
                        data.resetAnimation();
                        p.sendMessage("§bAll animations are removed !");
                    }
                }
            } else if (args.length == 3) {
                // With three arguments, the third is the value for the command named in args[1].
                if(args[0].equalsIgnoreCase("djstation") || args[0].equalsIgnoreCase("ds")) {
                    if (args[1].equalsIgnoreCase("set")) {

                        // One permission covers every position type.
                        if(!new Perm("djstation","set").hasPermission(p))
                            return false;
                        // Setting a position needs a station in the player's world, or the player
                        // is told to create one first.
                        if(!positions.containsKey(p.getWorld().getName())) {
                            p.sendMessage(pg.PREFIX + "§cDj station does not exist in this world ! /pg ds create");
                            p.playSound(p.getLocation(),Sound.ENTITY_VILLAGER_NO,1.0F,0.0F);
                            return true;
                        }

                        Location loc = p.getLocation();
                        // Snaps the location to the center of the block the player stands in. For
                        // example, a player at x 10.7, y 64.0, z -3.2 is in block 10, 64, -4,
                        // because negative coordinates round down, and the result is 10.5, 64.5,
                        // -3.5.
                        Location centeredLoc = loc.getBlock().getLocation().add(0.5,0.5,0.5);
                        // The block location has no rotation, so the player's pitch and yaw are
                        // copied over to keep the facing.
                        centeredLoc.setPitch(loc.getPitch());
                        centeredLoc.setYaw(loc.getYaw());


                        // Edits made through data change the stored layout in memory. Each
                        // setPosition call beside them stores the position through DjStationSetup
                        // as well.
                        DjStationPosition data = positions.get(p.getWorld().getName());

                        // The type names here are matched exactly, so "DJ" or "Jukebox" matches no
                        // branch and the command does nothing.
                        if(args[2].equals("dj")) {
                            DjStationSetup.setPosition("dj",centeredLoc);
                            data.setDjLocation(centeredLoc);
                            // Moves the existing display stand at once, so no new stand is
                            // spawned.
                            data.getDj().teleport(centeredLoc);
                            p.playSound(p.getLocation(),Sound.ENTITY_IRONGOLEM_HURT,1.0F,1.0F);
                            p.sendMessage(pg.PREFIX + "§aDj position has been updated !");
                        } else if(args[2].equals("jukebox")) {
                            // The jukebox location is the block center with no player rotation,
                            // since a block has no facing.
                            Location jukeboxLoc = loc.getBlock().getLocation().add(0.5,0.5,0.5);
                            // Plays the block step effect of a jukebox at the player's position as
                            // visual feedback.
                            loc.getWorld().playEffect(loc, Effect.STEP_SOUND, Material.JUKEBOX);
                            DjStationSetup.setPosition("jukebox",jukeboxLoc);

                            // The old block leaves the unbreakable set before the new one joins
                            // it, so a jukebox set again on its own block stays unbreakable.
                            if(data.getJukeboxLocation() != null) {
                                UtilLocation.getUnbreakableBlocks().remove(data.getJukeboxLocation().getBlock());
                                // The old jukebox block is cleared to air whatever it is now,
                                // unlike remove, which first checks the block is still a jukebox.
                                data.getJukeboxLocation().getBlock().setType(Material.AIR);
                                data.setJukeboxLocation(jukeboxLoc);
                                // The new jukebox goes in the block the player stands in, the same
                                // block that jukeboxLoc is centered on.
                                loc.getBlock().setType(Material.JUKEBOX);
                                UtilLocation.getUnbreakableBlocks().add(loc.getBlock());
                                p.sendMessage(pg.PREFIX + "§aJukebox position has been updated!");
                                return true;
                            } else {
                                // First placement: the block is set and protected, and the
                                // location is stored with a confirmation sound.
                                loc.getBlock().setType(Material.JUKEBOX);
                                UtilLocation.getUnbreakableBlocks().add(loc.getBlock());
                                data.setJukeboxLocation(jukeboxLoc);
                                p.sendMessage(pg.PREFIX + "§aJukebox position has been initialized !");
                                p.playSound(p.getLocation(),Sound.ENTITY_IRONGOLEM_HURT,1.0F,1.0F);
                            }


                        } else if(args[2].equals("dancer1")) {
                            loc.getWorld().playEffect(loc, Effect.STEP_SOUND, Material.PORTAL);
                            DjStationSetup.setPosition("dancer1",centeredLoc);
                            // Dancer slots are list positions: index 0 is dancer1 and index 1 is
                            // dancer2. An existing dancer1 is replaced in place.
                            if(!data.getDancers().isEmpty()) {
                                p.sendMessage(pg.PREFIX + "§aDancer1 position has been updated!");
                                data.getDancers().set(0,centeredLoc);
                                return true;
                            } else {
                                // With an empty list, add puts dancer1 at index 0.
                                data.getDancers().add(centeredLoc);
                                p.sendMessage(pg.PREFIX + "§aDancer1 position has been initialized !");
                                p.playSound(p.getLocation(),Sound.ENTITY_IRONGOLEM_HURT,1.0F,1.0F);
                            }
                        } else if(args[2].equals("dancer2")) {
                            loc.getWorld().playEffect(loc, Effect.STEP_SOUND, Material.PORTAL);
                            // Dancer2 needs dancer1 first, so index 1 is never filled while index
                            // 0 is empty. This check runs before setPosition, so a refused dancer2
                            // is not stored anywhere.
                            if(data.getDancers().isEmpty()) {
                                p.playSound(p.getLocation(),Sound.ENTITY_VILLAGER_NO,1.0F,0.0F);
                                p.sendMessage(pg.PREFIX + "§cYou have set the dancer1 position at first !");
                                return true;
                            }
                            DjStationSetup.setPosition("dancer2",centeredLoc);
                            // A list of size 1 takes the append, which lands at index 1. A list of
                            // size 2 or more has index 1 replaced.
                            if(data.getDancers().size() >= 2 ){
                                data.getDancers().set(1,centeredLoc);
                                p.sendMessage(pg.PREFIX + "§aDancer2 position has been updated!");
                                return true;
                            } else {
                                data.getDancers().add(centeredLoc);
                                p.sendMessage(pg.PREFIX + "§aDancer2 position has been initialized !");
                                p.playSound(p.getLocation(),Sound.ENTITY_IRONGOLEM_HURT,1.0F,1.0F);
                            }
                        } else if(args[2].equals("head")) {
                            loc.getWorld().playEffect(loc, Effect.STEP_SOUND, Material.PORTAL);
                            DjStationSetup.setPosition("head",centeredLoc);
                            // This reads the same layout as data through positions. Both branches
                            // store the new head the same way, and only the message and sound
                            // differ.
                            if(positions.get(p.getWorld().getName()).getHead() != null) {
                                data.setHead(centeredLoc);
                                p.sendMessage(pg.PREFIX + "§aHead position has been updated!");
                                return true;
                            } else {
                                data.setHead(centeredLoc);
                                p.sendMessage(pg.PREFIX + "§aHead position has been initialized !");
                                p.playSound(p.getLocation(),Sound.ENTITY_IRONGOLEM_HURT,1.0F,1.0F);
                            }
                        }
                    } else if (args[1].equalsIgnoreCase("join")) {
                        // Joining needs both the permission and a station in the player's world.
                        if(!new Perm("djstation","join").hasPermission(p))
                            return false;
                        if(!positions.containsKey(p.getWorld().getName())) {
                            p.sendMessage(pg.PREFIX + "§cDj station does not exist in this world !");
                            return true;
                        }
                        DJType djstationType = null;
                        // The argument must match a constant's lowercase name exactly, so an
                        // argument with capital letters finds no type.
                        for(DJType type : DJType.values()) {
                            if(args[2].equals(type.toString().toLowerCase())) {
                                djstationType = type;
                                break;
                            }
                        }

                        // An unknown type prints an error and the valid list, then returns false.
                        if(djstationType == null) {
                            p.sendMessage("§cError " + args[2] + " dj type not found !");
                            String typeList = "";
                            for(DJType type : DJType.values()) {
                                typeList = typeList.equals("")? typeList + type.toString().toLowerCase() :  typeList + " ," + type.toString().toLowerCase();
                            }
                            p.sendMessage("§e<dj type>:§a " + typeList);

                            return false;
                        }

                        // The DjStation constructor performs the join.
                        new DjStation(p,djstationType);


                    } else if (args[1].equalsIgnoreCase("setdjchoreography")) {
                        // Setting a choreography needs a joined session. Each value below then
                        // checks its own permission.
                        if(!DjStation.getDjStationsOccuped().containsKey(p.getUniqueId())) {
                            joinMessage(p);
                            return true;
                        }
                        // The string switch matches case-sensitively. A value with no case skips
                        // the switch and gets the "wrong type" message below it.
                        switch (args[2]) {
                            case "crazy":
                                if(!new Perm("djstation","animation","crazychoreography").hasPermission(p))
                                    return false;
                                // The choreography object is built for the player and not kept
                                // here.
                                new CrazyChoreography(p);

                                return false;
                            case "handsinthesky":
                                if(!new Perm("djstation","animation","handsintheskychoreography").hasPermission(p))
                                    return false;
                                new HandsInTheSkyChoreography(p);
                                return false;
                            case "jumparound":
                                if(!new Perm("djstation","animation","jumparoundchoreography").hasPermission(p))
                                    return false;
                                new JumpAroundChoreography(p);
                                return false;
                            case "scratch":
                                if(!new Perm("djstation","animation","scratchchoreography").hasPermission(p))
                                    return false;
                                new ScratchChoreography(p);
                                return false;
                            case "slowhanddance":
                                if(!new Perm("djstation","animation","slowhanddancechoreography").hasPermission(p))
                                    return false;
                                new SlowHandDanceChoreography(p);
                                return false;
                            // The literal word "null" clears the session's current choreography. A
                            // session without one is left unchanged.
                            case "null":
                                DjStation data = DjStation.getDjStationsOccuped().get(p.getUniqueId());
                                if(data.getChoreography() != null) {
                                    data.setChoreography(null);
                                }
                                return true;
                        }
                        // Reached only for a value with no matching case.
                        p.sendMessage("§cWrong choreography type: §a/pg ds setdjchoreography §b<choreography type>");
                        p.sendMessage("§b<choreography type>: §acrazy, handsinthesky, jumparound, scratch, slowhanddance");
                        return false;
                    } else if (args[1].equalsIgnoreCase("setlazer")) {
                        if(!DjStation.getDjStationsOccuped().containsKey(p.getUniqueId())) {
                            joinMessage(p);
                            return true;
                        }
                        // The session is fetched here only for the "null" case, which needs its
                        // current lazer animation.
                        DjStation data = DjStation.getDjStationsOccuped().get(p.getUniqueId());

                        // Matches case-sensitively, and each rotation has its own permission node
                        // under djstation.animation.
                        switch (args[2]) {
                            case "circle":
                                if(!new Perm("djstation","animation","circlelazer").hasPermission(p))
                                    return false;
                                new CircleLazerRotation(p);
                                return false;
                            case "extractretract":
                                if(!new Perm("djstation","animation","extractretractlazer").hasPermission(p))
                                    return false;
                                new ExtractRetractLazerRotation(p);
                                return false;
                            case "flash":
                                if(!new Perm("djstation","animation","flashlazer").hasPermission(p))
                                    return false;
                                new FlashLazerRotation(p);
                                return false;
                            case "leftright":
                                if(!new Perm("djstation","animation","leftrightlazer").hasPermission(p))
                                    return false;
                                new LeftRightLazerRotation(p);
                                return false;
                            case "octopus":
                                if(!new Perm("djstation","animation","octopuslazer").hasPermission(p))
                                    return false;
                                new OctopusLazerRotation(p);
                                return false;
                            case "random":
                                if(!new Perm("djstation","animation","randomlazer").hasPermission(p))
                                    return false;
                                new RandomLazerRotation(p);
                                return false;
                            case "updown":
                                if(!new Perm("djstation","animation","updownlazer").hasPermission(p))
                                    return false;
                                new UpDownLazerRotation(p);
                                return false;
                            // "null" resets the current lazer animation if there is one. With
                            // none, nothing happens.
                            case "null":
                                if(data.getLazerAnimation() != null) {
                                    data.getLazerAnimation().resetAnimation();
                                }
                                return false;
                        }

                        // Reached only for an unknown lazer rotation name.
                        p.sendMessage("§cWrong lazer rotation type: §a/pg ds setLazer §6<lazer rotation type>");
                        p.sendMessage("§6<lazer rotation type>:§a circle, extractretract, flash, leftright, octopus, random, updown");
                        return false;
                    }  else if (args[1].equalsIgnoreCase("addanimation")) {
                        // Adding an animation needs a joined session. Each type then checks its
                        // own permission.
                        if(!DjStation.getDjStationsOccuped().containsKey(p.getUniqueId())) {
                            joinMessage(p);
                            return true;
                        }
                        switch (args[2]) {
                            case "dancer":
                                if(!new Perm("djstation","animation","dancer").hasPermission(p))
                                    return false;
                                // Here startAnimation is called on the new object, unlike the
                                // choreography and lazer objects, which are only constructed.
                                new DancerAnimation(p).startAnimation(); return false;
                            case "everyonejump":
                                if(!new Perm("djstation","animation","everyonejump").hasPermission(p))
                                    return false;
                                new EveryoneJumpAnimation(p).startAnimation(); return false;
                            case "particlearound":
                                if(!new Perm("djstation","animation","particlearound").hasPermission(p))
                                    return false;
                                new ParticleAroundAnimation(p).startAnimation(); return false;
                            case "platinium":
                                if(!new Perm("djstation","animation","platinium").hasPermission(p))
                                    return false;
                                new PlatiniumAnimation(p).startAnimation(); return false;
                            case "vinyl":
                                if(!new Perm("djstation","animation","vinyl").hasPermission(p))
                                    return false;
                                new VinylAnimation(p).startAnimation(); return false;
                            case "rainbow":
                                if(!new Perm("djstation","animation","rainbow").hasPermission(p))
                                    return false;
                                new RainbowAnimation(p).startAnimation(); return false;
                        }

                        // Reached for any unknown value.
                        p.sendMessage("§cWrong animation type: §a/pg ds addanimation §5<animation type>");
                        p.sendMessage("§5<animation type>:§a dancer, everyonejump, particlearound, platinium, vinyl,  rainbow");
                        return false;
                    } else if (args[1].equalsIgnoreCase("removeanimation")) {
                        if(!DjStation.getDjStationsOccuped().containsKey(p.getUniqueId())) {
                            joinMessage(p);
                            return true;
                        }
                            // Removal has no permission check beyond the joined-session guard.
                            DjStation data = DjStation.getDjStationsOccuped().get(p.getUniqueId());
                            List<Animation> animations = data.getAnimations();
                            // An animation's name is its class's simple name, lowercased, with
                            // "animation" removed. For example, VinylAnimation becomes
                            // "vinylanimation", then "vinyl". This name must equal args[2]
                            // exactly.
                            if(!animations.stream().filter(a -> a.getClass().getSimpleName().toLowerCase().replace("animation","").equals(args[2])).findFirst().isPresent()) {
                                p.sendMessage("§cThis animation is not added !");
                                return true;
                            }
                                p.sendMessage("§aThis animation is now removed");
                                // The second scan finds the same first match as the check above
                                // and resets only that one. Any other instance of the same type
                                // stays.
                                animations.stream().filter(a -> a.getClass().getSimpleName().toLowerCase().replace("animation","").equals(args[2])).findFirst().ifPresent(a -> a.resetAnimation());

                    }

                }

            }

        }






        // Every path that didn't return earlier ends here with false, including non-player senders
        // and arguments that match no branch.
        return false;
    }
    /**
     * Tells a player without a session to join first, with the DJ types built from the enum in the
     * same " ," format as the help page.
     */
    private void joinMessage(Player p) {

        p.sendMessage("§cYou are not in a dj station, please use /pg ds join §e<dj type>");
        String typeList = "";
        for(DJType type : DJType.values()) {
            typeList = typeList.equals("")? typeList + type.toString().toLowerCase() :  typeList + " ," + type.toString().toLowerCase();
        }

        p.sendMessage("§e<dj type>:§a " + typeList);
    }
}
