/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

/** A player fishes; cancelling stops it. */
public class PlayerFishEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();
    private boolean cancel = false;
    private final Entity entity;

    public PlayerFishEvent(final Player player, final Entity entity) {
        super(player);
        this.entity = entity;
    }

    /** The entity caught, or null. */
    public Entity getCaught() {
        return entity;
    }

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
