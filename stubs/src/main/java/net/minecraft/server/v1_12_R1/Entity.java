/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

import org.bukkit.Location;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Shulker;

/**
 * The server's own side of an entity: id, position, rotation and a few flags. Its state otherwise
 * lives in its Bukkit view, which holds it as its handle.
 */
public class Entity {
    private int id;
    public double locX;
    public double locY;
    public double locZ;
    public float yaw;
    public float pitch;
    private boolean invisible;
    /** Moves through blocks (the stand-in's physics reads it). */
    public boolean noclip;
    private final org.bukkit.entity.Entity bukkitEntity;
    private final DataWatcher datawatcher = new DataWatcher(this);

    /** Takes the view's id and its position as it is now. */
    protected Entity(org.bukkit.entity.Entity bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
        this.id = bukkitEntity.getEntityId();
        Location location = bukkitEntity.getLocation();
        setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    /** The internal entity of the right class for this view. */
    public static Entity of(org.bukkit.entity.Entity view) {
        if (view instanceof Player) return new EntityPlayer((Player) view);
        if (view instanceof Shulker) return new EntityShulker(view);
        if (view instanceof Guardian) return new EntityGuardian(view);
        if (view instanceof LivingEntity) return new EntityLiving(view);
        return new Entity(view);
    }

    public int getId() {
        return id;
    }

    /** Sets the id. */
    public void h(int id) {
        this.id = id;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        this.locX = x;
        this.locY = y;
        this.locZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** The client here shows one yaw per entity; head rotation packets turn it. */
    public void setHeadRotation(float headYaw) {
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public DataWatcher getDataWatcher() {
        return datawatcher;
    }

    public org.bukkit.entity.Entity getBukkitEntity() {
        return bukkitEntity;
    }
}
