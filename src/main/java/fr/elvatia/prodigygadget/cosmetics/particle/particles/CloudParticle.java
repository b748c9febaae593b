/*
 * Runs a looping weather cycle over the owner's head. Every update spawns cloud puffs about three
 * blocks up, and a per-instance tick counter picks the phase: rain with a rain sound, then snow,
 * then thunder strikes. Each strike briefly blinds nearby players and draws a short flame bolt.
 * The counter wraps so the cycle repeats.
 */
package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class CloudParticle extends ProdigyParticle {


    public CloudParticle(Player player) {
        super(player, Particle.CLOUD, null);
    }

    /**
     * Rain runs while time is 100 or less, snow up to 200 and thunder up to 400. At 401 time is
     * set to 0 and then incremented, so that tick draws only clouds and the next cycle starts at
     * 1.
     */
    private int time = 0;
    private Location location;
    @Override
    public void update() {
        location = player.getLocation();

            // Each of the two passes adds one wide random puff at height 3 and one narrower puff
            // at 3.2, giving four cloud particles per tick.
            for(int i = 0; i < 2 ; i++) {
                player.getWorld().spawnParticle(particle,location.clone().add(UtilMath.randomRange(-1f,0.8f),3,UtilMath.randomRange(-0.8f,1f)),1,0,0,0,0);
                player.getWorld().spawnParticle(particle,location.clone().add(UtilMath.randomRange(-0.5f,0.5f),3.2,UtilMath.randomRange(-0.5f,0.5f)),1,0,0,0,0);
            }

        if(time <= 100 ) {
            player.getWorld().spawnParticle(Particle.DRIP_WATER,location.clone().add(UtilMath.randomRange(-0.5f,0.5f),3,UtilMath.randomRange(-0.5f,0.5f)),1,0,0,0,0);
            player.getWorld().spawnParticle(Particle.WATER_DROP,location.clone().add(UtilMath.randomRange(-0.5f,0.5f),0,UtilMath.randomRange(-0.5f,0.5f)),1,0,0,0,0);
            // The rain sound plays at 0, 20, ... 100 within the rain phase, sent to the players
            // the utility returns for distance 4.
            if(time%20==0)
                UtilLocation.getClosestPlayersFromLocation(location,4).forEach(p -> p.playSound(p.getLocation(),Sound.WEATHER_RAIN,0.3f, 1));
        }  else if(time <= 200) {
            player.getWorld().spawnParticle(Particle.SNOW_SHOVEL,location.clone().add(UtilMath.randomRange(-0.5f,0.5f),3,UtilMath.randomRange(-0.5f,0.5f)),1,0,0,0,0);
            player.getWorld().spawnParticle(Particle.CLOUD,location.clone().add(UtilMath.randomRange(-0.5f,0.5f),0,UtilMath.randomRange(-0.5f,0.5f)),1,0,0,0,0);
        } else if (time <= 400) {

            // Multiples of 40 in the 201 to 400 range give strikes at 240, 280, 320, 360 and 400.
            if(time % 40 == 0)
                playThunder(location.clone().add(0,3,0));


        } else time = 0 ;
        time++;

    }




    /**
     * Durations are in ticks, so nearby players get 1 second of blindness and 2 seconds of night
     * vision before the bolt is drawn from the given point.
     */
    private void playThunder(Location location) {
        UtilLocation.getClosestPlayersFromLocation(location,4).forEach(p -> {
            p.playSound(p.getLocation(),Sound.ENTITY_LIGHTNING_THUNDER,0.3f, 2);
            p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,20,3));
            p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,40,1));
        });
        Location copy = location.clone();

        Vector direction = UtilMath.getRandomVector();
        // Y becomes -|y-2|. For a y between -1 and 1 this lies between -3 and -1, so the bolt
        // heads downward.
        direction.setY(-Math.abs(direction.getY()-2));

        for(int i = 0; i < 28; i++) {
            // The step length grows with i, so the bolt speeds up. The net travel over 28 steps is
            // 378*0.06/28, about 0.81 times the direction.
            Vector bolt = direction.clone().multiply(i * 0.06f / 28f);
            // Adding twice and subtracting once leaves copy one bolt further on each step, and
            // each particle is drawn one bolt ahead of that path.
            copy.add(bolt);
            copy.add(bolt);
            Bukkit.getOnlinePlayers().forEach(p -> p.spawnParticle(Particle.FLAME,copy,1,0,0,0,0));

            // At step 20 the path jogs 0.1 along z, and the jog stays for the remaining steps,
            // which leaves a kink.
            if(i == 20) {
                copy.add(0,0,0.1f);
            }
            copy.subtract(bolt);
        }

    }

}
