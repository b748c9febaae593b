/*
 * Draws a rainbow of five coloured-dust arcs across the DJ. spawnStuff fixes the two feet of the
 * rainbow five blocks to either side of the DJ location. Each update retraces every arc point by
 * point and puffs clouds at its feet for all online players. spawnStuff must run before the first
 * update, since start and end stay null until then.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.animations;

import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Animation;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class RainbowAnimation extends Animation {

    public RainbowAnimation(Player player) {
        super(player, UpdateType.FAST);
    }

    @Override
    public void spawnStuff() {
        super.spawnStuff();
        // center is the field's own copy of the DJ location; turning it by +90 and then -180
        // degrees gives the two opposite sides, so start and end end up 10 blocks apart
        // horizontally with the pitch zeroed.
        center.setPitch(0);
        center.setYaw(center.getYaw() + 90);
        start = center.toVector().add(center.getDirection().multiply(5)).toLocation(station.getPlayer().getWorld(), station.getPosition().getDjLocation().getYaw(),0);
        center.setYaw(center.getYaw() - 180);
        end = center.toVector().add(center.getDirection().multiply(5)).toLocation(station.getPlayer().getWorld(), station.getPosition().getDjLocation().getYaw(),0);
    }

    private Location center = station.getPosition().getDjLocation().clone();
    private Location start, end;
    private float height = 3.5f;
    private int particles = 65;
    @Override
    public void updateAnimation() {
        // Draws five arcs per update. arcStart and arcEnd are pushed apart cumulatively by 0, 0.25,
        // 0.75, 1.5 and 2.5 blocks. The arc heights are 3.5, 3.75, 4, 4.25 and 4.5.
        float offset = 0;
        Location arcStart = start.clone();
        Location arcEnd = end.clone();

        for (int i = 0; i < 5; i++) {

            Vector startShift = new Vector(offset,0,0);
            UtilMath.rotateAroundAxisY(startShift, Math.toRadians(arcStart.getYaw()));
            arcStart.add(startShift);

            Vector endShift = new Vector(-offset,0,0);
            UtilMath.rotateAroundAxisY(endShift, Math.toRadians(arcEnd.getYaw()));
            arcEnd.add(endShift);

            // parabolic arc between both ends
            Vector dir = arcEnd.toVector().subtract(arcStart.toVector());
            float length = (float)dir.length();
            // a makes the curve zero at both ends and peak at the arc height in the middle: with
            // length 10 and height 3.5, a = 4 * 3.5 / 100 = 0.14.
            float a = (float) (4.f * (height + offset) / Math.pow(length,2));

            // j runs from 0 to 64, so the last point sits at 64/65 of the span; for the first arc
            // of length 10 that point is about 0.21 blocks up rather than at ground level.
            for (int j = 0; j < particles; j++) {
                Vector alongArc = dir.clone().normalize().multiply(length * j / particles);
                float y = (float) (-a * Math.pow( (float)j / particles * length - length / 2f, 2) + (height + offset));
                // arcStart is moved out to the point and back again, so every point is measured from
                // the arc start.
                arcStart.add(alongArc).add(0,y,0);
                arcStart.getWorld().spigot().playEffect(arcStart.clone(), Effect.COLOURED_DUST,0, 0, 0,0,0, 1, 1, 64);
                arcStart.subtract(0, y,0).subtract(alongArc);
            }
            offset += 0.25;
            // The clouds mark the feet of the arc just drawn, since arcStart and arcEnd are only
            // shifted at the top of the next pass.
            Bukkit.getOnlinePlayers().forEach(player -> {
                player.spawnParticle(Particle.CLOUD, arcStart.clone().add(UtilMath.randomRange(-0.5f, 0.5f), 0, UtilMath.randomRange(-0.5f, 0.5f)), 1, 0, 0, 0, 0);
            });
            Bukkit.getOnlinePlayers().forEach(player -> {
                player.spawnParticle(Particle.CLOUD, arcEnd.clone().add(UtilMath.randomRange(-0.5f, 0.5f), 0, UtilMath.randomRange(-0.5f, 0.5f)), 1, 0, 0, 0, 0);
            });
        }

    }
}
