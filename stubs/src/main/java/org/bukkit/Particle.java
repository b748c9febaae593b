/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit;

/** The particles the plug-in spawns (only the constants it names). */
public enum Particle {
    BLOCK_CRACK,
    CLOUD,
    CRIT,
    CRIT_MAGIC,
    DAMAGE_INDICATOR,
    DRAGON_BREATH,
    DRIP_WATER,
    ENCHANTMENT_TABLE,
    END_ROD,
    EXPLOSION_HUGE,
    EXPLOSION_LARGE,
    EXPLOSION_NORMAL,
    FIREWORKS_SPARK,
    FLAME,
    FOOTSTEP,
    HEART,
    LAVA,
    NOTE,
    PORTAL,
    REDSTONE,
    SLIME,
    SMOKE_LARGE,
    SMOKE_NORMAL,
    SNOW_SHOVEL,
    SPELL_MOB,
    SPELL_WITCH,
    SWEEP_ATTACK,
    VILLAGER_ANGRY,
    VILLAGER_HAPPY,
    WATER_DROP,
    WATER_SPLASH,
    WATER_WAKE;
}
