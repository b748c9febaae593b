/* Part of the stand-in for the Minecraft server (CraftBukkit 1.12.2 internals), not the real thing. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * A flat world: solid (dirt) from y = 0 to 63, air above, unless a block was set. It keeps its
 * entities and moves them each tick: velocity, gravity down to the first solid block, landing.
 */
public class CraftWorld implements World {
    /** The highest solid y of the flat ground. */
    public static final int GROUND = 63;

    private final String name;
    private final Map<Block, Material> types = new HashMap<>();
    private final Map<Block, Byte> data = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Spigot spigot = new Spigot() {
        @Override
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
            for (Player p : playersNear(location, radius)) p.getClientView().addParticles(Math.max(particleCount, 1));
        }
    };

    public CraftWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() { return name; }

    @Override
    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

    @Override
    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

    @Override
    public Location getSpawnLocation() { return new Location(this, 0.5, GROUND + 1, 0.5); }

    public Material getBlockType(Block b) {
        Material m = types.get(b);
        if (m != null) return m;
        return b.getY() >= 0 && b.getY() <= GROUND ? Material.DIRT : Material.AIR;
    }

    public byte getBlockData(Block b) {
        Byte d = data.get(b);
        return d == null ? 0 : d;
    }

    /** Sets a real block; a fake block the clients had there is replaced by it. */
    public void setBlock(Block b, Material type, byte d) {
        types.put(b, type);
        data.put(b, d);
        for (Player p : getPlayers()) p.getClientView().clearFakeBlock(b);
    }

    private boolean solid(Block b) {
        return getBlockType(b).isSolid();
    }

    @Override
    public List<Entity> getEntities() { return new ArrayList<>(entities); }

    @Override
    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player) list.add((Player) e);
        return list;
    }

    @Override
    public List<Entity> getNearbyEntities(Location l, double x, double y, double z) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entities) {
            Location o = e.getLocation();
            if (Math.abs(o.getX() - l.getX()) <= x && Math.abs(o.getY() - l.getY()) <= y && Math.abs(o.getZ() - l.getZ()) <= z) list.add(e);
        }
        return list;
    }

    private List<Player> playersNear(Location l, double range) {
        List<Player> list = new ArrayList<>();
        for (Player p : getPlayers()) if (p.getLocation().distanceSquared(l) <= range * range) list.add(p);
        return list;
    }

    /** Stand-in: puts an entity into this world (spawn, teleport, join). */
    public void addEntity(Entity e) {
        if (!entities.contains(e)) entities.add(e);
        e.setOnGround(onGround(e.getLocation()));
    }

    /** Stand-in: takes an entity out of this world. */
    public void removeEntity(Entity e) { entities.remove(e); }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        T entity = newEntity(location, clazz);
        addEntity(entity);
        return entity;
    }

    /**
     * Builds the internal entity of this class at the location (with its yaw and pitch) without
     * adding it to the world; its id comes from the server counter.
     */
    public net.minecraft.server.v1_12_R1.Entity createEntity(Location location, Class<? extends Entity> clazz) {
        return newEntity(location, clazz).getHandle();
    }

    private static <T extends Entity> T newEntity(Location location, Class<T> clazz) {
        try {
            return clazz.getConstructor(Location.class).newInstance(location);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create an entity for " + clazz.getName(), e);
        }
    }

    @Override
    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        FallingBlock block = new FallingBlock(location);
        block.setBlock(material, data);
        addEntity(block);
        return block;
    }

    @Override
    public FallingBlock spawnFallingBlock(Location location, int blockId, byte blockData) {
        return spawnFallingBlock(location, Material.getMaterial(blockId), blockData);
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        Item drop = new Item(location);
        drop.setItemStack(item);
        addEntity(drop);
        return drop;
    }

    /** The clients in the world see the flash and hear the thunder; nothing burns. */
    @Override
    public LightningStrike strikeLightningEffect(Location loc) {
        for (Player p : getPlayers()) {
            p.getClientView().addParticles(1);
            p.getClientView().addSound("ENTITY_LIGHTNING_THUNDER", 1, 1);
        }
        return new LightningStrike(loc);
    }

    /** Heard within 16 blocks (16 x volume when louder than 1). */
    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        for (Player p : playersNear(location, volume > 1 ? 16 * volume : 16)) p.getClientView().addSound(sound.name(), volume, pitch);
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
        for (Player p : playersNear(location, 64)) p.getClientView().addParticles(1);
    }

    @Override
    public <T> void playEffect(Location location, Effect effect, T data) {
        playEffect(location, effect, 0);
    }

    /** Seen within 32 blocks. */
    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        for (Player p : playersNear(location, 32)) p.getClientView().addParticles(Math.max(count, 1));
    }

    @Override
    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, extra);
    }

    @Override
    public Spigot spigot() { return spigot; }

    private boolean onGround(Location l) {
        return l.getY() - Math.floor(l.getY()) < 0.05 && solid(getBlockAt(l.getBlockX(), (int) Math.floor(l.getY() - 0.01), l.getBlockZ()));
    }

    /** Stand-in: one tick of every entity of this world. */
    public void tick() {
        for (Entity e : getEntities()) {
            if (e.isDead()) continue;
            e.tick();
            if (e.isDead()) continue;
            move(e);
        }
    }

    /**
     * Riders follow their vehicle. Others: gravity, then the velocity moves them; a downward move
     * that meets a solid block stops on top of it, where projectiles hit and falling blocks land.
     * A projectile that passes through a living entity hits it instead.
     */
    private void move(Entity e) {
        Location from = e.getLocation();
        if (e.getVehicle() != null) {
            Location l = e.getVehicle().getLocation();
            e.setLocationDirect(new Location(l.getWorld(), l.getX(), l.getY(), l.getZ(), from.getYaw(), from.getPitch()));
            // Off the ground while riding, so that a rider falls when its vehicle is gone.
            e.setOnGround(false);
            if (e instanceof Player) ((CraftServer) Bukkit.getServer()).playerMoved((Player) e, this);
            return;
        }
        Vector v = e.getVelocity();
        if (e.hasGravity() && !e.isOnGround()) v.setY(v.getY() - e.gravityPerTick());
        if (v.getX() == 0 && v.getY() == 0 && v.getZ() == 0) return;
        Location to = from.clone().add(v);
        Block landed = null;
        if (!e.isNoclip() && v.getY() < 0) {
            for (int y = (int) Math.floor(from.getY() - 0.01); y >= Math.floor(to.getY()); y--) {
                Block b = getBlockAt(to.getBlockX(), y, to.getBlockZ());
                if (solid(b)) {
                    landed = b;
                    break;
                }
            }
        }
        if (landed != null) {
            to.setY(landed.getY() + 1);
            v.setY(0);
        }
        LivingEntity hit = e instanceof Projectile && !e.isNoclip() ? hitEntity((Projectile) e, from, to) : null;
        if (hit != null) {
            // The projectile hurts what it hit (nothing for a pearl), then hits it and is gone.
            e.setLocationDirect(hit.getLocation().add(0, 1, 0));
            Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(e, hit, DamageCause.PROJECTILE));
            Bukkit.getPluginManager().callEvent(new ProjectileHitEvent((Projectile) e));
            e.remove();
            return;
        }
        e.setLocationDirect(to);
        e.setOnGround(!e.isNoclip() && onGround(to));
        if (e instanceof Player) ((CraftServer) Bukkit.getServer()).playerMoved((Player) e, this);
        v.multiply(0.98);
        if (e.isOnGround()) v.setX(v.getX() * 0.5).setZ(v.getZ() * 0.5);
        if (Math.abs(v.getX()) < 0.003) v.setX(0);
        if (Math.abs(v.getY()) < 0.003 && e.isOnGround()) v.setY(0);
        if (Math.abs(v.getZ()) < 0.003) v.setZ(0);
        e.setVelocity(v);
        if (landed != null) land(e, landed);
        if (to.getY() < -64) e.remove();
    }

    /**
     * The first living entity of this world whose box (0.6 wide, 1.8 high, a player's) the move
     * from-to passes through, other than the projectile's thrower and riders; null if none.
     */
    private LivingEntity hitEntity(Projectile p, Location from, Location to) {
        Vector step = to.toVector().subtract(from.toVector());
        int steps = (int) Math.ceil(step.length() / 0.1);
        for (int i = 1; i <= steps; i++) {
            Location at = from.clone().add(step.clone().multiply((double) i / steps));
            for (Entity o : entities) {
                if (!(o instanceof LivingEntity) || o == p.getLauncher() || p.getPassengers().contains(o)) continue;
                Location l = o.getLocation();
                if (Math.abs(at.getX() - l.getX()) <= 0.3 && Math.abs(at.getZ() - l.getZ()) <= 0.3
                        && at.getY() >= l.getY() && at.getY() <= l.getY() + 1.8) return (LivingEntity) o;
            }
        }
        return null;
    }

    private void land(Entity e, Block ground) {
        if (e instanceof Projectile) {
            Bukkit.getPluginManager().callEvent(new ProjectileHitEvent((Projectile) e));
            e.remove();
        } else if (e instanceof FallingBlock) {
            FallingBlock fb = (FallingBlock) e;
            Block target = getBlockAt(ground.getX(), ground.getY() + 1, ground.getZ());
            EntityChangeBlockEvent event = new EntityChangeBlockEvent(fb);
            Bukkit.getPluginManager().callEvent(event);
            e.remove();
            if (!event.isCancelled()) target.setTypeAndData(fb.getMaterial(), fb.getBlockData());
        }
    }
}
