/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

/** A player is about to be kicked (the stand-in never fires it: nobody is kicked here). */
public class PlayerKickEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();
    private String kickReason;

    public PlayerKickEvent(final Player playerKicked, final String kickReason) {
        super(playerKicked);
        this.kickReason = kickReason;
    }

    public String getReason() {
        return kickReason;
    }

    /** Never fired here, so there is nothing to cancel. */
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
