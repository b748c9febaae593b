/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.util;

/** An immutable rotation in radians around x, y and z (armour stand poses). */
public class EulerAngle {
    private final double x;
    private final double y;
    private final double z;

    public EulerAngle(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** A new angle with this x. */
    public EulerAngle setX(double x) {
        return new EulerAngle(x, y, z);
    }
}
