/*
 * Edits DJ station layouts in the djstation data file and in the shared positions map. Each save
 * method re-reads the file, sets or clears one key under stations.<world name>, and writes it
 * back, printing and swallowing load or save errors. spawnDisplayDj builds a DJ stand in the same
 * default look that DjStation.remove restores.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.DjStationConfig;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.UtilDatabase;
import fr.elvatia.prodigygadget.utils.UtilEntity;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;

public class DjStationSetup {

    private static DjStationConfig dsc = (DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig();
    /**
     * The same map object that DjStation returns, so changes here are seen by sessions at once.
     */
    private static Map<String, DjStationPosition> positions = DjStation.getDjPositions();

    public static ArmorStand spawnDisplayDj(Location loc) {
        ArmorStand stand = loc.getWorld().spawn(loc, ArmorStand.class);
        stand.setArms(true);
        stand.setBasePlate(false);
        stand.setCanPickupItems(false);
        stand.setBoots(UtilItem.getColorArmor(Material.LEATHER_BOOTS, Color.BLACK));
        stand.setLeggings(UtilItem.getColorArmor(Material.LEATHER_LEGGINGS, Color.BLACK));
        stand.setChestplate(UtilItem.getColorArmor(Material.LEATHER_CHESTPLATE, Color.BLACK));
        stand.setHelmet(UtilItem.getSkull(Head.HALO_GAME.getTexture()));
        stand.setCustomNameVisible(true);
        stand.setCustomName(CC.colored(dsc.djdefault));
        // Tags the stand with its world's name.
        UtilEntity.setMetadata(stand, loc.getWorld().getName());
        return stand;
    }

    public static void create(Location loc) {
        File f = UtilDatabase.getFile("djstation");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
        try {

            // Centres on the block in all three axes while keeping the caller's facing; for
            // example, block (10, 64, -3) becomes (10.5, 64.5, -2.5).
            Location l = loc.getBlock().getLocation().add(0.5, 0.5, 0.5);
            l.setPitch(loc.getPitch());
            l.setYaw(loc.getYaw());

            cfg.load(f);
            // Replaces any existing layout for the world with an empty one, dropping its dancers,
            // jukebox and head entries from memory.
            positions.put(loc.getWorld().getName(), new DjStationPosition());
            positions.get(loc.getWorld().getName()).setDjLocation(l);
            cfg.set(("stations." + loc.getWorld().getName() + ".dj"), l);
            cfg.save(f);
        } catch (InvalidConfigurationException | IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes only to the file; no in-memory layout is changed.
     */
    public static void setRadius(World world, int radius) {
        File f = UtilDatabase.getFile("djstation");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
        try {
            cfg.load(f);
            cfg.set(("stations." + world.getName() + ".radius"), radius);
            cfg.save(f);
        } catch (InvalidConfigurationException | IOException e) {
            e.printStackTrace();
        }
    }

    public static void setPosition(String name, Location loc) {
        File f = UtilDatabase.getFile("djstation");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
        try {
            // Centres only on x and z, so y stays at the block's floor, unlike create.
            Location l = loc.getBlock().getLocation().add(0.5, 0, 0.5);
            l.setPitch(loc.getPitch());
            l.setYaw(loc.getYaw());
            cfg.load(f);
            // The name becomes the key under the world's section, so calling it again with the
            // same name overwrites that entry.
            cfg.set(("stations." + loc.getWorld().getName() + "." + name), l);
            cfg.save(f);
        } catch (InvalidConfigurationException | IOException e) {
            e.printStackTrace();
        }
    }

    public static void remove(World w) {
        File f = UtilDatabase.getFile("djstation");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
        try {
            cfg.load(f);
            positions.remove(w);
            // Setting the section to null deletes the whole world entry from the file.
            cfg.set(("stations." + w.getName()), null);
            cfg.save(f);
            // This runs only after a successful save, so a failed load or save keeps the in-memory
            // layout.
            positions.remove(w.getName());
        } catch (InvalidConfigurationException | IOException e) {
            e.printStackTrace();
        }
    }

}
