package fr.elvatia.prodigygadget.utils;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Launches fireworks.
 */
public final class UtilFirework {

    /**
     * Spawns a firework at loc that flies with the given power and bursts with the effect.
     */
    public static void playFirework(Location loc, FireworkEffect effect, int power) {
        Firework firework = loc.getWorld().spawn(loc, Firework.class);
        FireworkMeta meta = firework.getFireworkMeta();
        meta.addEffect(effect);
        meta.setPower(power);
        firework.setFireworkMeta(meta);
    }
}
