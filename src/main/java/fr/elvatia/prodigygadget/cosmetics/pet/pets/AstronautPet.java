/*
 * Spawns a small armour stand dressed as a white-suited astronaut beside the owner, has it follow
 * the owner, and animates it with jet-pack sparks and hops. The base constructor runs setPet() on
 * the next tick, and setPet() also picks TICK as the update rate; update() and removePet() use the
 * astronaut and follow fields, so they depend on setPet() having run first.
 */
package fr.elvatia.prodigygadget.cosmetics.pet.pets;

import fr.elvatia.prodigygadget.cosmetics.pet.ProdigyPet;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.entity.EntityFollow;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * A small astronaut in a white suit, with a jet-pack and high hops.
 */
public class AstronautPet extends ProdigyPet {

	private ArmorStand astronaut;
	private EntityFollow follow;

	public AstronautPet(Player player) {
		super(player);
	}

	@Override
	public void setPet() {

		astronaut = player.getWorld().spawn(player.getLocation().add(1,0,1),ArmorStand.class);
		astronaut.setSmall(true);
		astronaut.setArms(true);
		astronaut.setBasePlate(false);
		astronaut.setHelmet(UtilItem.getSkull(Head.ASTRONAUT.getTexture()));
		astronaut.setChestplate(UtilItem.getColorArmor(Material.LEATHER_CHESTPLATE, Color.WHITE));
		astronaut.setLeggings(UtilItem.getColorArmor(Material.LEATHER_LEGGINGS, Color.WHITE));
		astronaut.setBoots(UtilItem.getColorArmor(Material.LEATHER_BOOTS, Color.WHITE));
		CancelListener.getProtectedEntity().add(astronaut);

		follow = new EntityFollow(astronaut,player,1.5);

		showDisplayName(astronaut,1.2,pet.astronautName);

		this.setUpdateTime(UpdateType.TICK);
	}

	@Override
	public void removePet() {
		// The base call removes the name stand and clears the owner's pet before the astronaut
		// itself is unprotected and removed.
		super.removePet();
		CancelListener.getProtectedEntity().remove(astronaut);
		astronaut.remove();
		follow.unfollow(pp);
	}

	@Override
	public void update() {

		// The jet-pack sits a quarter block behind the back, half a block up; its sparks shoot
		// down.
		Location loc = astronaut.getLocation();
		// Zeroing the pitch makes getDirection() horizontal, so the jet-pack point stays level
		// behind the back whichever way the stand's head tilts.
		loc.setPitch(0F);
		loc.add(loc.getDirection().multiply(-0.25)).add(0,0.5,0);
		UtilParticle.sendParticle(loc,Particle.FIREWORKS_SPARK,0,new Vector(0,-1,0),0.1f);
		// Fireworks sparks go out every tick, end-rod sparks only on even global ticks, so half as
		// often.
		if(pp.getGlobalTime()%2 == 0)
			UtilParticle.sendParticle(loc,Particle.END_ROD,0,new Vector(0,-1,0),0.05f);

		// A high hop every 40 global ticks while on the ground.
		if(pp.getGlobalTime()%40 == 0 && astronaut.isOnGround())
			astronaut.setVelocity(astronaut.getVelocity().setY(0.6));
	}
}
