package fr.elvatia.prodigygadget.cosmetics.pet.pets;

import fr.elvatia.prodigygadget.cosmetics.pet.ProdigyPet;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.entity.EntityFollow;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.util.Vector;

/**
 * A little Christmas elf: a baby villager in a green robe, with sparkles and bell chimes.
 */
public class ElfPet extends ProdigyPet {

	private Villager elf;
	private EntityFollow follow;

	public ElfPet(Player player) {
		super(player);
	}

	@Override
	public void setPet() {

		elf = player.getWorld().spawn(player.getLocation().add(1,0,1),Villager.class);
		// The nitwit wears the green robe. The age lock keeps it a baby.
		elf.setProfession(Villager.Profession.NITWIT);
		elf.setBaby();
		elf.setAgeLock(true);
		CancelListener.getProtectedEntity().add(elf);

		follow = new EntityFollow(elf,player,1.5);

		showDisplayName(elf,1.1,pet.elfName);

		this.setUpdateTime(UpdateType.TICK);
	}

	@Override
	public void removePet() {
		super.removePet();
		CancelListener.getProtectedEntity().remove(elf);
		elf.remove();
		follow.unfollow(pp);
	}

	@Override
	public void update() {

		// Sparkles every 5 global ticks and a bell chime every 60.
		if(pp.getGlobalTime()%5 == 0)
			UtilParticle.sendParticle(elf.getLocation().add(0,0.6,0),Particle.VILLAGER_HAPPY,2,new Vector(0.3,0.3,0.3),0);
		if(pp.getGlobalTime()%60 == 0)
			elf.getWorld().playSound(elf.getLocation(),Sound.BLOCK_NOTE_BELL,0.3f,UtilMath.randomRange(1.2f,2f));
	}
}
