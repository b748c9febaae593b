/*
 * Pairs a 3D menu item with the action run when it is used, and appends each new pair to one
 * shared static list as it is constructed. Interactable declares no method, so code that runs an
 * action must cast it to InteractClickable or SelectorInteractable, whose interact receives this
 * pair.
 */
package fr.elvatia.prodigygadget.threedimensiongui.item;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class InteractableItem {

    /**
     * Shared by all menus; nothing in this class removes entries, and the getter hands out this
     * live list.
     */
    private static List<InteractableItem> interactableItems = new ArrayList<>();

    private Interactable interactable;
    private Item3D item;
    private Player player;

    public InteractableItem(Item3D item, Interactable interactable) {
        this.item = item;
        // Read once here, so a later setItem does not change the player.
        this.player = item.getPlayer();
        this.interactable = interactable;
        interactableItems.add(this);
    }

    /**
     * Lets callers pass a bare lambda, which cannot target the method-less Interactable.
     */
    public InteractableItem(Item3D item, InteractClickable interactable) {
        this(item, (Interactable) interactable);
    }

    public void setItem(Item3D item) {
        this.item = item;
    }

    public Item3D getItem() {
        return item;
    }

    public void setInteractable(Interactable interactable) {
        this.interactable = interactable;
    }

    public Interactable getInteractable() {
        return interactable;
    }

    public interface Interactable {}

    public interface InteractClickable extends Interactable {
        InteractClickable EMPTY = item -> {};
        void interact(InteractableItem item);
    }

    public interface SelectorInteractable extends Interactable {
        SelectorInteractable EMPTY = item -> {};
        void interact(InteractableItem item);
    }

    public static List<InteractableItem> getInteractableItems() {
        return interactableItems;
    }

}
