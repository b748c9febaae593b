/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.ClientView;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * A connected player: UUID from the name (as an offline-mode server does), op flag and granted
 * permission nodes, the open inventory, and what its client was shown ({@link #getClientView()}).
 */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
    private final UUID uuid;
    private boolean op;
    private boolean online = true;
    private boolean sneaking;
    private final Set<String> permissions = new HashSet<>();
    private final Set<UUID> hidden = new HashSet<>();
    private final ClientView clientView = new ClientView();
    private InventoryView openView;
    private InventoryView craftingView;
    private final Spigot spigot = new Spigot();

    public Player(String name, Location location) {
        super(name, location);
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public UUID getUniqueId() { return uuid; }

    @Override
    public void sendMessage(String message) {
        ((CraftServer) Bukkit.getServer()).print("[" + getName() + "] " + message);
    }

    public boolean isOp() { return op; }

    public void setOp(boolean value) { this.op = value; }

    /** An op has every node (nothing is declared as default false); otherwise only granted nodes. */
    public boolean hasPermission(String name) {
        return op || permissions.contains(name.toLowerCase());
    }

    /** Stand-in: the nodes granted to this player. */
    public Set<String> getGrantedPermissions() { return permissions; }

    /** Stand-in: grants a node, as a permissions plug-in would (Vault's playerAdd, console "perm"). */
    public void grantPermission(String node) { permissions.add(node.toLowerCase()); }

    public boolean isOnline() { return online; }

    /** Stand-in: the server sets it on join and quit. */
    public void setOnline(boolean online) { this.online = online; }

    /** Stand-in: what this player's client has been shown. */
    public ClientView getClientView() { return clientView; }

    /** The server's internal player, with the connection its packets go through. */
    @Override
    public net.minecraft.server.v1_12_R1.EntityPlayer getHandle() {
        return (net.minecraft.server.v1_12_R1.EntityPlayer) super.getHandle();
    }

    public boolean isSneaking() { return sneaking; }

    public void setSneaking(boolean sneak) { this.sneaking = sneak; }

    /** The client already has its inventory (there is no client to resend to). */
    public void updateInventory() { }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        openView = new InventoryView(inventory, getInventory(), this);
        return openView;
    }

    /**
     * The open inventory, or the player's own view when none is open (its 9 top slots stand for
     * the crafting grid and armour, so raw slots 9-44 are numbered as on a real server).
     */
    public InventoryView getOpenInventory() {
        if (openView != null) return openView;
        if (craftingView == null) craftingView = new InventoryView(new Inventory(9, "container.crafting"), getInventory(), this);
        return craftingView;
    }

    /** Closes the open inventory (firing InventoryCloseEvent); the cursor item goes back into the inventory. */
    @Override
    public void closeInventory() {
        InventoryView view = openView;
        if (view == null) return;
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
        openView = null;
        if (view.getCursor() != null) {
            getInventory().addItem(view.getCursor());
            view.setCursor(null);
        }
    }

    /** Stand-in: whether a (non-player) inventory is open. */
    public boolean hasOpenInventory() { return openView != null; }

    public void sendBlockChange(Location loc, Material material, byte data) {
        clientView.setFakeBlock(loc, material, data);
    }

    public void sendBlockChange(Location loc, int material, byte data) {
        sendBlockChange(loc, Material.getMaterial(material), data);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        clientView.addSound(sound.name(), volume, pitch);
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        clientView.addParticles(Math.max(count, 1));
    }

    /** The client's time of day is not shown here, so it is not kept. */
    public void setPlayerTime(long time, boolean relative) { }

    public void resetPlayerTime() { }

    public boolean canSee(Player player) { return !hidden.contains(player.getUniqueId()); }

    /** The other player disappears from this player's client. */
    public void hidePlayer(Player player) {
        if (hidden.add(player.getUniqueId())) ((CraftServer) Bukkit.getServer()).untrackPlayer(this, player);
    }

    /** The other player is shown again: the server sends its spawn to this player. */
    public void showPlayer(Player player) {
        if (hidden.remove(player.getUniqueId())) ((CraftServer) Bukkit.getServer()).trackPlayer(this, player);
    }

    /**
     * Closes an open inventory, moves; after a change of world PlayerChangedWorldEvent fires. The
     * other players' clients follow.
     */
    @Override
    public boolean teleport(Location to) {
        org.bukkit.World from = getWorld();
        if (!getPassengers().isEmpty() || isDead()) return false;
        closeInventory();
        super.teleport(to);
        ((CraftServer) Bukkit.getServer()).playerMoved(this, from);
        return true;
    }

    public Spigot spigot() { return spigot; }

    /** Spigot's extra player methods. */
    public class Spigot {
        /** Entities do not push each other here. */
        public void setCollidesWithEntities(boolean collides) { }
    }
}
