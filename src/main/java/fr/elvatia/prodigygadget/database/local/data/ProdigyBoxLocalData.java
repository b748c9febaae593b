/*
 * Persists the locations of prodigy chests in ProdigyBox.yml under
 * "prodigychest.<index>.location". setup reads the file and creates a ProdigyBox for each stored
 * entry with its index. addProdigyChest and removeProdigyChest keep the file in step as chests are
 * added or removed.
 */
package fr.elvatia.prodigygadget.database.local.data;

import fr.elvatia.prodigygadget.database.local.LocalDatabase;
import fr.elvatia.prodigygadget.prodigybox.ProdigyBox;
import fr.elvatia.prodigygadget.utils.UtilDatabase;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ProdigyBoxLocalData extends LocalDatabase {

	private Location location;
	/**
	 * Holds the chest-list size at the time this object was built; later changes to the list do
	 * not update it.
	 */
	private int id = ProdigyBox.getProdigyChests().size();

	public ProdigyBoxLocalData() {
	}

	/**
	 * Stored under the index of the last box, so call it after the new chest joins the list.
	 */
	public void addProdigyChest(Location location) { super.setData("ProdigyBox","prodigychest."+Integer.toString(ProdigyBox.getProdigyChests().getLast().getIndex())+".location",location);}
	/**
	 * Deletes the whole entry for that index, location included.
	 */
	public void removeProdigyChest(int index) { super.remove("ProdigyBox","prodigychest."+String.valueOf(index));}

	public ProdigyBoxLocalData setup() {
		File f = UtilDatabase.getFile("ProdigyBox");
		FileConfiguration data = YamlConfiguration.loadConfiguration(f);
		try {
			data.load(f);

			ConfigurationSection section = data.getConfigurationSection("prodigychest");

			if(section != null) {
				// A key that is not a number throws NumberFormatException, which the catch below
				// does not handle.
				for(String key : section.getKeys(false) ) {
					// loc is null when an entry has no location.
					Location loc  = (Location)section.get(key+".location",null);
					new ProdigyBox(loc).setIndex(Integer.parseInt(key));
				}
			}

		} catch (InvalidConfigurationException | IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public int getId() {
		return id;
	}

	public Location getLocation() {
		return location;
	}

}
