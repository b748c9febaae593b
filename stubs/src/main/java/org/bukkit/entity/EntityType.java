/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

/**
 * The entity types the plug-in names or spawns, each with its class.
 */
public enum EntityType {
    DROPPED_ITEM(Item.class),
    ARMOR_STAND(ArmorStand.class),
    FALLING_BLOCK(FallingBlock.class),
    FIREWORK(Firework.class),
    SNOWBALL(Snowball.class),
    ENDER_PEARL(EnderPearl.class),
    BAT(Bat.class),
    PIG(Pig.class),
    SHEEP(Sheep.class),
    OCELOT(Ocelot.class),
    SNOWMAN(Snowman.class),
    VILLAGER(Villager.class),
    IRON_GOLEM(IronGolem.class),
    BLAZE(Blaze.class),
    CREEPER(Creeper.class),
    ENDERMAN(Enderman.class),
    SLIME(Slime.class),
    SPIDER(Spider.class),
    ZOMBIE(Zombie.class),
    WITCH(Witch.class),
    WITHER(Wither.class),
    GUARDIAN(Guardian.class),
    SHULKER(Shulker.class),
    PLAYER(Player.class);

    private final Class<? extends Entity> clazz;

    EntityType(Class<? extends Entity> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends Entity> getEntityClass() {
        return clazz;
    }
}
