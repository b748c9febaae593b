package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.particles.ColoredParticle;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Dark footprints and smoke left where the player walks.
 */
public class ShadowWalkParticle extends ProdigyParticle {

    /**
     * Passes no particle, so update() also runs while the player moves.
     */
    public ShadowWalkParticle(Player player) {
        super(player, null, null);
    }

    private static Vector black = new Vector(0, 0, 0);

    private Location location;
    @Override
    public void update() {
        location = player.getLocation().add(0, 0.05, 0);
        // A dark shadow at the feet every tick, walking or not.
        new ColoredParticle(ColoredParticle.ParticleType.REDSTONE, location, black).send();

        if(!prodigyPlayer.isMoving()) {
            // Standing still, a thin smoke lingers over it every 5 global ticks.
            if(prodigyPlayer.getGlobalTime() % 5 == 0)
                player.getWorld().spawnParticle(Particle.SMOKE_NORMAL, location, 3, 0.2, 0, 0.2, 0);
            return;
        }

        // One print every 4 global ticks, alternately left and right of the walking direction.
        if(prodigyPlayer.getGlobalTime() % 4 != 0) return;

        Location direction = location.clone();
        direction.setPitch(0F);
        Vector forward = direction.getDirection();
        Vector side = new Vector(-forward.getZ(), 0, forward.getX()).multiply(prodigyPlayer.getGlobalTime() % 8 == 0 ? 0.2 : -0.2);
        location.add(side);

        player.getWorld().spawnParticle(Particle.FOOTSTEP, location, 1, 0, 0, 0, 0);
        player.getWorld().spawnParticle(Particle.SMOKE_NORMAL, location, 2, 0.05, 0, 0.05, 0.01);
        new ColoredParticle(ColoredParticle.ParticleType.REDSTONE, location, black).send();
    }
}
