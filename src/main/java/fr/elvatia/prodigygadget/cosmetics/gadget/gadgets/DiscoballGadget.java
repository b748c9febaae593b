package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;
import fr.elvatia.prodigygadget.utils.particles.ColoredParticle;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * Hangs a spinning stained-glass ball 3 blocks above the player's spot. It changes colour, throws
 * coloured beams and notes around it and plays a beat, then ends itself after 400 ticks.
 */
public class DiscoballGadget extends IGadget {

    public DiscoballGadget(Player player) {
        super(player, new UtilItem(gadget.discoballID, gadget.discoballDATA, gadget.discoballName).getItem(), gadget.discoballCooldown);
    }

    private ArmorStand stand;
    /**
     * Centre of the ball, where the beams start.
     */
    private Location ball;
    private Color color = Color.WHITE;
    /**
     * Counts updates since start(). The ball is removed after 20*20 = 400 of them (20 s), within
     * the 30 s default cooldown.
     */
    private int time = 0;

    @Override
    public void start() {
        // A new ball replaces one still hanging.
        stop();
        time = 0;

        Location loc = player.getLocation();
        loc.setPitch(0);
        // A full-size stand wears its helmet about 1.7 blocks above its feet, so the ball hangs
        // about 3 blocks above the ground.
        ball = loc.clone().add(0, 3, 0);
        stand = loc.getWorld().spawn(loc.clone().add(0, 1.3, 0), ArmorStand.class);
        stand.setVisible(false);
        stand.setGravity(false);
        stand.setHelmet(new UtilItem(Material.STAINED_GLASS, (byte) 0).getItem());
        // stop() takes it back out of this set before removing it.
        CancelListener.getProtectedEntity().add(stand);
    }

    @Override
    public void update() {
        super.update();

        // Nothing hangs before start() or after stop().
        if(stand == null) return;

        if(time >= 20 * 20) {
            stop();
            return;
        }

        // Turns 10 degrees per tick, one full turn every 36 ticks.
        stand.setHeadPose(new EulerAngle(0, Math.toRadians(time * 10), 0));

        // Every 10 ticks the glass takes a new random colour, shared by the beams.
        if(time % 10 == 0) {
            UtilItem.ColorData colorData = UtilItem.getGreatRandomColor();
            color = colorData.getColor();
            stand.setHelmet(new UtilItem(Material.STAINED_GLASS, colorData.getData()).getItem());
        }

        // Two beams per tick from the ball towards random points up to 6 blocks away, in the
        // colour of the glass.
        for(int i = 0; i < 2; i++) {
            Vector beam = new Vector(UtilMath.randomRange(-6.0, 6.0), UtilMath.randomRange(-3.0, 0.0), UtilMath.randomRange(-6.0, 6.0));
            double length = beam.length();
            beam.normalize();
            for(double d = 0.5; d < length; d += 0.5) {
                new ColoredParticle(ColoredParticle.ParticleType.REDSTONE, ball.clone().add(beam.clone().multiply(d)), new Vector(color.getRed(), color.getGreen(), color.getBlue())).send();
            }
        }

        // With count 0, the x offset picks the note's colour.
        UtilParticle.sendParticle(ball.clone().add(UtilMath.randomRange(-1.5, 1.5), UtilMath.randomRange(-0.5, 1.0), UtilMath.randomRange(-1.5, 1.5)), Particle.NOTE, 0, new Vector(UtilMath.randomRange(0.0, 1.0), 0, 0), 1);

        // A bass drum every 10 ticks, a snare between them, and a random harp note every 5.
        if(pp.getGlobalTime() % 10 == 0)
            ball.getWorld().playSound(ball, Sound.BLOCK_NOTE_BASEDRUM, 1, 1);
        else if(pp.getGlobalTime() % 5 == 0)
            ball.getWorld().playSound(ball, Sound.BLOCK_NOTE_SNARE, 0.6f, 1);
        if(pp.getGlobalTime() % 5 == 0)
            ball.getWorld().playSound(ball, Sound.BLOCK_NOTE_HARP, 1, (float) Math.pow(2, UtilMath.randomRange(-12, 12) / 12.0));

        time++;
    }

    /**
     * Safe before start() and when repeated: the stand is null then.
     */
    @Override
    public void stop() {
        if(stand != null) {
            CancelListener.getProtectedEntity().remove(stand);
            stand.remove();
        }
        stand = null;
    }
}
