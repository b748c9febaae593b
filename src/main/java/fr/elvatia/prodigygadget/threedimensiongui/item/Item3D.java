package fr.elvatia.prodigygadget.threedimensiongui.item;

import fr.elvatia.prodigygadget.nms.entity.ReflectedArmorStand;
import fr.elvatia.prodigygadget.utils.CC;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * An item shown to one player only: an invisible armor stand, sent by packets, that wears the item
 * on its head and may carry a name. Its hit-box lets the viewer's left click reach the protocols,
 * which match it by getID().
 */
public class Item3D {

    private Player player;
    /**
     * Built at once, so its id is valid before the item is ever positioned.
     */
    private ReflectedArmorStand itemDisplay;
    /**
     * Null until the first setPosition. Read from the packet thread.
     */
    private volatile Location location;
    private volatile boolean spawned;

    /**
     * The name shown is the item's display name, if it has one.
     */
    public Item3D(Player viewer, ItemStack item) {
        this.player = viewer;
        this.itemDisplay = new ReflectedArmorStand(viewer.getLocation()).setVisible(false);
        itemDisplay.setEquipment(5, item);
        if (item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
            itemDisplay.setDisplayName(item.getItemMeta().getDisplayName());
        }
    }

    /**
     * The name shown is this one, which may hold & colour codes.
     */
    public Item3D(Player viewer, ItemStack item, String name) {
        this(viewer, item);
        itemDisplay.setDisplayName(CC.colored(name));
    }

    public void setSmall() {
        itemDisplay.setSmall(true);
    }

    /**
     * Spawns the item for its viewer at this place if it is not shown, otherwise moves it there.
     * The yaw turns it, so callers pass the yaw that faces the player.
     */
    public void setPosition(Location loc, float yaw) {
        Location target = loc.clone();
        target.setYaw(yaw);
        target.setPitch(0);
        this.location = target;
        itemDisplay.teleport(target);
        if (!spawned) {
            itemDisplay.spawnArmorStand(player);
            spawned = true;
        }
    }

    /**
     * Does nothing if the item is not shown.
     */
    public void remove() {
        if (!spawned) {
            return;
        }
        itemDisplay.remove();
        spawned = false;
    }

    public boolean isSpawned() {
        return spawned;
    }

    public Location getLocation() {
        return location;
    }

    public int getID() {
        return itemDisplay.getID();
    }

    public Player getPlayer() {
        return player;
    }

    public ReflectedArmorStand getItemDisplay() {
        return itemDisplay;
    }
}
