package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.nms.other.NMS;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Blasts a flock of 16 silent bats out of the player's eyes, along the way the player looks, for
 * 60 ticks. Other players the bats touch are knocked back, then the bats vanish in a puff.
 */
public class BatblasterGadget extends IGadget {

    public BatblasterGadget(Player player) {
        super(player, new UtilItem(gadget.batblasterID, gadget.batblasterDATA, gadget.batblasterName).getItem(), gadget.batblasterCooldown);
    }

    private List<Bat> bats = new ArrayList<>();
    /**
     * Counts updates since start(). The flock is removed after 60 of them (3 s), within the 6 s
     * default cooldown.
     */
    private int time = 0;

    @Override
    public void start() {
        // Only one flock at a time; start is ignored until stop() has removed the bats.
        if(!bats.isEmpty()) return;
        time = 0;

        for(int i = 0; i < 16; i++) {
            Bat bat = player.getWorld().spawn(player.getEyeLocation().add(player.getLocation().getDirection()), Bat.class);
            NMS.setSilent(bat);
            bats.add(bat);
            // stop() takes them back out of this set before removing them.
            CancelListener.getProtectedEntity().add(bat);
        }
        player.getWorld().playSound(player.getLocation(), Sound.ENTITY_BAT_TAKEOFF, 1, 1);
    }

    @Override
    public void update() {
        super.update();

        // Nothing to move before start() or after stop().
        if(bats.isEmpty()) return;

        if(time >= 60) {
            stop();
            return;
        }

        // The direction is read every tick, so the flock follows where the player looks. At 0.4
        // blocks a tick the flock ends about 24 blocks away, where the owner still sees the puff.
        Vector direction = player.getLocation().getDirection();
        bats.forEach(bat -> {
            if(!bat.isValid()) return;

            // Each bat gets a random spread of ±0.3 on every axis so the flock fans out.
            bat.setVelocity(direction.clone().multiply(0.4).add(new Vector(UtilMath.randomRange(-0.3, 0.3), UtilMath.randomRange(-0.3, 0.3), UtilMath.randomRange(-0.3, 0.3))));

            // Every other player within 1.5 blocks of a bat is knocked back away from it.
            UtilLocation.getClosestPlayersFromLocation(bat.getLocation(), 1.5).stream()
                    .filter(p -> !p.equals(player))
                    .forEach(p -> {
                        UtilMath.bumpEntity(p, bat.getLocation(), 0.8, 0.4);
                        p.getWorld().playSound(p.getLocation(), Sound.ENTITY_BAT_HURT, 0.5f, 1);
                    });
        });

        if(time % 10 == 0)
            player.getWorld().playSound(player.getLocation(), Sound.ENTITY_BAT_TAKEOFF, 0.5f, 2);
        time++;
    }

    /**
     * Does nothing when no flock is out, so it is safe before start() and when repeated.
     */
    @Override
    public void stop() {
        bats.forEach(bat -> {
            if(bat.isValid())
                UtilParticle.sendParticle(bat.getLocation(), Particle.SMOKE_LARGE, 3, new Vector(0.2, 0.2, 0.2), 0.02f);
            CancelListener.getProtectedEntity().remove(bat);
            bat.remove();
        });
        bats.clear();
    }
}
