/*
 * Loads songs and restores DJ stations at startup. Every regular file under
 * plugins/ProdigyGadget/songs with the nbs extension is parsed and added to DjStation's song list.
 * Other files are reported together in one console message. Then the djstation data file is read.
 * For each entry under stations, a task scheduled 40 ticks later clears nearby armor stands,
 * spawns the DJ display and rebuilds that station's DjStationPosition from the stored locations.
 */
package fr.elvatia.prodigygadget.setupmanager;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStationPosition;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStationSetup;
import fr.elvatia.prodigygadget.noteblockapi.NBSDecoder;
import fr.elvatia.prodigygadget.noteblockapi.Song;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.UtilDatabase;
import fr.elvatia.prodigygadget.utils.UtilLocation;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.commons.io.FilenameUtils;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.scheduler.BukkitRunnable;

public class SetupDjStation {
    public SetupDjStation(ProdigyGadget prodigy) {
        File songFolder = new File("plugins/ProdigyGadget/songs");
        // mkdir makes only the songs folder itself; if it cannot be created, Files.walk throws and
        // the IOException is printed.
        if(!songFolder.exists())
            songFolder.mkdir();
        // Files.walk also descends into subfolders, and try-with-resources closes the stream.
        try (Stream<Path> songFiles = Files.walk(Paths.get("plugins/ProdigyGadget/songs"))) {
            List< String > invalidFiles = new ArrayList<>();
            songFiles.forEach(filePath -> {
                if (Files.isRegularFile(filePath)) {
                    // The extension test is case-sensitive, so a file named with .NBS is reported
                    // as invalid.
                    if(FilenameUtils.getExtension(filePath.toString()).equals("nbs")) {
                        // A song that cannot be read is null and is left out.
                        Song song = NBSDecoder.parse(filePath.toFile());
                        if(song != null)
                            DjStation.getSongs().add(song);
                    } else {
                        invalidFiles.add(filePath.getFileName().toString());
                    }
                }
            });

            if(!invalidFiles.isEmpty()) {
                String listFiles = "";
                for(String name : invalidFiles) {
                    // The first name is taken as it is; each later step puts §4 in front of the
                    // whole list so far. For a, b, c this gives §4§4a§6/§4b§6/§4c.
                    listFiles = listFiles.equals("") ? name : "§4"+listFiles + "§6/§4" + name;
                }
                // The verb matches the count: one bad file gives is, two give are.
                String verb = invalidFiles.size() == 1 ? "is" : "are" ;

                Bukkit.getServer().getConsoleSender().sendMessage("§cError: §4"+listFiles+"§c "+verb+" invalid (nbs extention is needeed in ProdigyGadget/songs folder !) ");

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        File file = UtilDatabase.getFile("djstation");
        // loadConfiguration already reads the file. The load below reads it again and throws on
        // bad YAML, so the catch can report the error.
        FileConfiguration data = YamlConfiguration.loadConfiguration(file);

        try {
            data.load(file);

            ConfigurationSection section  = data.getConfigurationSection("stations");

            // With no stations section there is nothing to restore, and the constructor ends here.
            if(section == null) return;
            for(String station : section.getKeys(false)) {

                // The cast expects the dj entry to be stored as a Location; a missing entry gives
                // the null default.
                Location loc = (Location) section.get(station+".dj",null);

                // A station without a dj location is skipped; later stations are still restored.
                if( loc == null) {
                    Bukkit.getServer().getConsoleSender().sendMessage(CC.red+"A world is not found to set the djstation, please check djStationData.yml.");
                    continue;
                }
               // The world is read now so the task can key the position map by its name.
               World world =  loc.getWorld();
                // Each station gets its own task, run 40 ticks (two seconds at 20 ticks per
                // second) later.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        // Every armor stand within 3 of the dj location is removed, not only an
                        // earlier dj display.
                        for(Entity e : UtilLocation.getNearbyEntities(loc,3))
                            if(e.getType() == EntityType.ARMOR_STAND)
                                e.remove();

                        Map<String, DjStationPosition> djPositions = DjStation.getDjPositions();
                        ArmorStand dj = DjStationSetup.spawnDisplayDj(loc);
                        // Positions are keyed by world name, so a later station in the same world
                        // replaces the entry of an earlier one.
                        djPositions.put(world.getName(),new DjStationPosition());
                        DjStationPosition djStationPosition = djPositions.get(world.getName());
                        djStationPosition.setDjLocation(loc);
                        djStationPosition.setDj(dj);

                        // The jukebox, head and dancer entries are optional, and only the ones
                        // that are set are applied. The jukebox block is also added to the
                        // unbreakable blocks.
                        if(data.isSet("stations."+station+".jukebox")) {
                            Location jukeboxLoc = (Location) section.get(station+".jukebox");
                            djStationPosition.setJukeboxLocation(jukeboxLoc);
                            UtilLocation.getUnbreakableBlocks().add(jukeboxLoc.getBlock());
                        }
                        if(data.isSet("stations."+station+".head"))
                            djStationPosition.setHead((Location) section.get(station+".head"));
                        // dancer1 is added before dancer2; if dancer1 is missing, dancer2 becomes
                        // the first dancer in the list.
                        if(data.isSet("stations."+station+".dancer1")) {
                            djStationPosition.getDancers().add((Location) section.get(station+".dancer1"));
                        }
                        if(data.isSet("stations."+station+".dancer2")) {
                            djStationPosition.getDancers().add((Location) section.get(station+".dancer2"));
                        }
                    }
                }.runTaskLater(prodigy, 40L);
            }

        } catch (InvalidConfigurationException | IOException e) {
            Bukkit.getServer().getConsoleSender().sendMessage(CC.red+"The djstation data could not be read: "+e.getMessage());
        }
    }
}
