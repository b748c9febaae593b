/*
 * Keeps per-player data in players.yml under "player.<uuid>.", in step with the in-memory maps of
 * ProdigyPlayer. Gadget and chest counts live in the ammo map under keys like "gadget.<name>" and
 * "chest.<type>". initPlayer loads them from the file, the add methods change memory and file
 * together, and savePlayer writes the whole map back. saveLastStuff records the classes of
 * equipped cosmetics under "laststuff", and applyLastStuff rebuilds them and then clears the
 * record.
 */
package fr.elvatia.prodigygadget.database.local.data;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.database.local.LocalDatabase;
import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilDatabase;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerLocalData extends LocalDatabase {

	/**
	 * Makes sure players.yml exists in the data folder before any read or write.
	 */
	public PlayerLocalData() {
		super.getFile("players");
	}

	/**
	 * For each occupied slot, the class goes into memory for applyLastStuff and its simple name
	 * goes to the file; empty slots are left untouched.
	 */
	public void saveLastStuff(Player player) {
		ProdigyPlayer pp = ProdigyPlayer.instanceOf(player);
		if(pp.getGadget() != null) {
			pp.getLastStuffdata().put("gadget",pp.getGadget().getClass());
			this.add(player,"laststuff.gadget",pp.getGadget().getClass().getSimpleName());
		}
		if(pp.getDisguise() != null) {
			pp.getLastStuffdata().put("morph",pp.getMorph().getClass());
			this.add(player,"laststuff.morph",pp.getMorph().getClass().getSimpleName());
		}
		if(pp.getMood() != null) {
			pp.getLastStuffdata().put("mood",pp.getMood().getClass());
			this.add(player,"laststuff.mood",pp.getMood().getClass().getSimpleName());
		}
		if(pp.getPet() != null) {
			pp.getLastStuffdata().put("pet",pp.getPet().getClass());
			this.add(player,"laststuff.pet",pp.getPet().getClass().getSimpleName());
		}
		if(pp.getProdigyParticle() != null) {
			pp.getLastStuffdata().put("particle",pp.getProdigyParticle().getClass());
			this.add(player,"laststuff.particle",pp.getProdigyParticle().getClass().getSimpleName());
		}

	}

	public void applyLastStuff(Player player) {
		ProdigyPlayer pp = ProdigyPlayer.instanceOf(player);

		pp.getLastStuffdata().keySet().forEach(key -> {
			// Builds the permission from the key and the class's lowercase simple name with the
			// key removed: key "pet" and NyanCatPet give "nyancat".
			if(new Perm(key,pp.getLastStuffdata().get(key).getSimpleName().toLowerCase().replace(key,"")).hasPermission(player)) {
				// Runs the class's Player constructor reflectively; only cosmetics the player
				// still has permission for are rebuilt.
				Reflection.getConstructor(pp.getLastStuffdata().get(key),Player.class).invoke(player);
			}

		});
		// The message is sent even when nothing was recorded or nothing passed the permission
		// check.
		player.sendMessage("§bYour cosmetics have been restored !");
		// Clearing both memory and file makes the restore happen only once.
		pp.getLastStuffdata().clear();
		this.remove(player,"laststuff.gadget");
		this.remove(player,"laststuff.morph");
		this.remove(player,"laststuff.mood");
		this.remove(player,"laststuff.pet");
		this.remove(player,"laststuff.particle");
	}

	/**
	 * Overwrites the count in both file and memory, whatever was stored before.
	 */
	public void setGadgetAmmo(Player player, String name, int amount) {
		this.add(player,"gadget."+name,amount);
		ProdigyPlayer.instanceOf(player).getAmmo().put("gadget."+name,amount);
	}

	public void addGadgetAmmo(Player player, String name, int amount) {

		ProdigyPlayer pp = ProdigyPlayer.instanceOf(player);

		// A missing entry counts as 0. A negative amount subtracts: 3 with amount = -1 stores 2.
		int ammo = pp.getAmmo().containsKey("gadget."+name)?pp.getAmmo().get("gadget."+name):0;

		this.add(player,"gadget."+name,ammo+amount);
		pp.getAmmo().put("gadget."+name,ammo+amount);

	}

	/**
	 * Same arithmetic as addGadgetAmmo, under "chest." keys.
	 */
	public void addChestAmmo(Player player, String type, int amount) {
		ProdigyPlayer pp = ProdigyPlayer.instanceOf(player);
		int ammo = pp.getAmmo().containsKey("chest."+type)?pp.getAmmo().get("chest."+type):0;

		this.add(player,"chest."+type,ammo+amount);
		pp.getAmmo().put("chest."+type,ammo+amount);

	}

	public boolean hasChest(Player player,String type) {
		ProdigyPlayer pp = ProdigyPlayer.instanceOf(player);
		// A missing, zero or negative count all mean the player has no chest of that type.
		if(pp.getAmmo().get("chest."+type) != null && pp.getAmmo().get("chest."+type) > 0) {
			return true;
		}
		return false;
	}



	public void savePlayer(Player player) {
		ProdigyPlayer pp = ProdigyPlayer.instanceOf(player);
		// Dotted keys such as "gadget.x" become nested sections under the player's path.
		pp.getAmmo().keySet().forEach(key -> {
			this.add(player,key,pp.getAmmo().get(key));
		});
	}

	public void initPlayer(Player player) {
		ProdigyPlayer pp = ProdigyPlayer.instanceOf(player);

		File f = UtilDatabase.getFile("players");
		FileConfiguration data = YamlConfiguration.loadConfiguration(f);
		try {
			data.load(f);

			// Only two levels below the player are read, and laststuff is skipped.
			// "player.<uuid>.gadget.x: 5" becomes the ammo entry "gadget.x" = 5; a value that is
			// not an int is read as 0.
			ConfigurationSection primarySection = data.getConfigurationSection("player."+player.getUniqueId().toString());

			if(primarySection != null) {
				for(String sectionName : primarySection.getKeys(false)) {

					if(!sectionName.equals("laststuff")) {
						ConfigurationSection secondarySection = data.getConfigurationSection("player."+player.getUniqueId().toString()+"."+sectionName);
						if(secondarySection != null) {
							for(String item : secondarySection.getKeys(false)) {
								int amount = secondarySection.getInt(item,0);
								pp.getAmmo().put(sectionName+"."+item,amount);
							}
						}
					}
				}
			}
		} catch (InvalidConfigurationException | IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every player path is prefixed with "player.<uuid>." in the players file.
	 */
	public void add(Player p, String path, Object obj) { super.setData("players","player."+p.getUniqueId().toString()+"."+path, obj);}
	public void remove(Player p, String path) { super.remove("players","player."+p.getUniqueId().toString()+"."+path);}

	/**
	 * Loads nothing; player data is read per player by initPlayer.
	 */
	public PlayerLocalData setup() {
		return this;
	}
}
