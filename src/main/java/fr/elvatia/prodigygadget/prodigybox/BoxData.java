/*
 * Holds the items shown for a box and the box's current phase (chest, purchase or open); both are
 * set only at construction.
 */
package fr.elvatia.prodigygadget.prodigybox;

import fr.elvatia.prodigygadget.threedimensiongui.item.InteractableItem;

import java.util.List;

public class BoxData {

    private List<InteractableItem> items;
    private Phase phase;

    public enum Phase {
        CHEST,
        PURCHASE,
        OPEN
    }

    public BoxData(List<InteractableItem> items, Phase phase) {
        this.items = items;
        this.phase = phase;
    }

    public List<InteractableItem> getItems() {
        return items;
    }

    public Phase getPhase() {
        return phase;
    }
}
