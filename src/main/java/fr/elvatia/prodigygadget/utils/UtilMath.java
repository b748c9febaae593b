package fr.elvatia.prodigygadget.utils;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

/**
 * Random numbers, vectors and entity pushes.
 */
public final class UtilMath {

    public static Random random = new Random();

    /**
     * Uniform, both ends included.
     */
    public static int randomRange(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public static float randomRange(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    public static double randomRange(double min, double max) {
        return min + random.nextDouble() * (max - min);
    }

    /**
     * Pushes e away from from: horizontally with the given power, with y as the vertical speed.
     */
    public static void bumpEntity(Entity e, Location from, double power, double y) {
        Vector vector = e.getLocation().toVector().subtract(from.toVector()).setY(0);
        if (vector.lengthSquared() > 0)
            vector.normalize().multiply(power);
        vector.setY(y);
        e.setVelocity(vector);
    }

    public static Vector getPullVector(Entity e, Location to, double power) {
        return to.toVector().subtract(e.getLocation().toVector()).normalize().multiply(power);
    }

    public static void pullEntity(Entity e, Location to, double power) {
        e.setVelocity(getPullVector(e, to, power));
    }

    /**
     * A random direction of length 1.
     */
    public static Vector getRandomVector() {
        return new Vector(random.nextGaussian(), random.nextGaussian(), random.nextGaussian()).normalize();
    }

    /**
     * Uniform in [start, end] without the excluded values, which are given in ascending order.
     */
    public static int getRandomWithExclusion(int start, int end, int... exclude) {
        int r = start + random.nextInt(end - start + 1 - exclude.length);
        for (int ex : exclude) {
            if (r < ex)
                break;
            r++;
        }
        return r;
    }

    /**
     * Rotates v in place and returns it. With the angle of a yaw, local +z becomes the facing
     * direction.
     */
    public static Vector rotateAroundAxisY(Vector v, double radians) {
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double x = v.getX() * cos - v.getZ() * sin;
        double z = v.getX() * sin + v.getZ() * cos;
        return v.setX(x).setZ(z);
    }

    /**
     * Bukkit yaw, in degrees, of the direction of v.
     */
    public static float getLookAtYaw(Vector v) {
        return (float) Math.toDegrees(Math.atan2(-v.getX(), v.getZ()));
    }
}
