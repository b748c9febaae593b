/*
 * Each update spawns 20 portal particles at the owner's feet in the owner's world, with speed 3.
 * On each axis the particles spread by a random 0 to 0.3 offset that is drawn once per update.
 */
package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class EnderAuraParticle extends ProdigyParticle{



    public EnderAuraParticle(Player player) {
        super(player, Particle.PORTAL, null);
    }

    @Override
    public void update() {
        player.getWorld().spawnParticle(particle,player.getLocation(),20, UtilMath.randomRange(0f,0.3f),UtilMath.randomRange(0f,0.3f),UtilMath.randomRange(0f,0.3f),3);
    }
}
