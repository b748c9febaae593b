/*
 * Lays out a player's 3D menu: subclasses fill the item list in initializeGUI, and openGui
 * computes fixed title and button spots 3 blocks from the stored center, registers the menu on the
 * player's ProdigyPlayer and places the current page's items on an arc facing the center. Page
 * buttons call switchPage, which swaps the side buttons and reruns setupItems. closeGui despawns
 * entities, optionally one per timer step, then reset unregisters the menu and pushes its class
 * name onto the player's history. The previous-menu button pops that history to rebuild the
 * earlier menu by reflection.
 */
package fr.elvatia.prodigygadget.threedimensiongui;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.CoreConfig;
import fr.elvatia.prodigygadget.nms.entity.ReflectedArmorStand;
import fr.elvatia.prodigygadget.threedimensiongui.item.InteractableItem;
import fr.elvatia.prodigygadget.threedimensiongui.item.Item3D;
import fr.elvatia.prodigygadget.threedimensiongui.menu.Core3DSelector;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * Menu of 3D items set on an arc around the player's position at construction, five items per
 * page. Subclasses fill items in initializeGUI.
 */
public abstract class ThreeDimensionGUI {

    /**
     * Everything clickable: the page items copied in by openGui plus each button as it is added;
     * reset clears it.
     */
    private List<InteractableItem> interactableItems = new ArrayList<>();

    protected Player player;
    private Location center;

    /**
     * Page contents in display order; entry i belongs to page i/5.
     */
    private LinkedList<InteractableItem> items = new LinkedList<>();
    private ReflectedArmorStand displayName;
    /**
     * True once openGui finishes, false again as soon as an animated close starts; while false,
     * openGui on another menu does nothing.
     */
    private boolean isReady = false;

    /**
     * Slot locations reused for every page; only the first itemCount entries written by setupItems
     * belong to the current page.
     */
    protected Location[] positions = new Location[5];
    private Item3D pageNext;
    private Item3D pagePrevious;

    private int currentPage = 0;

    /**
     * Fixed spots 50 degrees left and right of the center yaw; the left one is shared by the
     * previous-menu and previous-page buttons.
     */
    private Location previous,next;
    private String name;

    private Item3D invPrevious;

    protected Item3D stop;

    /**
     * When true, reset does not add this menu's class to the player's history.
     */
    protected boolean lastMenu;

    /**
     * Guards the page buttons: a click clears it and only a setupItems run with this menu still
     * registered sets it again, so clicks after closing are ignored.
     */
    private boolean allItemsAreDisplayed = false;
    protected ProdigyPlayer pp;

    protected static CoreConfig core = (CoreConfig) ProdigyGadget.ConfigType.CORE.getConfig();

    public ThreeDimensionGUI(Player player, String name, boolean lastMenu) {
        this.player = player;
        // The player's location at construction, yaw included, is the pivot for every slot for the
        // menu's whole life.
        this.center = player.getLocation();
        this.pp = ProdigyPlayer.instanceOf(player);
        this.name = name;
        this.lastMenu = lastMenu;
    }

    public abstract void initializeGUI();


    /**
     * While another menu is shown this toggles: the same class just closes it, another class
     * replaces it, and during its close animation the call is dropped.
     */
    public void openGui() {
        if (pp.getThreeDimensionGUI() != null) {
            if (core.Selector3DStatic) {
                // Keeps a chain of menus aligned to the yaw saved when the first one opened, not
                // the player's facing at construction.
                center.setYaw(pp.getPreviousYaw());
            }
            if (pp.getThreeDimensionGUI().isReady()) {
                if (pp.getThreeDimensionGUI().getClass().equals(this.getClass())) {
                    pp.getThreeDimensionGUI().closeGui(false);
                    return;
                } else {
                    pp.getThreeDimensionGUI().closeGui(false);
                }
            } else return;
        } else {
            pp.setPreviousYaw(center.getYaw());
            // A menu opened from no other menu starts with an empty history.
            pp.getPreviousGui().clear();
        }
        // Title and side buttons sit 3 blocks out at the center's own height, since the subtract
        // and add of 1 cancel out.
        double distance = 3;

        Location location = center.clone().subtract(0,1,0);
        location.setPitch(0);

        // Example: a center yaw of 90 puts previous at yaw 40 and next at yaw 140.
        location.setYaw(center.getYaw()-50);
        previous = location.clone().add(0,1,0).toVector().add(location.getDirection().multiply(distance)).toLocation(center.getWorld());

        location.setYaw(center.getYaw()+50);
        next= location.clone().add(0,1,0).toVector().add(location.getDirection().multiply(distance)).toLocation(center.getWorld());

        location.setYaw(center.getYaw());
        displayName = new ReflectedArmorStand(location.clone().add(0,1,0).toVector().add(location.getDirection().multiply(distance)).toLocation(center.getWorld())).setDisplayName(CC.colored(name)).setVisible(false);

        // Registered before initializeGUI and setupItems because both spawn entities only while
        // getThreeDimensionGUI() is non-null.
        ProdigyPlayer.instanceOf(player).setThreeDimensionGUI(this);

        initializeGUI();
        // Only items added by initializeGUI become clickable here.
        interactableItems.addAll(items);

        currentPage =0;
        allItemsAreDisplayed = true;

        setupItems();

        // A next-page button appears only past five items, e.g. 6 items give ceil(1.2) = 2 pages.
        if (Math.ceil((this.items.size() / 5.0f)) >= 2) {
            addNextPageButton();
        }
        if (!(this instanceof Core3DSelector)) {
            addPreviousMenuButton();
        }
        if (ProdigyPlayer.instanceOf(player).getThreeDimensionGUI() != null) {
            displayName.spawnArmorStand(player);
            isReady = true;
        }
    }



    /**
     * Back button at the left spot, turned toward the center; its click pops the newest class name
     * and builds that menu through its public constructor taking only a Player.
     */
    private void addPreviousMenuButton() {

        Vector vector = center.toVector().subtract(previous.toVector());

        invPrevious = new Item3D(player, UtilItem.getSkullOwner("mhf_arrowleft"), core.invPreviousName);
        invPrevious.setSmall();

        if (ProdigyPlayer.instanceOf(player).getThreeDimensionGUI() != null) {
            invPrevious.setPosition(previous, UtilMath.getLookAtYaw(vector) + 90);
        }
        interactableItems.add(new InteractableItem(invPrevious, item -> {
            try {
                // Relies on a non-empty history; the new menu's openGui closes this one, and this
                // one's reset then pushes its own class name unless it is a last menu.
                Class<?> clazz = Class.forName(pp.getPreviousGui().get(pp.getPreviousGui().size()-1));
                pp.getPreviousGui().remove(pp.getPreviousGui().size()-1);
                Constructor<?> constructor = clazz.getConstructor(Player.class);
                ThreeDimensionGUI tdg = (ThreeDimensionGUI) constructor.newInstance(this.player);
                tdg.openGui();

                item.getItem().remove();
                invPrevious = null;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
            }
        }));
    }


    /**
     * Takes the left spot that the back button holds on page 0.
     */
    private void addPreviousPageButton() {
        Vector vector = center.toVector().subtract(previous.toVector());
        pagePrevious = new Item3D(player, UtilItem.getSkullOwner("mhf_arrowleft"), core.invPreviousName);
        pagePrevious.setSmall();

        if (pagePrevious != null) {
            pagePrevious.setPosition(previous, UtilMath.getLookAtYaw(vector) + 90);
        }
        interactableItems.add(new InteractableItem(pagePrevious, item -> {
            if (!allItemsAreDisplayed) return;
            allItemsAreDisplayed = false;
            currentPage--;
            switchPage();
        }));
    }

    private void addNextPageButton() {
        // Faces the player's current location, not the stored center the other buttons face.
        Vector vector = player.getLocation().toVector().subtract(next.toVector());
        pageNext = new Item3D(player, UtilItem.getSkullOwner("mhf_arrowright"), core.invNextName);
        pageNext.setSmall();


        if (pageNext != null) {
            pageNext.setPosition(next, UtilMath.getLookAtYaw(vector) + 90);

        }
        interactableItems.add( new InteractableItem(pageNext, item -> {
            if (!allItemsAreDisplayed) return;
            allItemsAreDisplayed = false;
            currentPage++;
            switchPage();
        }));
    }


    /**
     * Distance in blocks from the center to the item arc and to the stop button.
     */
    private double radius = 3;


    private void setupItems() {
        float yaw = center.getYaw();

        // Integer division makes the ceil a floor: with 12 items, page 0 gives 12/5 = 2 > 0 so
        // pageMax = 5, page 2 gives 2 <= 2 so pageMax = 12; a page never exceeds five items, which
        // fits positions.
        int pageMax =  Math.ceil((this.items.size()/ 5)) <= currentPage ?  this.items.size() : 5 * (currentPage+1) ;

        int pageIndex=0;
        // Walks page starts 0, 5, 10... until reaching currentPage, lays out that page and breaks;
        // a currentPage past the last page places nothing.
        for (int i = 0; i<items.size(); i++) {
            if (i%5!=0) continue;
            if (pageIndex != currentPage) {
                pageIndex++;
                continue;
            }

            int itemCount=0;
            // itemCount ends as pageMax - pageIndex*5, e.g. 2 on page 2 of 12 items.
            for (int j = pageIndex*5; j<pageMax; j++) {
                itemCount++;
            }

            int sideSlot=0;
            int multiplier;

            int pairs = itemCount%2==0 ? (itemCount)/2: (itemCount-1)/2;

            // Items sit one block below the center, lower than the title and buttons.
            Location location = center.clone().subtract(0,1,0);
            location.setPitch(0);

            //if odd, the middle slot is taken straight ahead
            if (!(itemCount%2==0)) {
                this.positions[0] = location.toVector().add(location.getDirection().multiply(radius)).toLocation(center.getWorld());

            }
            // Each pair puts one slot left and one right, so 5 items get yaw offsets 0, -30, +30,
            // -60, +60.
            for (int j = 1; j <= pairs; j++) {
                for (int k = 1; k <= 2; k++) {
                    int sign = k%2==0 ? -1 : 1;
                    multiplier= ((-30*sign)*j);
                    sideSlot++;
                    // Even counts divide the offset by 1.5 and widen the second pair by 1.4: 4
                    // items give -20, +20, -56, +56, and 2 items give -20, +20.
                    location.setYaw(yaw + ((float) multiplier) / ((float) (itemCount%2==0  ? 1.5 : 1))* (float) (itemCount%2==0 && j==2 ? 1.4: 1));
                    // For an even count, sideSlot is shifted down by one because slot 0 is not
                    // taken straight ahead.
                    this.positions[itemCount%2==0 ? sideSlot-1 : sideSlot] = location.toVector().add(location.getDirection().multiply(radius)).toLocation(center.getWorld());
                }
            }
            int k=0;

            Map<Item3D,Location> map = new HashMap<>();

            // Item j of the page takes slot j - pageIndex*5.
            for (int j = pageIndex*5; j<pageMax; j++) {
                map.put(this.items.get(j).getItem(), positions[k]);
                k++;
            }

            if (ProdigyPlayer.instanceOf(player).getThreeDimensionGUI() != null) {

                player.playSound(player.getLocation(), Sound.ENTITY_ITEMFRAME_ROTATE_ITEM, 1.0f, 0.0f);
                map.keySet().forEach(item -> {
                    Vector vector = center.toVector().subtract(map.get(item).toVector());
                    // Each item is turned toward the center with the same 90 degree offset used
                    // for the buttons.
                    item.setPosition(map.get(item), UtilMath.getLookAtYaw(vector) + 90);
                });
                allItemsAreDisplayed = true;
            }
            break;
        }
    }

    /**
     * Clears every spawned item, adjusts the side buttons for the new currentPage, then lays out
     * that page.
     */
    private void switchPage() {
        //remove all the items

        getItems().forEach(item -> {
            if (item.getItem().isSpawned()) {
                item.getItem().remove();
            }
        });
        // The last page is ceil(size/5.0) - 1, e.g. 2 for 12 items; there the next button is
        // removed, elsewhere it is re-added if not spawned.
        if (currentPage >= ((int) Math.ceil((this.items.size() / 5.0f)) - 1)) {
            if (pageNext != null) {
                pageNext.remove();
            }
        } else {
            if (pageNext != null) {
                if (!pageNext.isSpawned()) {
                    addNextPageButton();
                }
            }
        }
        // Moving to page 1 swaps the back-to-menu button for the previous-page button at the same
        // spot; pages 2 and up keep the buttons page 1 set.
        if (currentPage == 1) {
            if (pagePrevious == null) {
                if (invPrevious != null) {
                    invPrevious.remove();
                }
                addPreviousPageButton();
            } else if (!pagePrevious.isSpawned()) {
                if (invPrevious != null) {
                    invPrevious.remove();
                }
                addPreviousPageButton();
            }
        } else if (currentPage == 0) {
            // Back on page 0 the previous-page button gives way to the back-to-menu button again.
            if (pagePrevious != null) {
                pagePrevious.remove();
            }
            if(!(this instanceof Core3DSelector)) {
                addPreviousMenuButton();
            }
        }
        setupItems();
    }


    /**
     * Removes the title and buttons but not the page items, which each caller despawns first.
     */
    private void reset() {
        this.getDisplayName().remove();

        if (pageNext != null) {
            pageNext.remove();
        }
        if (pagePrevious != null) {
            pagePrevious.remove();
        }
        if (invPrevious != null) invPrevious.remove();
        if (stop != null) stop.remove();

        // This history entry is what the next menu's back button pops.
        if (!isLastMenu()) {
            ProdigyPlayer.instanceOf(player).getPreviousGui().add(this.getClass().getName());
        }
        ProdigyPlayer.instanceOf(player).setThreeDimensionGUI(null);

        interactableItems.clear();
    }

    /**
     * Checks the player's registered menu, not this instance, and returns when none is open.
     */
    public void closeGui(boolean animationEnabled) {
        if (pp.getThreeDimensionGUI() == null) return;

        if (animationEnabled) {

            // Keeps openGui calls from replacing this menu until reset runs.
            isReady = false;

            // Every 2 ticks after a 2-tick delay, removes one item of the current page with a
            // particle and sound; after the last one, or when an item lacks a location or the
            // player is offline, it stops, despawns what remains and resets.
            new BukkitRunnable() {

                int min = currentPage*5;
                // Same page bound as setupItems, e.g. 7 items on page 1 give min 5 and max 7.
                int max = currentPage >= ((int) Math.ceil((items.size() / 5))) ? items.size() : min +5 ;
                @Override
                public void run() {
                    if (player.isOnline()) {
                        Item3D item = items.get(min).getItem();
                        if (item != null && item.getLocation() != null ) {
                            player.spawnParticle(Particle.SWEEP_ATTACK,item.getLocation().clone().add(0,2,0),2,0.5,0.5,0.5,0.1);
                            player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG,1f,0f);
                            item.remove();
                            items.remove(item);

                            min++;
                            if (min >= max) {
                                cancel();
                                reset();
                            }
                        } else {
                            cancel();
                            getItems().forEach(item1 -> {
                                if (item1.getItem().isSpawned()) {
                                    item1.getItem().remove();
                                }
                            });
                            reset();
                        }

                    } else {
                        cancel();
                        getItems().forEach(item -> {
                            if (item.getItem().isSpawned()) {
                                item.getItem().remove();
                            }
                        });
                        reset();
                    }
                }
            }.runTaskTimer(ProdigyGadget.getInstance(),2,2);

        } else {
            getItems().forEach(item -> {
                if (item.getItem().isSpawned()) {
                    item.getItem().remove();
                }
            });
            reset();
        }
    }


    /**
     * Click hook for the stop button; does nothing unless a subclass overrides it.
     */
    protected void stopItem() {}

    /**
     * Places a barrier straight ahead, 0.5 blocks above the center, and makes it clickable; one
     * click runs stopItem, despawns it and drops it from the clickable list.
     */
    protected void addStopItem() {
        Location location = center.clone().subtract(0,1,0);
        location.setPitch(0);

        Location pos = location.toVector().add(location.getDirection().multiply(radius)).toLocation(center.getWorld());

        Vector vector = getCenter().toVector().subtract(pos.toVector());

        stop = new Item3D(player, new ItemStack(Material.BARRIER), core.invStopCurrentName);

        interactableItems.add(new InteractableItem(stop, item -> {
            stopItem();
            item.getItem().remove();
            interactableItems.remove(item);
        }));

        if (stop != null) {
            stop.setPosition(pos.clone().add(0,1.5,0), UtilMath.getLookAtYaw(vector) + 90);
        }
    }

    /**
     * Subclasses add their page items to this live list during initializeGUI.
     */
    public LinkedList<InteractableItem> getItems() {
        return items;
    }

    public ReflectedArmorStand getDisplayName() {
        return displayName;
    }

    public Location getCenter() {
        return center;
    }

    public boolean isReady() {
        return isReady;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isLastMenu() {
        return lastMenu;
    }


    public List<InteractableItem> getInteractableItems() {
        return interactableItems;
    }
}
