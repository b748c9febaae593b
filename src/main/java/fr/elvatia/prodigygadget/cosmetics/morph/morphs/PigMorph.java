/*
 * Disguises the player as a pig that bumps into other players. On each update, the first other
 * player found within 1 block of the point one block above the pig's feet is pushed off the pig's
 * position, the pig is pushed off theirs, and that player hears a pig hurt sound.
 */
package fr.elvatia.prodigygadget.cosmetics.morph.morphs;

import fr.elvatia.prodigygadget.cosmetics.morph.ProdigyMorph;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.ProdigyDisguise;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class PigMorph extends ProdigyMorph  {

    public PigMorph(Player player) {
        super(player);
    }

    @Override
    public void setMorph() {
        setDisguise(new ProdigyDisguise(EntityType.PIG,player));
        disguise.disguisePlayer(Bukkit.getOnlinePlayers());
        setUpdateTime(UpdateType.TICK);
    }


    @Override
    public void update() {
        // The pig itself stands next to the sampled point, so it is filtered out, and findFirst
        // limits each update to a single bump.
        UtilLocation.getClosestPlayersFromLocation(player.getLocation().add(0,1,0), 1.0)
                .stream().filter(other -> !other.equals(player))
                .findFirst().ifPresent(other -> {
            UtilMath.bumpEntity(other,player.getLocation(),0.4,0.4);
            UtilMath.bumpEntity(player,other.getLocation(),0.4,0.4);
            other.playSound(other.getLocation(), Sound.ENTITY_PIG_HURT,0.5f,1f);
        });
    }
}
