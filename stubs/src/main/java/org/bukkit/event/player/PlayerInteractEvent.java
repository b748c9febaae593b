/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/** A player clicked the air or a block, maybe with an item in hand. */
public class PlayerInteractEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();
    protected ItemStack item;
    protected Action action;
    private final EquipmentSlot hand;

    public PlayerInteractEvent(final Player who, final Action action, final ItemStack item, final EquipmentSlot hand) {
        super(who);
        this.action = action;
        this.item = item;
        this.hand = hand;
    }

    public Action getAction() {
        return action;
    }

    public boolean hasItem() {
        return item != null;
    }

    /** The item in hand, or null. */
    public ItemStack getItem() {
        return item;
    }

    public EquipmentSlot getHand() {
        return hand;
    }

    /** Nothing follows the click here, so cancelling it changes nothing. */
    public void setCancelled(boolean cancel) {
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
