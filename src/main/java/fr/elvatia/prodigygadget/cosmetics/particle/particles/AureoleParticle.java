/*
 * Draws one rotating point above the owner's second location on each update. The point sits on a
 * circle of radius 0.5 at height 2, or 1.8 for angry villager particles. Its angle grows with the
 * shared global time, and every online player is sent the particle.
 */
package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class AureoleParticle extends ProdigyParticle{

    public AureoleParticle(Player player, Particle particle) {
        super(player, particle, null);
    }

    public AureoleParticle(Player player) {
        this(player, Particle.FLAME);
    }

    private static double radius = 0.5;

    private Location center;
    private double angle;
    @Override
    public void update() {
        center = prodigyPlayer.getSecondPlayerLocation();
        // Pi/10.1 per global-time unit is about 0.31 rad, so one full turn takes about 20.2 units.
        angle = prodigyPlayer.getGlobalTime() * Math.PI / 10.1;
        Vector v = new Vector(radius * Math.cos(angle), particle == Particle.VILLAGER_ANGRY ? 1.8 : 2, radius * Math.sin(angle));
        center.add(v);
        Bukkit.getOnlinePlayers().forEach(p ->p.spawnParticle(particle,center,1,0,0,0,0));
        // Subtracting the offset restores center to the fetched position, so the offset does not
        // stay on that Location object.
        center.subtract(v);
    }
}
