/*
 * Pairs an ItemStack shown in a menu slot with the action run when that slot is clicked. The
 * action is stored as the method-less Interactable type, so running it takes a cast to
 * SelectorInteractable or InteractClickable, whose interact methods both receive the click event.
 */
package fr.elvatia.prodigygadget.twodimensiongui;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ClickableItem {

    private ItemStack itemStack;
    private Interactable interactable;
    private Player player;

    public ClickableItem(ItemStack itemStack, Interactable interactable) {
        this.itemStack = itemStack;
        this.interactable = interactable;
    }

    /**
     * Lets callers pass a bare lambda, which cannot target the method-less Interactable.
     */
    public ClickableItem(ItemStack itemStack, InteractClickable interactable) {
        this(itemStack, (Interactable) interactable);
    }

    public void setItem(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItem() {
        return this.itemStack;
    }

    public void setInteractable(Interactable interactable) {
        this.interactable = interactable;
    }


    public Interactable getInteractable() {
        return this.interactable;
    }


    /**
     * Declares no method, so a lambda cannot target it; it only gives both click types below a
     * shared field type.
     */
    public interface Interactable {
    }

    public interface SelectorInteractable extends Interactable {
        SelectorInteractable EMPTY = (event) -> {
        };

        void interact(InventoryClickEvent event);
    }

    public interface InteractClickable extends Interactable {
        InteractClickable EMPTY = (event) -> {
        };

        void interact(InventoryClickEvent event);
    }
}
