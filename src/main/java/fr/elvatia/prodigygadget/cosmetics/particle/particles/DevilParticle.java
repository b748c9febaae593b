package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class DevilParticle extends ProdigyParticle {

    public DevilParticle(Player player, Particle particle) {
        super(player, particle, null);
    }

    public DevilParticle(Player player) {
        this(player, Particle.FLAME);
    }
    private static double radius = 1;

    private Location center;
    private double angle;
    @Override
    public void update() {
        center = prodigyPlayer.getSecondPlayerLocation();
        angle = prodigyPlayer.getGlobalTime() * Math.PI / 12;
        // Spawn point jitters up to 1 block on x and z each tick.
        Vector random = new Vector(UtilMath.randomRange(-1f,1f), 0f, UtilMath.randomRange(-1f,1f));
        center.add(random);

        // Count 0 turns the offsets into a direction, so particles rise at 0.1 times a random
        // 0.4–1 upward value. That value is drawn separately for each viewer in the owner's world.
        center.getWorld().getPlayers().forEach(p -> p.spawnParticle(particle,center,0,0,UtilMath.randomRange(0.4f,1f),0,0.1f));
        center.getWorld().getPlayers().forEach(p -> p.spawnParticle(Particle.SMOKE_LARGE,center,0,0,UtilMath.randomRange(0.4f,1f),0,0.1f));

        center.subtract(random);
    }
}
