/*
 * Spawns a snow golem that follows the player, sheds snow particles every tick and now and then
 * throws a volley of snowballs at another nearby player. update draws the particles and, when the
 * player's global time is a multiple of 80, launches ten snowballs and records them in list.
 * hitbySnowball, when the class is registered as a listener, uses that list to spot these
 * snowballs, cancels their damage and knocks back any player they hit other than the owner.
 */
package fr.elvatia.prodigygadget.cosmetics.pet.pets;

import fr.elvatia.prodigygadget.cosmetics.pet.ProdigyPet;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.entity.EntityFollow;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Snowman;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

public class SnowGolemPet extends ProdigyPet implements Listener {

	private Snowman snow;
	private EntityFollow follow;

	/**
	 * Snowballs this golem has thrown; hitbySnowball uses it to recognise them.
	 */
	private List<Snowball> list = new ArrayList<>();

	public SnowGolemPet(Player player) {
		super(player);
	}

	@Override
	public void setPet() {

		snow = player.getWorld().spawn(player.getLocation().add(1,0,1),Snowman.class);

		// Derp mode shows the golem without its pumpkin.
		snow.setDerp(true);
		CancelListener.getProtectedEntity().add(snow);

		follow = new EntityFollow(snow,player,1.5);

		showDisplayName(snow,2,pet.snowgolemName);

		this.setUpdateTime(UpdateType.TICK);

	}

	@Override
	public void removePet() {
		super.removePet();
		CancelListener.getProtectedEntity().remove(snow);
		snow.remove();
		follow.unfollow(pp);
	}


	@Override
	public void update() {


		UtilParticle.sendParticle(snow.getLocation().add(0,1,0), Particle.SNOW_SHOVEL,10, new Vector(1,1,1),0.1f);

		// A volley is thrown only on updates where the player's global time is an exact multiple
		// of 80.
		if(pp.getGlobalTime()%80 == 0) {
			// Takes the first player in the returned list, within 20 blocks, who is not the owner;
			// if there is none, nothing is thrown.
			UtilLocation.getClosestPlayersFromLocation(snow.getLocation(),20).stream().filter(p -> !p.equals(player)).findFirst().ifPresent(p -> {

				// Unit direction from the golem to the target, scaled to a launch speed of 1.5.
				Vector vec = p.getLocation().toVector().subtract(snow.getLocation().toVector()).normalize().multiply(1.5);

				snow.getWorld().playSound(snow.getLocation(), Sound.ENTITY_SNOWBALL_THROW,0.5f,0);
				// Snowballs of earlier throws that have hit or gone are no longer tracked.
				list.removeIf(snowball -> !snowball.isValid());
				for(int i = 0; i<10; i++) {
					// The jitter is added to vec in place, so it builds up from throw to throw:
					// after ten throws each axis may have drifted up to 1.5 from the aim.
					vec.add(new Vector(UtilMath.randomRange(-0.15,0.15),UtilMath.randomRange(-0.15,0.15),UtilMath.randomRange(-0.15,0.15)));
					Snowball snowball = snow.launchProjectile(Snowball.class,vec);
					list.add(snowball);
				}
			});
		}


	}

	@EventHandler
	public void hitbySnowball(EntityDamageByEntityEvent event) {
		// Damage from any snowball in the list is cancelled, whatever it hits.
		if(list.contains(event.getDamager()) && event.getDamager() instanceof Snowball) {
			event.setCancelled(true);
			// Only players other than the owner get the knockback, cloud and sound; the owner and
			// non-players just take no damage.
			if(event.getEntity() instanceof Player && !event.getEntity().equals(player)) {
				UtilMath.bumpEntity(event.getEntity(),event.getDamager().getLocation(),0.7,0.2);
				UtilParticle.sendParticle(event.getEntity().getLocation().add(0,1,0),Particle.CLOUD,5,new Vector(0.1f,0.1f,0.1f),0.1f);
				event.getDamager().getWorld().playSound(event.getEntity().getLocation(), Sound.BLOCK_SNOW_BREAK,1,1);
			}
		}
	}
}
