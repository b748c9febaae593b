/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

/** A shulker, with its lid (peek) from 0, closed, to 100, fully open. */
public class EntityShulker extends EntityLiving {
    private int peek;

    protected EntityShulker(org.bukkit.entity.Entity bukkitEntity) {
        super(bukkitEntity);
    }

    /** Sets the lid. */
    public void a(int peek) {
        this.peek = peek;
    }

    public int getPeek() {
        return peek;
    }
}
