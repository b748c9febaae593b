/*
 * Base for the plugin's YAML-backed stores, and also the static holder of the single player store
 * and box store, which the setters install. Each write loads its file, changes one path and saves
 * at once, so memory and disk never drift apart between calls. There are two file locations: the
 * one-argument getFile uses the plugin's data folder, while the folder variants build a path
 * relative to the working directory under "plugins/ProdigyGadget/".
 */
package fr.elvatia.prodigygadget.database.local;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.database.local.data.PlayerLocalData;
import fr.elvatia.prodigygadget.database.local.data.ProdigyBoxLocalData;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class LocalDatabase {

	/**
	 * Shared player store; it stays null until setPlayerDatabase is called.
	 */
	private static PlayerLocalData playerDatabase;

	private static ProdigyBoxLocalData boxDatabase;


	/**
	 * mkdir creates only the last directory, so "plugins/ProdigyGadget" must already exist, and
	 * its result is ignored.
	 */
	public LocalDatabase(String folder) {
		File dir = new File("plugins/ProdigyGadget/"+folder);
		if(!dir.exists()) {
			dir.mkdir();
		}
	}

	/**
	 * Creates no folder; subclasses using this constructor rely on getFile to create their files.
	 */
	public LocalDatabase() {}


	/**
	 * Each call does a full read and write of the file. If loading or saving fails, the stack
	 * trace is printed and the caller gets no error.
	 */
	protected void setData(String filename, String path, Object obj) {
		File customConfigFile = getFile(filename);

		FileConfiguration customFile = YamlConfiguration.loadConfiguration(customConfigFile);
		try {
			customFile.load(customConfigFile);
			customFile.set(path, obj);
			customFile.save(customConfigFile);

		} catch (InvalidConfigurationException | IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Setting a path to null makes Bukkit's configuration delete that key, and any subkeys under
	 * it.
	 */
	protected void remove(String filename, String path) {
		File customConfigFile = getFile(filename);

		FileConfiguration customFile = YamlConfiguration.loadConfiguration(customConfigFile);
		try {
			customFile.load(customConfigFile);
			customFile.set(path, null);
			customFile.save(customConfigFile);

		} catch (InvalidConfigurationException | IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as the two-argument form, but the file lives under "plugins/ProdigyGadget/<folder>".
	 */
	protected void setData(String folder, String filename, String path, Object obj) {
		File customConfigFile = getFile(folder,filename);

		FileConfiguration customFile = YamlConfiguration.loadConfiguration(customConfigFile);
		try {
			customFile.load(customConfigFile);
			customFile.set(path, obj);
			customFile.save(customConfigFile);

		} catch (InvalidConfigurationException | IOException e) {
			e.printStackTrace();
		}
	}

	protected void remove(String folder, String filename, String path) {
		File customConfigFile = getFile(folder,filename);

		FileConfiguration customFile = YamlConfiguration.loadConfiguration(customConfigFile);
		try {
			customFile.load(customConfigFile);
			customFile.set(path, null);
			customFile.save(customConfigFile);

		} catch (InvalidConfigurationException | IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Returns "<filename>.yml" in the data folder, creating an empty file if it is missing. The
	 * File is returned even if creation fails.
	 */
	protected File getFile(String filename) {

		File customConfigFile = new File(ProdigyGadget.getInstance().getDataFolder(),
				filename+".yml");
		if(!customConfigFile.exists()) {
			try {
				customConfigFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return customConfigFile;
	}

	/**
	 * createNewFile throws an IOException, which is printed, if the folder does not exist yet.
	 */
	protected File getFile(String folder, String filename) {

		File customConfigFile = new File("plugins/ProdigyGadget/"+folder,
				filename+".yml");
		if(!customConfigFile.exists()) {
			try {
				customConfigFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return customConfigFile;
	}

	public static PlayerLocalData getPlayerDatabase() {
		return playerDatabase;
	}

	public static ProdigyBoxLocalData getBoxDatabase() {
		return boxDatabase;
	}

	public static void setBoxDatabase(ProdigyBoxLocalData db) {
		boxDatabase = db;
	}

	public static void setPlayerDatabase(PlayerLocalData db) {
		playerDatabase = db;
	}
}
