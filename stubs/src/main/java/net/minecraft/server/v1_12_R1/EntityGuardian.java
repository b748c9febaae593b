/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

/** A guardian, with the id its beam aims at (0: no beam). */
public class EntityGuardian extends EntityLiving {
    private int beamTarget;

    protected EntityGuardian(org.bukkit.entity.Entity bukkitEntity) {
        super(bukkitEntity);
    }

    /** Sets the beam target id. */
    private void a(int beamTarget) {
        this.beamTarget = beamTarget;
    }

    public int getBeamTarget() {
        return beamTarget;
    }
}
