package fr.elvatia.prodigygadget.nms.entity;

import fr.elvatia.prodigygadget.ProdigyPlayer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Makes a real entity follow a player, with the Bukkit API only: it walks toward the player and is
 * teleported when it falls too far behind.
 */
public class EntityFollow {

    /**
     * Beyond this distance, or in another world, the entity is teleported to the player.
     */
    private static double teleportDistance = 10;
    /**
     * Within this distance the entity is left alone.
     */
    private static double stopDistance = 3;

    private Entity entity;
    private double speed;

    /**
     * Adds itself to the player's follow list, which UpdateEntityFollowTask walks every tick.
     */
    public EntityFollow(Entity entity, Player player, double speed) {
        this.entity = entity;
        this.speed = speed;
        ProdigyPlayer.instanceOf(player).getEntityFollowList().add(this);
    }

    /**
     * One step toward target. It never changes the follow list, which the caller is iterating.
     */
    public void follow(Player target) {
        if (entity.isDead() || !entity.isValid()) return;

        Location to = target.getLocation();
        if (!entity.getWorld().equals(to.getWorld()) || entity.getLocation().distance(to) >= teleportDistance) {
            // An entity carrying passengers cannot be teleported, so they get off and back on.
            List<Entity> passengers = new ArrayList<>(entity.getPassengers());
            entity.eject();
            entity.teleport(to);
            passengers.forEach(passenger -> {
                passenger.teleport(to);
                entity.addPassenger(passenger);
            });
            return;
        }

        Vector direction = to.toVector().subtract(entity.getLocation().toVector()).setY(0);
        if (direction.length() <= stopDistance) return;

        // About 0.22 blocks a tick at speed 1.5, close to a walking player. The vertical speed is
        // kept, so gravity still works.
        direction.normalize();
        Vector velocity = direction.clone().multiply(0.15 * speed);
        velocity.setY(entity.getVelocity().getY());
        // Hops onto a block that stands one block ahead.
        if (entity.isOnGround() && entity.getLocation().add(direction).getBlock().getType().isSolid()) velocity.setY(0.42);
        entity.setVelocity(velocity);
    }

    /**
     * Removes this from pp's follow list.
     */
    public void unfollow(ProdigyPlayer pp) {
        pp.getEntityFollowList().remove(this);
    }
}
