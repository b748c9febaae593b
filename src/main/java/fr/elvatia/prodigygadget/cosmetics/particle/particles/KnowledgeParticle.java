/*
 * Each update spawns six enchantment-table particles three blocks above the owner in the owner's
 * world, with zero offsets and a speed value of 3.
 */
package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;

import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class KnowledgeParticle extends ProdigyParticle {

    public KnowledgeParticle(Player player) {
        super(player, Particle.ENCHANTMENT_TABLE, null );
    }

    @Override
    public void update() {
        player.getWorld().spawnParticle(particle,player.getLocation().add(0,3,0),6,0,0,0,3);
    }
}
