/*
 * Spawns a sheep beside the player that follows them, and on every tick changes its wool to the
 * next dye in a fixed list. setPet spawns it, registers it as protected, attaches the follower and
 * sets the tick rate. update steps through the list, and removePet undoes the setup.
 */
package fr.elvatia.prodigygadget.cosmetics.pet.pets;

import fr.elvatia.prodigygadget.cosmetics.pet.ProdigyPet;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.entity.EntityFollow;
import fr.elvatia.prodigygadget.updater.UpdateType;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

import org.bukkit.DyeColor;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;

public class PartySheepPet extends ProdigyPet {

	private Sheep sheep;
	private EntityFollow follow;

	private LinkedList<DyeColor> list =  new LinkedList<>(Arrays.asList(DyeColor.BLACK,DyeColor.BLUE,DyeColor.CYAN,DyeColor.LIGHT_BLUE,DyeColor.SILVER,DyeColor.GRAY,DyeColor.LIME,DyeColor.GREEN,DyeColor.BROWN,DyeColor.YELLOW,DyeColor.ORANGE,DyeColor.RED,DyeColor.PINK,DyeColor.MAGENTA,DyeColor.PURPLE));

	public PartySheepPet(Player player) {
		super(player);
	}

	@Override
	public void setPet() {
		// After the reversal the cycle starts at PURPLE and ends at BLACK.
		Collections.reverse(list);

		sheep = player.getWorld().spawn(player.getLocation().add(1,0,1),Sheep.class);
		CancelListener.getProtectedEntity().add(sheep);

		follow = new EntityFollow(sheep,player,1.5);

		showDisplayName(sheep,1.5,pet.partySheepName);

		this.setUpdateTime(UpdateType.TICK);
	}

	@Override
	public void removePet() {
		super.removePet();
		CancelListener.getProtectedEntity().remove(sheep);
		sheep.remove();
		follow.unfollow(pp);
	}

	/**
	 * Position of the next colour to apply; it keeps rising with each update until the wrap below
	 * resets it.
	 */
	int colorIndex = 0;

	@Override
	public void update() {

		// Wrapping before the read keeps get in range: with 15 colours, index 15 goes back to 0,
		// so the sheep repeats its cycle every 15 updates.
		if(colorIndex >= list.size()) {colorIndex = 0;}

		sheep.setColor(list.get(colorIndex));
		colorIndex++;

	}
}
