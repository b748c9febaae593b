package fr.elvatia.prodigygadget.cosmetics.particle.particles;

import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.particles.ColoredParticle;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * A pair of wings drawn in coloured dust behind the player's back, turned with the player.
 */
public class WingsParticle extends ProdigyParticle {

    /**
     * Passes no particle, so the wings also show while the player walks.
     */
    public WingsParticle(Player player, WingType type) {
        super(player, null, null);
        this.type = type;
    }

    /**
     * For the restore on join, which needs a (Player) constructor: demon wings, as in the menus.
     */
    public WingsParticle(Player player) {
        this(player, WingType.DEMON_WINGS);
    }

    /**
     * The left wing, from its tip (first column) to the spine (last column), top row first. X is
     * the outline colour, o the inner colour. The right wing is its mirror.
     */
    private static String[] shape = {
            "XX......",
            "XoXX....",
            ".XooXX..",
            ".XooooX.",
            "..XoooX.",
            "..XooX..",
            "...XoX..",
            "....X...",
    };
    /**
     * Distance between two points of the shape.
     */
    private static double space = 0.2;

    private WingType type;
    private Location location;
    @Override
    public void update() {
        location = player.getLocation();
        // The top row sits at 1.9 above the feet.
        location.add(0, 1.9, 0);
        double yaw = Math.toRadians(location.getYaw());

        for(int row = 0; row < shape.length; row++) {
            for(int column = 0; column < shape[row].length(); column++) {
                char c = shape[row].charAt(column);
                if(c == '.') continue;
                Color color = c == 'X' ? type.getOutline() : type.getInner();
                // Distance from the spine; the tips also bend back a little.
                double x = (shape[row].length() - column) * space;
                for(int side = -1; side <= 1; side += 2) {
                    // Local z -0.3 is behind the back; the rotation turns local z to the facing
                    // direction.
                    Vector vector = new Vector(side * x, -row * space, -0.3 - x * 0.25);
                    UtilMath.rotateAroundAxisY(vector, yaw);
                    new ColoredParticle(ColoredParticle.ParticleType.REDSTONE, location.add(vector), new Vector(color.getRed(), color.getGreen(), color.getBlue())).send();
                    location.subtract(vector);
                }
            }
        }
    }

    /**
     * The wing colours.
     */
    public enum WingType {

        DEMON_WINGS(Color.BLACK, Color.RED),
        ;

        private Color outline, inner;

        WingType(Color outline, Color inner) {
            this.outline = outline;
            this.inner = inner;
        }

        public Color getOutline() {
            return outline;
        }

        public Color getInner() {
            return inner;
        }
    }
}
