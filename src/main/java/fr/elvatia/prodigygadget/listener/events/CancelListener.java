package fr.elvatia.prodigygadget.listener.events;

import fr.elvatia.prodigygadget.utils.UtilLocation;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

/**
 * Keeps the entities and items spawned by cosmetics, and the unbreakable blocks, from being hurt,
 * used, picked up or broken.
 */
public class CancelListener implements Listener {

    /**
     * Callers add an entity when they spawn it and remove it when they remove the entity.
     */
    private static Set<Entity> protectedEntity = new HashSet<>();
    private static Set<Item> protectedItems = new HashSet<>();

    public static Set<Entity> getProtectedEntity() {
        return protectedEntity;
    }

    public static Set<Item> getProtectedItems() {
        return protectedItems;
    }

    /**
     * Any damage: hits, fire, suffocation of no-clip stands, explosions, falls, melting.
     */
    @EventHandler
    public void damage(EntityDamageEvent event) {
        if(protectedEntity.contains(event.getEntity())) event.setCancelled(true);
    }

    @EventHandler
    public void manipulate(PlayerArmorStandManipulateEvent event) {
        if(protectedEntity.contains(event.getRightClicked())) event.setCancelled(true);
    }

    /**
     * Taming, shearing, dyeing, saddling, leashing and naming.
     */
    @EventHandler
    public void interact(PlayerInteractEntityEvent event) {
        if(protectedEntity.contains(event.getRightClicked())) event.setCancelled(true);
    }

    /**
     * Hoppers. Players already cannot pick these items up: their pickup delay is
     * Integer.MAX_VALUE.
     */
    @EventHandler
    public void pickup(InventoryPickupItemEvent event) {
        if(protectedItems.contains(event.getItem())) event.setCancelled(true);
    }

    @EventHandler
    public void breakBlock(BlockBreakEvent event) {
        if(UtilLocation.getUnbreakableBlocks().contains(event.getBlock())) event.setCancelled(true);
    }
}
