package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;

/**
 * Sends a wave of water, five blocks wide, along the ground in the direction the player faces.
 * Other players it reaches are pushed along with it.
 */
public class TsunamiGadget extends IGadget {

    public TsunamiGadget(Player player) {
        super(player, new UtilItem(gadget.tsunamiID, gadget.tsunamiDATA, gadget.tsunamiName).getItem(), gadget.tsunamiCooldown);
    }

    /**
     * The running wave, cancelled by stop().
     */
    private BukkitTask wave;

    @Override
    public void start() {
        // A new wave replaces one still running.
        stop();

        Location loc = player.getLocation();
        // With pitch at zero, getDirection() is horizontal, so the wave moves 0.5 blocks each tick
        // without climbing or sinking.
        loc.setPitch(0);
        final Vector direction = loc.getDirection().normalize();
        // The look direction turned 90 degrees on the ground, across which the wave spreads.
        final Vector side = new Vector(-direction.getZ(), 0, direction.getX());

        loc.getWorld().playSound(loc, Sound.ENTITY_GENERIC_SPLASH, 1, 0);

        // Runs every tick for 50 ticks, so the wave travels 50 × 0.5 = 25 blocks.
        wave = new BukkitRunnable() {
            int time = 0;
            @Override
            public void run() {

                // Steps up out of a solid block or down onto the floor, at most one block each way
                // per tick, so the wave follows the terrain.
                if(loc.getBlock().getType() != Material.AIR && loc.getBlock().getType().isSolid()) {
                    loc.add(0,1,0);
                }

                if(loc.clone().subtract(0,1,0).getBlock().getType() == Material.AIR) {
                    loc.add(0,-1,0);
                }

                // Nine columns from 2 blocks on one side to 2 on the other. The middle ones rise
                // highest, so the front is curved like a breaking wave.
                for(double w = -2; w <= 2; w += 0.5) {
                    double height = 2 - Math.abs(w) / 2;
                    for(double h = 0; h <= height; h += 0.5) {
                        Location l = loc.clone().add(side.clone().multiply(w)).add(0, h, 0);
                        UtilParticle.sendParticle(l, Particle.WATER_SPLASH, 2, new Vector(0.2, 0.2, 0.2), 0.1f);
                    }
                    UtilParticle.sendParticle(loc.clone().add(side.clone().multiply(w)), Particle.WATER_WAKE, 2, new Vector(0.2, 0, 0.2), 0.05f);
                }

                if(time % 5 == 0)
                    loc.getWorld().playSound(loc, Sound.ENTITY_PLAYER_SPLASH, 0.6f, 0.5f);

                // Every other player within 3 blocks is pushed away from a point 1 block behind the
                // wave, so forwards and outwards. It is repeated every tick while they stay close.
                UtilLocation.getClosestPlayersFromLocation(loc, 3.0).stream().filter(p -> !p.equals(player)).forEach(p -> {
                    UtilMath.bumpEntity(p, loc.clone().subtract(direction), 1.0, 0.4);
                });

                loc.add(direction.clone().multiply(0.5));

                time++;
                if(time >= 50) {
                    this.cancel();
                }
            }
        }.runTaskTimer(ProdigyGadget.getInstance(), 1, 1);
    }

    @Override
    public void stop() {
        // A finished wave has already cancelled itself; cancelling it again is harmless.
        if(wave != null)
            Bukkit.getServer().getScheduler().cancelTask(wave.getTaskId());
        wave = null;
    }
}
