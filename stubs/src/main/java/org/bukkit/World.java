/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A world. The server's worlds are org.bukkit.craftbukkit.v1_12_R1.CraftWorld.
 */
public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    Location getSpawnLocation();

    List<Entity> getEntities();

    List<Player> getPlayers();

    Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);

    <T extends Entity> T spawn(Location location, Class<T> clazz);

    FallingBlock spawnFallingBlock(Location location, Material material, byte data);

    FallingBlock spawnFallingBlock(Location location, int blockId, byte blockData);

    Item dropItem(Location location, ItemStack item);

    LightningStrike strikeLightningEffect(Location loc);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void playEffect(Location location, Effect effect, int data);

    <T> void playEffect(Location location, Effect effect, T data);

    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);

    <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data);

    Spigot spigot();

    /** Spigot's extra world methods. */
    abstract class Spigot {
        /**
         * Abstract here, so every stub world must implement it; Bukkit's World.Spigot is a
         * concrete class whose playEffect throws UnsupportedOperationException unless the server
         * overrides it.
         */
        public abstract void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius);
    }
}
