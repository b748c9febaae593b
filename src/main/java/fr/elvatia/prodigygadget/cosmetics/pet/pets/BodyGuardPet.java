package fr.elvatia.prodigygadget.cosmetics.pet.pets;

import fr.elvatia.prodigygadget.cosmetics.pet.ProdigyPet;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.entity.EntityFollow;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.util.Vector;

/**
 * An iron golem that pushes other players away from its owner.
 */
public class BodyGuardPet extends ProdigyPet implements Listener {

	private IronGolem golem;
	private EntityFollow follow;

	public BodyGuardPet(Player player) {
		super(player);
	}

	@Override
	public void setPet() {

		golem = player.getWorld().spawn(player.getLocation().add(1,0,1),IronGolem.class);
		CancelListener.getProtectedEntity().add(golem);

		follow = new EntityFollow(golem,player,1.5);

		showDisplayName(golem,2.7,pet.bodyGuardName);

		this.setUpdateTime(UpdateType.TICK);
	}

	@Override
	public void removePet() {
		super.removePet();
		CancelListener.getProtectedEntity().remove(golem);
		golem.remove();
		follow.unfollow(pp);
	}

	@Override
	public void update() {

		// Checks every 10 global ticks for other players within 3 blocks of the owner.
		if(pp.getGlobalTime()%10 != 0) return;

		UtilLocation.getClosestPlayersFromLocation(player.getLocation(),3).stream().filter(p -> !p.equals(player)).forEach(p -> {
			// Pushed away from the owner, not from the golem.
			UtilMath.bumpEntity(p,player.getLocation(),0.8,0.3);
			UtilParticle.sendParticle(p.getLocation().add(0,2.2,0),Particle.VILLAGER_ANGRY,1,new Vector(0,0,0),0);
			golem.getWorld().playSound(golem.getLocation(), Sound.ENTITY_IRONGOLEM_ATTACK,0.5f,1);
		});
	}

	/**
	 * The golem never takes a target, so it attacks no one.
	 */
	@EventHandler
	public void onTarget(EntityTargetEvent event) {
		if(event.getEntity().equals(golem)) event.setCancelled(true);
	}
}
