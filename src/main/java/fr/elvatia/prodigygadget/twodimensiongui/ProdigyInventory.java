/*
 * Base for the plugin's 54-slot chest menus. The constructor records the menu being left in the
 * player's class-name history and lets the subclass fill items through initializeGUI. It then lays
 * the items out as MAIN or paged COSMETIC, adds back and next-page buttons where needed, and
 * registers itself as the player's current menu. Every clickable entry ends up in
 * clickableItemList, while items keeps only the subclass entries used for paging. Next and
 * previous redraw this inventory; back builds the recorded menu anew through its Player
 * constructor.
 */
package fr.elvatia.prodigygadget.twodimensiongui;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.CoreConfig;
import fr.elvatia.prodigygadget.twodimensiongui.inventories.CoreInventory;
import fr.elvatia.prodigygadget.twodimensiongui.inventories.djstation.DjStationEffectInventory;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public abstract class ProdigyInventory {


    /**
     * COSMETIC fills pages of 21 slots, three rows of seven, with paging buttons; MAIN puts every
     * item in one run of slots from 20, with no paging.
     */
    protected enum InventoryType {
        COSMETIC, MAIN
    }

    /**
     * Subclass entries in display order; paging indexes into this list, so its order is slot
     * order.
     */
    private LinkedList<ClickableItem> items = new LinkedList<>();
    /**
     * Every entry with a click action: the subclass items plus the stop, next, previous and back
     * buttons. Back and previous are inserted at index 0; the others are appended.
     */
    private List<ClickableItem> clickableItemList = new ArrayList<>();
    protected Player player;
    protected ProdigyPlayer pp;
    protected Inventory inv;
    private int currentpage = 0;
    protected static CoreConfig core = (CoreConfig) ProdigyGadget.ConfigType.CORE.getConfig();

    private boolean hasPreviousGui() {
        if (pp.getPreviousGui().size() >= 1)
            return true;
        return false;
    }

    public ProdigyInventory(Player player, String name, InventoryType type) {
        this.player = player;
        pp = ProdigyPlayer.instanceOf(player);

        name = CC.colored(name);

        // pp.getInventory() still returns the menu being left, because setInventory(this) runs
        // last. Only CoreInventory and DjStationEffectInventory class names are pushed onto the
        // history. A menu opened from no other menu starts with an empty history.
        if (pp.getInventory() != null) {
            if (pp.getInventory() instanceof CoreInventory || pp.getInventory() instanceof DjStationEffectInventory) {
                pp.getPreviousGui().add(pp.getInventory().getClass().getName());
            }
        } else pp.getPreviousGui().clear();

        name = ChatColor.stripColor(name);
        inv = Bukkit.createInventory(player, 54, CC.d_gray + name);


        // initializeGUI runs inside this constructor, before subclass instance fields are
        // assigned, so subclasses read their settings from static config fields.
        initializeGUI();

        if (type == InventoryType.COSMETIC) {
            int start_slot = 9;
            int extra_line = 0;
            int pattern = 7;
            // Each step advances one slot, except every seventh item after the first, which skips
            // three to the next row: items 0-6 go to 10-16, 7-13 to 19-25 and 14-20 to 28-34. Item
            // 21 raises extra_line to 3 and ends the loop, so only the first 21 are shown and a
            // next-page button is added.
            for (int i = 0; i < items.size(); i++) {
                if (i % pattern == 0 && i != 0) {
                    start_slot += 2;
                    start_slot++;
                    extra_line++;
                } else {
                    start_slot++;
                }
                if (extra_line >= 3) {
                    break;
                }
                inv.setItem(start_slot, items.get(i).getItem());
            }
            if (extra_line >= 3) {
                addNext();
            }
        } else if (type == InventoryType.MAIN) {
            // Five items, for example, land in slots 20 through 24.
            int x = 20;
            for (int i = 0; i < items.size(); i++) {
                inv.setItem(x, items.get(i).getItem());
                x++;
            }
        }
        // Added after layout, so a stop button from initializeGUI and the next button come before
        // the items in the list.
        clickableItemList.addAll(items);
        if (hasPreviousGui()) {
            // A CoreInventory built while leaving a DjStationEffectInventory gets no back button
            // even with history; any other menu with history does.
            if (this instanceof CoreInventory && pp.getInventory() instanceof DjStationEffectInventory) {
            } else {
                addPreviousGUI();
            }
        }
        ProdigyPlayer.instanceOf(player).setInventory(this);
    }

    /**
     * Walks the same 21 slots as the layout, 10-16, 19-25 and 28-34, and empties them, so a short
     * last page keeps nothing from the page before.
     */
    private void clearCosmetics() {
        int extra_line = 0;
        int start_slot = 9;
        int pattern = 7;
        for (int i = 0; i < 21; i++) {
            if (i % pattern == 0 && i != 0) {
                start_slot += 2;
                start_slot++;
                extra_line++;
            } else
                start_slot++;
            if (extra_line >= 3) break;
            inv.setItem(start_slot, null);
        }

    }

    private void addNext() {
        // Next-page button at slot 42; a click moves one page forward and redraws.
        ItemStack next = new UtilItem(core.invNextID, core.invNextDATA, core.invNextName).getItem();
        ClickableItem clickable = new ClickableItem(next, (event) -> {
            currentpage++;

            switchPage();
        });
        inv.setItem(42, next);

        clickableItemList.add(clickable);
    }

    private void addPrevious() {
        ItemStack previous = new UtilItem(core.invNextID, core.invNextDATA, core.invPreviousName).getItem();
        ClickableItem clickable = new ClickableItem(previous, (event) -> {
            currentpage--;
            switchPage();
        });
        // Previous-page button shares slot 38 with the back button and overwrites it. Both look
        // alike by default, so the one put there last goes first in the list, where a click
        // finds it first.
        inv.setItem(38, previous);

        clickableItemList.add(0, clickable);
    }

    private void addPreviousGUI() {
        ItemStack back = new UtilItem(core.invPreviousID, core.invPreviousDATA, core.invPreviousName).getItem();
        ClickableItem clickable = new ClickableItem(back, (event) -> {
            try {
                // Takes the newest class name, drops it from the history, and builds that menu
                // through its public constructor taking only a Player. Any reflection failure is
                // printed and the current menu stays open.
                Class clazz = Class.forName(pp.getPreviousGui().get(pp.getPreviousGui().size() - 1));
                pp.getPreviousGui().remove(pp.getPreviousGui().size() - 1);
                ((ProdigyInventory) clazz.getConstructor(Player.class).newInstance(player)).openGui();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        });
        inv.setItem(38, back);

        clickableItemList.add(0, clickable);
    }

    private void switchPage() {


        // The last page index is ceil(size / 21) - 1. With 30 items that gives 2 pages: on page 1
        // slot 42 is emptied, while on page 0 the next button is set again.
        if (currentpage >= (int) Math.ceil(items.size() / 21.0) - 1) {
            inv.setItem(42, null);
        } else {
            addNext();
        }
        // First page never shows a previous-page button; it gets the back button again when the
        // menu has history.
        if (currentpage <= 0) {
            if (hasPreviousGui()) addPreviousGUI();
            else inv.setItem(38, null);
        } else {
            addPrevious();
        }
        // each page holds 21 items (3 lines of 7)
        int n = currentpage * 21;
        clearCosmetics();
        int start_slot = 9;
        int extra_line = 0;
        int pattern = 7;
        int i = 0;
        for (int x = n; x < items.size(); x++) {
            // i counts items placed on this page, and x != n keeps the page's first item from
            // jumping a row. Page 1 of 30 items therefore puts items 21-29 in slots 10-16 and
            // 19-20.
            if (i % pattern == 0 && x != n) {
                start_slot += 2;
                start_slot++;
                extra_line++;
            } else
                start_slot++;

            if (extra_line >= 3) break;

            inv.setItem(start_slot, items.get(x).getItem());
            i++;
        }
        player.updateInventory();
    }


    protected abstract void initializeGUI();


    public void openGui() {
        player.openInventory(inv);
    }

    public void closeGui() {
        player.closeInventory();
        // Clears the back history and the player's current menu after closing, so the next menu
        // opened starts with an empty history.
        reset();
    }

    public void reset() {
        pp.getPreviousGui().clear();
        pp.setInventory(null);
    }


    public void drawLines(byte color) {


        // This pane fills slots 2-6 and 47-51 and the edge slots 18, 26, 27 and 35. The color
        // argument fills the corner pairs and slots 9 and 17, leaving 38, 40 and 42 free for the
        // back or previous, stop and next buttons.
        ItemStack blackGlass = new UtilItem(Material.STAINED_GLASS_PANE, (byte) 15, " ").getItem();
        for (int i = 2; i < 7; i++) {
            inv.setItem(i, blackGlass);
        }
        for (int i = 47; i < 52; i++) {
            inv.setItem(i, blackGlass);
        }
        //glass height
        inv.setItem(18, blackGlass);
        inv.setItem(26, blackGlass);
        inv.setItem(27, blackGlass);
        inv.setItem(35, blackGlass);


        ItemStack glass = new UtilItem(Material.STAINED_GLASS_PANE, color, " ").getItem();

        inv.setItem(0, glass);
        inv.setItem(1, glass);
        inv.setItem(7, glass);
        inv.setItem(8, glass);

        inv.setItem(9, glass);
        inv.setItem(17, glass);

        inv.setItem(36, glass);
        inv.setItem(37, glass);
        inv.setItem(43, glass);
        inv.setItem(44, glass);

        inv.setItem(45, glass);
        inv.setItem(46, glass);
        inv.setItem(52, glass);
        inv.setItem(53, glass);


    }


    /**
     * Empty hook run by the stop button before slot 40 is cleared; GadgetInventory overrides it.
     */
    protected void stopItem() {

    }

    /**
     * Stop button at slot 40, appended to the click list; a click runs stopItem and then removes
     * the button's own slot item.
     */
    protected void addStopItem() {
        ItemStack stop = new UtilItem(Material.BARRIER, (byte) 0, core.invStopCurrentName).getItem();
        ClickableItem stopclick = new ClickableItem(stop, (event) -> {
            stopItem();
            inv.setItem(40, null);
        });
        inv.setItem(40, stop);

        clickableItemList.add(stopclick);
    }


    public Inventory getInv() {
        return inv;
    }

    public List<ClickableItem> getClickableItemList() {
        return clickableItemList;
    }

    public LinkedList<ClickableItem> getItems() {
        return items;
    }
}
