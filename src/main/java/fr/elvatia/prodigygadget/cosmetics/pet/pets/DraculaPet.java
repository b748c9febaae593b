/*
 * Spawns a bat one block up and one block off on x and z from the owner, makes it follow the
 * owner, and trails effects from it on every tick. setPet() runs on the tick after construction,
 * so update() and removePet() rely on the bat and follow fields it sets.
 */
package fr.elvatia.prodigygadget.cosmetics.pet.pets;

import fr.elvatia.prodigygadget.cosmetics.pet.ProdigyPet;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.entity.EntityFollow;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilParticle;
import fr.elvatia.prodigygadget.utils.particles.ColoredParticle;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * A vampire bat trailing blood-red dust and smoke.
 */
public class DraculaPet extends ProdigyPet {

	private Bat bat;
	private EntityFollow follow;

	public DraculaPet(Player player) {
		super(player);
	}

	@Override
	public void setPet() {

		bat = player.getWorld().spawn(player.getLocation().add(1,1,1),Bat.class);
		CancelListener.getProtectedEntity().add(bat);

		follow = new EntityFollow(bat,player,1.5);

		showDisplayName(bat,0.9,pet.draculaName);

		this.setUpdateTime(UpdateType.TICK);
	}

	@Override
	public void removePet() {
		super.removePet();
		CancelListener.getProtectedEntity().remove(bat);
		bat.remove();
		follow.unfollow(pp);
	}

	@Override
	public void update() {

		// All three effects share this point 0.3 above the bat; their periods overlap, so at
		// global time 60, divisible by 2, 5 and 60, dust, smoke and squeak all fire together.
		Location loc = bat.getLocation().add(0,0.3,0);

		// Dark red dust every 2 global ticks, smoke every 5 and a squeak every 60.
		if(pp.getGlobalTime()%2 == 0)
			new ColoredParticle(ColoredParticle.ParticleType.REDSTONE,loc,new Vector(140,0,0)).send();
		if(pp.getGlobalTime()%5 == 0)
			UtilParticle.sendParticle(loc,Particle.SMOKE_NORMAL,2,new Vector(0.1,0.1,0.1),0);
		if(pp.getGlobalTime()%60 == 0)
			bat.getWorld().playSound(loc,Sound.ENTITY_BAT_AMBIENT,0.3f,0.8f);
	}
}
