/*
 * Spawns a ghost pet: an invisible, silent bat that carries a small invisible armor stand dressed
 * as a ghost, both added to CancelListener's protected set. The bat is steered toward the player
 * by an EntityFollow, and the stand goes with it as a passenger. setPet must run before update or
 * removePet, because both use the fields it assigns.
 */
package fr.elvatia.prodigygadget.cosmetics.pet.pets;

import fr.elvatia.prodigygadget.cosmetics.pet.ProdigyPet;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.entity.EntityFollow;
import fr.elvatia.prodigygadget.nms.other.NMS;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * A small ghost, as in GhostattackGadget: an invisible stand in white leather with a ghost head,
 * riding an invisible bat.
 */
public class GhostPet extends ProdigyPet {

	/**
	 * The followed entity; the ghost rides it.
	 */
	private Bat bat;
	private ArmorStand ghost;
	private EntityFollow follow;

	public GhostPet(Player player) {
		super(player);
	}

	@Override
	public void setPet() {

		// The bat appears one block off the player on each axis.
		bat = player.getWorld().spawn(player.getLocation().add(1,1,1),Bat.class);
		// The Integer.MAX_VALUE duration keeps the bat invisible for its whole life, and the two
		// false flags hide the effect's particles.
		bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1, false, false));
		NMS.setSilent(bat);
		CancelListener.getProtectedEntity().add(bat);

		ghost = player.getWorld().spawn(bat.getLocation(),ArmorStand.class);
		ghost.setSmall(true);
		ghost.setVisible(false);
		ghost.setHelmet(UtilItem.getSkull(Head.GHOST.getTexture()));
		ghost.setChestplate(UtilItem.getColorArmor(Material.LEATHER_CHESTPLATE, Color.WHITE));
		ghost.setLeggings(UtilItem.getColorArmor(Material.LEATHER_LEGGINGS, Color.WHITE));
		ghost.setBoots(UtilItem.getColorArmor(Material.LEATHER_BOOTS, Color.WHITE));
		CancelListener.getProtectedEntity().add(ghost);
		// Riding the bat carries the stand along, so only the bat needs a follower.
		bat.addPassenger(ghost);

		// The constructor adds the follower to the player's follow list.
		follow = new EntityFollow(bat,player,1.5);

		showDisplayName(bat,1.8,pet.ghostName);

		this.setUpdateTime(UpdateType.TICK);
	}

	@Override
	public void removePet() {
		super.removePet();
		CancelListener.getProtectedEntity().remove(ghost);
		CancelListener.getProtectedEntity().remove(bat);
		ghost.remove();
		bat.remove();
		// Taking the follower off the list stops further steps on the removed bat.
		follow.unfollow(pp);
	}

	@Override
	public void update() {

		// Each update puts one cloud particle half a block above the bat.
		UtilParticle.sendParticle(bat.getLocation().add(0,0.5,0), Particle.CLOUD,1,new Vector(0.05,0.05,0.05),0.1f);

		// A new random head pose every 40 global ticks, each axis between -30 and 30 degrees.
		if(pp.getGlobalTime()%40 == 0)
			ghost.setHeadPose(new EulerAngle(Math.toRadians(UtilMath.randomRange(-30,30)),Math.toRadians(UtilMath.randomRange(-30,30)),Math.toRadians(UtilMath.randomRange(-30,30))));
	}
}
