/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.potion;

/** A kind of potion effect (the types the plug-in names). */
public class PotionEffectType {
    public static final PotionEffectType SLOW = new PotionEffectType();
    public static final PotionEffectType INVISIBILITY = new PotionEffectType();
    public static final PotionEffectType BLINDNESS = new PotionEffectType();
    public static final PotionEffectType NIGHT_VISION = new PotionEffectType();
    public static final PotionEffectType LEVITATION = new PotionEffectType();

    private PotionEffectType() {
    }
}
