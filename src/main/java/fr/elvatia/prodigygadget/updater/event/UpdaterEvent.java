package fr.elvatia.prodigygadget.updater.event;

import fr.elvatia.prodigygadget.updater.UpdateType;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired on the main thread by the ProdigyGadget ticker, once per update type that is due.
 */
public class UpdaterEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private UpdateType type;

    public UpdaterEvent(UpdateType type) {
        this.type = type;
    }

    public UpdateType getType() {
        return type;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit's registerEvents looks this static method up.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
