package fr.elvatia.prodigygadget.cosmetics.pet.pets;

import fr.elvatia.prodigygadget.cosmetics.pet.ProdigyPet;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.entity.EntityFollow;
import fr.elvatia.prodigygadget.noteblockapi.NotePitch;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;

/**
 * A creeper that plays random notes and gives off note particles.
 */
public class DjCreeperPet extends ProdigyPet implements Listener {

	private static Sound[] sounds = {Sound.BLOCK_NOTE_HARP, Sound.BLOCK_NOTE_BASS, Sound.BLOCK_NOTE_BASEDRUM, Sound.BLOCK_NOTE_SNARE, Sound.BLOCK_NOTE_HAT};

	private Creeper creeper;
	private EntityFollow follow;

	public DjCreeperPet(Player player) {
		super(player);
	}

	@Override
	public void setPet() {

		creeper = player.getWorld().spawn(player.getLocation().add(1,0,1),Creeper.class);
		CancelListener.getProtectedEntity().add(creeper);

		follow = new EntityFollow(creeper,player,1.5);

		showDisplayName(creeper,1.7,pet.djcreeperName);

		this.setUpdateTime(UpdateType.TICK);
	}

	@Override
	public void removePet() {
		super.removePet();
		CancelListener.getProtectedEntity().remove(creeper);
		creeper.remove();
		follow.unfollow(pp);
	}

	@Override
	public void update() {

		// One note every 5 global ticks.
		if(pp.getGlobalTime()%5 != 0) return;

		// With count 0 the first offset picks the note colour, from 0 to 1 in 24 steps.
		int note = UtilMath.randomRange(0,24);
		creeper.getWorld().spawnParticle(Particle.NOTE,creeper.getLocation().add(0,2,0),0,note/24D,0,0,1);
		creeper.getWorld().playSound(creeper.getLocation(),sounds[UtilMath.randomRange(0,sounds.length-1)],0.3f,NotePitch.getPitch(note));
	}

	/**
	 * The creeper never takes a target, so it never swells or explodes.
	 */
	@EventHandler
	public void onTarget(EntityTargetEvent event) {
		if(event.getEntity().equals(creeper)) event.setCancelled(true);
	}
}
