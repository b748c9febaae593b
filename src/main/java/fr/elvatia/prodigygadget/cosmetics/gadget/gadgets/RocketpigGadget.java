/*
 * Launches a pig from the player's eyes as a rocket that climbs, bursts, and scatters five baby
 * pigs that burst in turn. start spawns and protects the pig. update accelerates the pig upward
 * and counts calls; on the 40th call it shows a firework, calls playMiniPigs and then calls stop.
 * stop removes the pig and nulls the field so start can fire again.
 */
package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.EntityEffect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class RocketpigGadget extends IGadget {

    /**
     * pig is null whenever no rocket is in flight, and start does nothing while it is set.
     */
    private Pig pig;
    private Location loc;

    public RocketpigGadget(Player player) {
        super(player, new UtilItem(gadget.rocketpigID, gadget.rocketpigDATA, gadget.rocketpigName).getItem(), gadget.rocketpigCooldown);
    }



    /**
     * Baby pigs still waiting for their delayed burst.
     */
    private List<Pig> pigs = new ArrayList<>();

    @Override
    public void start() {
        if(pig != null)return;
        pig = player.getWorld().spawn(player.getEyeLocation(), Pig.class);
        loc = player.getEyeLocation();
        // Zeroing the pitch makes the launch direction horizontal, so the 1.5 launch speed is all
        // sideways and all height comes from update.
        loc.setPitch(0);
        pig.setVelocity(loc.getDirection().normalize().multiply(1.5D));
        pig.getWorld().playSound(pig.getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 0.5F, 1.0F);
        pig.getWorld().playSound(pig.getLocation(), Sound.ENTITY_PIG_DEATH, 1.0F, 0.0F);
        CancelListener.getProtectedEntity().add(pig);
    }
    private int time = 0;

    @Override
    public void update() {
        super.update();
        if(pig == null)return;
        // 0.14 is added to the current velocity on every call, so the upward speed keeps growing
        // until the burst.
        pig.setVelocity(pig.getVelocity().add(new Vector(0,0.14,0)));
        UtilParticle.sendParticle(pig.getLocation(), Particle.EXPLOSION_NORMAL,5,new Vector(0.5,0.5,0.5),0.1F);
        time++;
        if(time >= 40) {
            FireworkEffect effect = FireworkEffect.builder().trail(false)
                    .flicker(false).withColor(Color.ORANGE)
                    .withFade(Color.GREEN).with(FireworkEffect.Type.BALL_LARGE).build();
            // The firework is spawned, made to play its explosion effect and removed at once, so
            // only the visual burst remains.
            Firework firework = loc.getWorld().spawn(pig.getLocation(), Firework.class);
            FireworkMeta fireworkMeta = firework.getFireworkMeta();
            fireworkMeta.addEffect(effect);
            firework.setFireworkMeta(fireworkMeta);
            firework.playEffect(EntityEffect.FIREWORK_EXPLODE);
            firework.remove();
            time = 0;
            playMiniPigs(pig.getLocation());
            stop();
        }
    }

    private void playMiniPigs(Location loc) {
        //pigs
        for(int i = 0 ; i < 5 ; i++) {

            Pig baby = player.getWorld().spawn(loc, Pig.class);
            baby.setBaby();
            // Each baby gets a random speed between -1 and 1 on x and z, and an upward speed
            // between 0.5 and 1.
            baby.setVelocity(new Vector(UtilMath.randomRange(-1.0,1.0) , UtilMath.randomRange(0.5,1.0), UtilMath.randomRange(-1.0,1.0)));
            pigs.add(baby);
            CancelListener.getProtectedEntity().add(baby);

        }
        // 40 ticks later, every baby in pigs bursts, is removed and is unregistered. Inside the
        // lambda, pig means each baby, not the field.
        new BukkitRunnable() {

            @Override
            public void run() {
                FireworkEffect effect = FireworkEffect.builder().trail(false)
                        .flicker(false).withColor(Color.RED)
                        .withFade(Color.GREEN).with(FireworkEffect.Type.BALL).build();
                pigs.forEach(pig -> {
                    Firework firework = loc.getWorld().spawn(pig.getLocation(), Firework.class);
                    FireworkMeta fireworkMeta = firework.getFireworkMeta();
                    fireworkMeta.addEffect(effect);
                    firework.setFireworkMeta(fireworkMeta);
                    firework.playEffect(EntityEffect.FIREWORK_EXPLODE);
                    firework.remove();
                    pig.remove();

                    CancelListener.getProtectedEntity().remove(pig);
                });
                pigs.clear();
            }
        }.runTaskLater(ProdigyGadget.getInstance(), 40);
    }

    @Override
    public void stop() {
        // Baby pigs are not touched here, because the delayed task in playMiniPigs removes them.
        if(pig != null) {
            pig.remove();
            CancelListener.getProtectedEntity().remove(pig);
            pig = null;
        }
    }
}
