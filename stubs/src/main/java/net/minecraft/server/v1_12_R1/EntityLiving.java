/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

/** A mob, armor stand or player. */
public class EntityLiving extends Entity {
    protected EntityLiving(org.bukkit.entity.Entity bukkitEntity) {
        super(bukkitEntity);
    }
}
