/*
 * Routes clicks in a player's open 2D menu to the matching clickable entry, and clears that menu
 * when it closes. Both handlers look up the player's ProdigyPlayer and act only when its stored
 * menu inventory equals the event's inventory. A click is cancelled and handed to the first listed
 * item that isSimilar accepts. A close calls reset on the stored menu.
 */
package fr.elvatia.prodigygadget.listener.events;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

/*this is a listener for the 2D guis
    (2 dimensions guis in by example minecraft) */
public class ClickableItemListener implements Listener {


    @EventHandler
    public void interact(InventoryClickEvent event) {
        if(event.getCurrentItem() == null)
            return;
        if(event.getCurrentItem().getType() == Material.AIR)
            return;
        ProdigyPlayer player = ProdigyPlayer.instanceOf((Player) event.getWhoClicked());
        if(player.getInventory() == null)
            return;

        // The click is cancelled even when no listed item matches, so items cannot be taken out of
        // the menu.
        if(player.getInventory().getInv().equals(event.getInventory())) {
            event.setCancelled(true);
            player.getInventory().getClickableItemList().stream().filter(item -> isSimilar(item.getItem(), event.getCurrentItem()))
            .findFirst().ifPresent(item -> ((ClickableItem.InteractClickable)item.getInteractable()).interact(event));

        } else {
           return;
        }


    }

    @EventHandler
    public void close(InventoryCloseEvent event) {
        ProdigyPlayer player = ProdigyPlayer.instanceOf((Player) event.getPlayer());
        if(player.getInventory() == null)
            return;

        if(player.getInventory().getInv().equals(event.getInventory())) {
            player.getInventory().reset();
        } else {
           return;
        }
    }

    /**
     * Only type, data, display name and amount are compared, and lore and enchantments are
     * ignored. Two listed items that differ only there both match, and the first in list order
     * wins.
     */
    private boolean isSimilar(ItemStack listed, ItemStack clicked) {
        if (listed.getType() == clicked.getType() &&
                listed.getData().equals(clicked.getData())
                && listed.getItemMeta().getDisplayName().equals(clicked.getItemMeta().getDisplayName()) && listed.getAmount() == clicked.getAmount()) {
            return true;
        } else {
            return false;
        }
    }
}
