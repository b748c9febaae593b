/*
 * Steers a particle fairy around the owner. When the fairy reaches its target or strays beyond 3
 * blocks, it picks a new random target near the player's eyes and blends its heading toward it.
 * Its speed eases up, slows during random pauses and grows when it lags behind. FairyType supplies
 * the trail and head particles and the head's spread and speed. The constructor sets the start
 * point and target that update relies on.
 */
package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.material.MaterialData;
import org.bukkit.util.Vector;

public class FairyParticle extends ProdigyParticle {

    /**
     * The inherited particle is null here, and the type alone decides what is drawn.
     */
    public FairyParticle(Player player, FairyType type) {
        super(player, null, type);
        currentLocation = player.getLocation();
        targetLocation = getNewTarget();
        this.type = type;

    }

    public FairyParticle(Player player) {
        this(player, FairyType.FLAME_FAIRY);
    }
    /**
     * The heading persists between updates. Each update pulls it toward the target and
     * renormalizes it, which smooths turns.
     */
    private Vector vector = new Vector(1,0,0);
    private Location currentLocation;
    private Location targetLocation;
    /**
     * Epoch milliseconds until which the fairy slows into a pause; 0 clears a pause.
     */
    private double noMoveTime;
    private double movementSpeed = 0.2;
    private FairyType type;
    @Override
    public void update() {

        // Location.distance throws across worlds, so the fairy and its target are pulled back to
        // the player first.
        if (!currentLocation.getWorld().equals(player.getWorld())) {
            currentLocation = player.getLocation();
            targetLocation = getNewTarget();
        }

        double distance = player.getEyeLocation().distance(currentLocation);

        // A new target is picked within 1 block of the old one or beyond 3 blocks from the eyes,
        // which keeps the fairy near its owner.
        if (currentLocation.distance(targetLocation) < 1.0D || distance > 3.0D) {
            targetLocation = getNewTarget();
        }
        double newDistance = currentLocation.distance(targetLocation);

        // Each update has about a 2 percent chance of starting a pause of up to 2 seconds.
        if (UtilMath.random.nextDouble() > 0.98D) {
            noMoveTime = System.currentTimeMillis() + UtilMath.randomRange(0.0D,2000.0D);
        }

        if (player.getEyeLocation().distance(currentLocation) < 3.0D) {
            if (noMoveTime > System.currentTimeMillis()) {
                // Within 3 blocks, speed changes by 0.0075 per tick. It falls toward 0 while
                // paused and otherwise rises to a cap of 0.1.
                movementSpeed = Math.max(0.0D, movementSpeed - 0.0075D);
            } else {
                movementSpeed = Math.min(0.1D, movementSpeed + 0.0075D);
            }
        } else {
            // Farther out, pauses end and speed climbs by 0.02 per tick toward 0.15 plus 0.05 per
            // block of distance. At distance 5 that cap is 0.4.
            noMoveTime = 0;
            movementSpeed = Math.min(0.15D + distance * 0.05D, movementSpeed + 0.02D);
        }

        final double velMult = 0.2D;
        // Adds 0.2 of the offset to the target onto the current heading.
        vector.add(targetLocation.toVector().subtract(currentLocation.toVector()).multiply(velMult));

        // A summed heading shorter than 1 scales speed by its length, so a length of 0.5 halves
        // the speed as the pull weakens.
        if (vector.length() < 1) {
            movementSpeed = vector.length() * movementSpeed;
        }

        vector = vector.normalize();

        // Uses the distance measured before this tick's move, so the fairy holds still once within
        // 0.1 of the target.
        if (newDistance > 0.1) {
            currentLocation.add(vector.clone().multiply(movementSpeed));
        }

        player.getWorld().spawnParticle(type.getTrail(), currentLocation, 1,0,0,0,0);

        // Block crack needs block data, so the earth type draws one dirt crack and one water crack
        // on each tick.
        if(type == FairyType.EARTH_FAIRY) {
            player.getWorld().spawnParticle(type.getHead(), currentLocation, 1, type.getRadius(), type.getRadius(), type.getRadius(), type.getSpeed(), new MaterialData(Material.DIRT));
            player.getWorld().spawnParticle(type.getHead(), currentLocation, 1, type.getRadius(), type.getRadius(), type.getRadius(), type.getSpeed(), new MaterialData(Material.WATER));
        } else {
            player.getWorld().spawnParticle(type.getHead(), currentLocation, 1, type.getRadius(), type.getRadius(), type.getRadius(), type.getSpeed());
        }

        // A quiet witch sound plays every 250 global-time units, sent only to the owner.
        if(prodigyPlayer.getGlobalTime() % 250 == 0) {
            player.playSound(player.getLocation(),Sound.ENTITY_WITCH_AMBIENT,0.09f,2);
        }


    }


    private Location getNewTarget() {
        // The target lies within 3 blocks of the eyes on x and z, and 0 to 1.5 blocks above them.
        return player.getEyeLocation().add(Math.random() * 6.0D - 3.0D, Math.random() * 1.5D, Math.random() * 6.0D - 3.0D);
    }
    /**
     * The constructor order is head speed, head spread, trail particle, then head particle.
     */
    public enum FairyType {


        FLAME_FAIRY(0,0,Particle.FLAME,Particle.LAVA),

        ANGEL_FAIRY(0.05f,0.05f,Particle.FIREWORKS_SPARK,Particle.END_ROD),
        DARK_FAIRY(0.05f,0.05f, Particle.DRAGON_BREATH,Particle.SMOKE_LARGE),
        EARTH_FAIRY(1,0.05f, Particle.VILLAGER_HAPPY,Particle.BLOCK_CRACK),
        ;

        private float speed, radius;
        private Particle trail,head;
        FairyType(float speed, float radius, Particle trail, Particle head) {
            this.speed = speed;
            this.radius = radius;
            this.trail = trail;
            this.head = head;
        }

        public float getRadius() {
            return radius;
        }

        public Particle getTrail() {
            return trail;
        }

        public float getSpeed() {
            return speed;
        }

        public Particle getHead() {
            return head;
        }
    }
}
