/*
 * Spawns one entity of the DJ type's dancer kind at each dancer location of the station. On every
 * update it rocks all of them by changing their pitch, and it removes them when the animation is
 * removed.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.animations;

import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Animation;
import fr.elvatia.prodigygadget.nms.entity.ReflectedLivingEntity;
import fr.elvatia.prodigygadget.updater.UpdateType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class DancerAnimation extends Animation {

    public DancerAnimation(Player player) {
        super(player, UpdateType.FASTEST);
    }

    private List<ReflectedLivingEntity> dancers = new ArrayList<>();

    @Override
    public void spawnStuff() {
        super.spawnStuff();

        station.getPosition().getDancers().forEach(l -> {
            // yaw snapped to the nearest multiple of 10
            int yaw = (int)( Math.round( (int)l.getYaw() / 10.0 ) * 10.0);
            // For example, a yaw of 47.8 is cut to 47, 47 / 10.0 = 4.7 rounds to 5, and that gives
            // 50; the dancer is placed at a copy of the stored location.
            ReflectedLivingEntity reflectedLivingEntity = new ReflectedLivingEntity(l.clone().subtract(0,0,0), station.getDjType().getDancer())
                    .setYawRotation(yaw).spawnLivingEntity();
            dancers.add(reflectedLivingEntity);

        });
    }

    /**
     * angle and loop form a two-state swing: starting at 40 with loop false, the pitches applied
     * on successive updates are 40, 0, -40, 0, 40 and so on, a cycle of four updates.
     */
    private int angle = 40;
    private boolean loop = false;
    @Override
    public void updateAnimation() {
        dancers.forEach(reflectedLivingEntity -> {
            reflectedLivingEntity.setPitchRotation(angle);
        });
        if (!loop) {
            angle-=40;
            if ( angle <= -40)
                loop = true;
        } else {
            angle+=40;
            if (angle >= 40)
                loop = false;
        }

    }

    @Override
    public void removeAnimation() {
        dancers.forEach(dancer -> dancer.removeLivingEntity());
    }

    public List<ReflectedLivingEntity> getDancers() {
        return dancers;
    }
}
