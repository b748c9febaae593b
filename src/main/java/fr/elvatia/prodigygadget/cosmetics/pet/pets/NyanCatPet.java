/*
 * Spawns an ocelot beside the player that follows them, and on every update draws a rainbow trail
 * of coloured dust particles behind it. setPet creates the ocelot, registers it in
 * CancelListener's protected-entity collection, attaches an EntityFollow and sets the update rate.
 * update rebuilds the whole trail each time from the ocelot's current position. removePet undoes
 * each of these steps.
 */
package fr.elvatia.prodigygadget.cosmetics.pet.pets;

import fr.elvatia.prodigygadget.cosmetics.pet.ProdigyPet;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.entity.EntityFollow;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.particles.ColoredParticle;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class NyanCatPet extends ProdigyPet {

	private Ocelot ocelot;
	private EntityFollow follow;
	
	/**
	 * Each colour becomes one horizontal band of the trail, so seven colours draw seven stacked
	 * bands.
	 */
	private LinkedList<Color> list = new LinkedList<>(Arrays.asList(Color.RED,Color.ORANGE,Color.YELLOW,Color.GREEN,Color.AQUA,Color.BLUE,Color.PURPLE));

	public NyanCatPet(Player player) {
		super(player);
	}

	@Override
	public void setPet() {
		// Reverses the colour list in place, so update() draws purple first, nearest the
		// cat, and red last.
		Collections.reverse(list);


		ocelot = player.getWorld().spawn(player.getLocation().add(1,0,1),Ocelot.class);
		CancelListener.getProtectedEntity().add(ocelot);

		follow = new EntityFollow(ocelot,player,1.5);

		showDisplayName(ocelot,0.7,pet.nyanCatName);

		this.setUpdateTime(UpdateType.FASTER);
	}

	@Override
	public void removePet() {
		super.removePet();
		// Taking the ocelot out of the protected collection before removing it keeps the
		// collection from holding a dead entity.
		CancelListener.getProtectedEntity().remove(ocelot);
		ocelot.remove();
		follow.unfollow(pp);
	}

	@Override
	public void update() {

		Location loc = ocelot.getLocation();
		// A pitch of zero makes getDirection horizontal, so the trail stays level whichever way
		// the ocelot looks up or down.
		loc.setPitch(0F);

		// The trail starts half a block behind the ocelot rather than inside its body.
		loc.add(loc.getDirection().normalize().multiply(-0.5));

		for(int i = 0; i<list.size(); i++) {
			for(int j = 0; j<16; j++) {
				// Sixteen steps of 0.1 backwards trace a band 1.6 blocks long, with one particle
				// on each step.
				loc.add(loc.getDirection().normalize().multiply(-0.1));
				new ColoredParticle(ColoredParticle.ParticleType.REDSTONE,loc,
						new Vector(list.get(i).getRed(),list.get(i).getGreen(), list.get(i).getBlue())).send();
			}
			// Walking 1.6 forward returns to where the band began, so every band starts at the
			// same distance behind the ocelot.
			loc.add(loc.getDirection().normalize().multiply(1.6));

			// Each next band sits 0.1 higher; with seven colours the bands run from 0 to 0.6 above
			// the start.
			loc.add(0,0.1f,0);
		}
	}
}
