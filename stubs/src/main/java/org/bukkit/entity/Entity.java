/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;
import org.spigotmc.event.entity.EntityDismountEvent;

/**
 * An entity: id, location, velocity, gravity, passengers, name and removal. Made by
 * {@link World#spawn}; the tick loop of its world moves it (see CraftWorld).
 */
public class Entity {
    private final int id = CraftServer.nextEntityId();
    private final UUID uuid = UUID.randomUUID();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private boolean gravity = true;
    private boolean onGround;
    private boolean dead;
    private String customName;
    private boolean customNameVisible;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private net.minecraft.server.v1_12_R1.Entity handle;

    public Entity(Location location) {
        this.location = location.clone();
    }

    public int getEntityId() { return id; }
    public UUID getUniqueId() { return uuid; }

    /** The type whose class is this entity's class. */
    public EntityType getType() {
        for (EntityType type : EntityType.values()) {
            if (type.getEntityClass() == getClass()) return type;
        }
        return null;
    }

    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }

    /** As on Spigot: refused while it carries passengers or is removed; a rider leaves its vehicle. */
    public boolean teleport(Location to) {
        if (!passengers.isEmpty() || dead) return false;
        leaveVehicle();
        World from = location.getWorld();
        location = to.clone();
        if (from != to.getWorld() && isValidIn(from)) {
            ((CraftWorld) from).removeEntity(this);
            ((CraftWorld) to.getWorld()).addEntity(this);
        }
        return true;
    }

    public Vector getVelocity() { return velocity.clone(); }
    public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }
    public boolean hasGravity() { return gravity; }
    public void setGravity(boolean gravity) { this.gravity = gravity; }
    public boolean isOnGround() { return onGround; }
    /** The stand-in's entities make no sounds of their own. */
    public void setSilent(boolean silent) { }
    public String getCustomName() { return customName; }
    public void setCustomName(String name) { this.customName = name; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void setCustomNameVisible(boolean flag) { this.customNameVisible = flag; }

    public List<Entity> getPassengers() { return new ArrayList<>(passengers); }

    public Entity getPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }

    public boolean setPassenger(Entity passenger) {
        eject();
        return addPassenger(passenger);
    }

    public boolean addPassenger(Entity passenger) {
        if (passenger == this || passengers.contains(passenger)) return false;
        passenger.leaveVehicle();
        passenger.vehicle = this;
        passengers.add(passenger);
        return true;
    }

    public boolean eject() {
        if (passengers.isEmpty()) return false;
        for (Entity passenger : new ArrayList<>(passengers)) passenger.leaveVehicle();
        return true;
    }

    public Entity getVehicle() { return vehicle; }

    /** Leaves the vehicle and fires EntityDismountEvent. */
    public boolean leaveVehicle() {
        Entity old = vehicle;
        if (old == null) return false;
        old.passengers.remove(this);
        vehicle = null;
        if (Bukkit.getServer() != null) Bukkit.getPluginManager().callEvent(new EntityDismountEvent(this, old));
        return true;
    }

    /** Removes the entity from its world; passengers get off first. */
    public void remove() {
        if (dead) return;
        dead = true;
        eject();
        leaveVehicle();
        if (isValidIn(getWorld())) ((CraftWorld) getWorld()).removeEntity(this);
    }

    public boolean isDead() { return dead; }

    public boolean isValid() { return !dead && isValidIn(getWorld()); }

    private boolean isValidIn(World world) {
        return world instanceof CraftWorld && ((CraftWorld) world).getEntities().contains(this);
    }

    /** The effect is shown to the players of the world (counted as a particle burst). */
    public void playEffect(EntityEffect type) {
        for (Player p : getWorld().getPlayers()) p.getClientView().addParticles(1);
    }

    /** Nothing reads metadata back here, so it is not kept. */
    public void setMetadata(String key, MetadataValue value) { }

    // ---- stand-in internals used by the tick loop ----

    /** Stand-in: sets the position without any check (the tick loop and the console use it). */
    public void setLocationDirect(Location location) { this.location = location; }

    /** Stand-in: sets the ground flag (the tick loop). */
    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    /**
     * Stand-in: whether the tick loop lets it pass through blocks: the internal entity's noclip
     * flag (NMS.setNoClip sets it through getHandle()).
     */
    public boolean isNoclip() { return handle != null && handle.noclip; }

    /** The server's internal entity behind this one, made on first use. */
    public net.minecraft.server.v1_12_R1.Entity getHandle() {
        if (handle == null) handle = net.minecraft.server.v1_12_R1.Entity.of(this);
        return handle;
    }

    /** Stand-in: downward pull per tick. */
    public double gravityPerTick() { return 0.04; }

    /** Stand-in: called once per tick by the world before the move. */
    public void tick() { }
}
