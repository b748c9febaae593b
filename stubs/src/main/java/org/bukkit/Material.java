/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/**
 * Block and item types with their legacy numeric ids: the constants the plug-in names and every id
 * its config defaults use.
 */
public enum Material {
    AIR(0),
    DIRT(3, true),
    SAPLING(6),
    WATER(8),
    LOG(17, true),
    LEAVES(18, true),
    NOTE_BLOCK(25, true),
    WEB(30),
    WOOL(35, true),
    GOLD_BLOCK(41, true),
    IRON_BLOCK(42, true),
    DOUBLE_STEP(43, true),
    STEP(44, true),
    TNT(46, true),
    OBSIDIAN(49, true),
    DIAMOND_BLOCK(57, true),
    REDSTONE_TORCH_ON(76),
    ICE(79, true),
    SNOW_BLOCK(80, true),
    JUKEBOX(84, true),
    FENCE(85, true),
    PUMPKIN(86, true),
    GLOWSTONE(89, true),
    PORTAL(90),
    STAINED_GLASS(95, true),
    CAULDRON(118, true),
    EMERALD_BLOCK(133, true),
    BEACON(138, true),
    COBBLE_WALL(139, true),
    ANVIL(145, true),
    REDSTONE_BLOCK(152, true),
    STAINED_GLASS_PANE(160, true),
    SLIME_BLOCK(165, true),
    BARRIER(166, true),
    COAL_BLOCK(173, true),
    PACKED_ICE(174, true),
    BOW(261),
    ARROW(262),
    COAL(263),
    DIAMOND(264),
    IRON_INGOT(265),
    GOLD_INGOT(266),
    DIAMOND_AXE(279),
    STRING(287),
    FEATHER(288),
    STONE_HOE(291),
    LEATHER_HELMET(298),
    LEATHER_CHESTPLATE(299),
    LEATHER_LEGGINGS(300),
    LEATHER_BOOTS(301),
    IRON_BOOTS(309),
    PORK(319),
    SIGN(323),
    REDSTONE(331),
    SNOW_BALL(332),
    BOOK(340),
    RAW_FISH(349),
    COOKED_FISH(350),
    INK_SACK(351),
    SUGAR(353),
    CAKE(354),
    ENDER_PEARL(368),
    BLAZE_ROD(369),
    GOLD_NUGGET(371),
    BLAZE_POWDER(377),
    EYE_OF_ENDER(381),
    EXP_BOTTLE(384),
    FIREBALL(385),
    EMERALD(388),
    BAKED_POTATO(393),
    SKULL_ITEM(397),
    NETHER_STAR(399),
    FIREWORK(401),
    ENCHANTED_BOOK(403),
    ARMOR_STAND(416),
    IRON_BARDING(417),
    GOLD_BARDING(418),
    DIAMOND_BARDING(419),
    NAME_TAG(421),
    GOLD_RECORD(2256),
    GREEN_RECORD(2257),
    RECORD_3(2258),
    RECORD_4(2259),
    RECORD_5(2260),
    RECORD_6(2261),
    RECORD_7(2262),
    RECORD_8(2263),
    RECORD_9(2264),
    RECORD_10(2265),
    RECORD_11(2266),
    RECORD_12(2267);

    private static final Map<Integer, Material> BY_ID = new HashMap<>();

    static {
        for (Material material : values()) {
            BY_ID.put(material.id, material);
        }
    }

    private final int id;
    private final boolean solid;

    Material(int id) {
        this(id, false);
    }

    Material(int id, boolean solid) {
        this.id = id;
        this.solid = solid;
    }

    /** The legacy numeric id. */
    public int getId() {
        return id;
    }

    /** True for a block that entities cannot pass through. */
    public boolean isSolid() {
        return solid;
    }

    /** The material with this legacy id, or null. */
    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }
}
