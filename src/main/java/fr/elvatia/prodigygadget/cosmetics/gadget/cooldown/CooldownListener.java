package fr.elvatia.prodigygadget.cosmetics.gadget.cooldown;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/**
 * Starts the equipped gadget when its item is right-clicked, unless its cooldown is running, and
 * keeps the gadget item from being dropped or moved.
 */
public class CooldownListener implements Listener {

    @EventHandler
    public void useGadget(PlayerInteractEvent event) {
        if(event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        // The off hand fires its own event; only the main hand uses the gadget.
        if(event.getHand() != EquipmentSlot.HAND) return;

        Player player = event.getPlayer();
        if(!isGadgetItem(player, event.getItem())) return;

        // Stops the icon's own action: a pearl or bottle thrown, a block placed, food eaten.
        event.setCancelled(true);

        IGadget gadget = ProdigyPlayer.instanceOf(player).getGadget();
        if(gadget.isInCooldown()) {
            player.playSound(player.getLocation(), Sound.ENTITY_LEASHKNOT_PLACE, 2, 0);
            return;
        }

        // A gadget that refuses to start (no room) does not enter its cooldown.
        if(gadget.tryStartGadget()) {
            gadget.start();
            gadget.startCooldown();
        }
    }

    @EventHandler
    public void drop(PlayerDropItemEvent event) {
        if(isGadgetItem(event.getPlayer(), event.getItemDrop().getItemStack())) event.setCancelled(true);
    }

    @EventHandler
    public void click(InventoryClickEvent event) {
        if(isGadgetItem((Player) event.getWhoClicked(), event.getCurrentItem())) event.setCancelled(true);
    }

    @EventHandler
    public void drag(InventoryDragEvent event) {
        if(isGadgetItem((Player) event.getWhoClicked(), event.getOldCursor())) event.setCancelled(true);
    }

    /**
     * Matches the player's gadget item on type, data and display name, like isSimilar in
     * ClickableItemListener but without the amount.
     */
    private boolean isGadgetItem(Player player, ItemStack is) {
        IGadget gadget = ProdigyPlayer.instanceOf(player).getGadget();
        if(gadget == null || is == null) return false;

        ItemStack item = gadget.getItem();
        return is.getType() == item.getType()
                && is.getData().equals(item.getData())
                && is.hasItemMeta()
                && item.getItemMeta().getDisplayName().equals(is.getItemMeta().getDisplayName());
    }
}
