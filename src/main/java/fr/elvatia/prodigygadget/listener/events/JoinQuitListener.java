/*
 * Manages the join item and each player's ProdigyPlayer state across join, quit, world change, and
 * this plugin's enable and disable. The item is built once from the core config and matched with
 * equals. Right-clicking it opens either the 3D selector, with a 20-tick per-player cooldown, or
 * the 2D core inventory, and while it is not throwable, drops, clicks and drags of it are blocked.
 * On join or enable, players are set up and given the item after 10 ticks; on quit or disable,
 * their stuff and data are saved before their state is reset. Entering a blacklisted world strips
 * the item and resets the state.
 */
package fr.elvatia.prodigygadget.listener.events;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.CoreConfig;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.database.local.LocalDatabase;
import fr.elvatia.prodigygadget.nms.player.NMSPlayer;
import fr.elvatia.prodigygadget.threedimensiongui.menu.Core3DSelector;
import fr.elvatia.prodigygadget.twodimensiongui.inventories.CoreInventory;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class JoinQuitListener implements Listener {


    /**
     * Read once at class load, this object supplies the item, the world blacklist and every toggle
     * used below.
     */
    private static CoreConfig core = (CoreConfig) ProdigyGadget.ConfigType.CORE.getConfig();

    private static ItemStack item;

    static {
        // The stack is built once in the static block, and every check below uses equals against
        // it. Because ItemStack equality includes amount and meta, a changed copy no longer counts
        // as the join item.
        item =  new UtilItem(core.itemOnJoinID, (byte) core.itemOnJoinDATA, core.itemOnJoinName, core.itemOnJoinLores)
                .getItem(30);
    }


    private void giveItemOnJoin(final Player p) {

        // With the permission toggle on, a player who fails the Perm check built from global and
        // itemjoin gets no item.
        if(core.itemPermission) {
            if (!new Perm("global", "itemjoin").hasPermissionWithoutMessage(p)) {
                return;
            }
        }

        if(!core.blackListedWorlds.contains(p.getWorld().getName())) {
            if(core.itemOnJoin) {
                 // The task runs 10 ticks later without rechecking the world, so a player who
                 // moves to a blacklisted world in that time still receives the item.
                 new BukkitRunnable() {
                    public void run() {

                            // Removing any existing copy first keeps the player at one join item,
                            // even when freeslot adds it to the first free slot.
                            if(p.getInventory().contains(item)) {
                                p.getInventory().remove(item);
                            }

                            if(core.freeslot) {
                                p.getInventory().addItem(item);
                            } else {
                                // slotPackPosition is 1-based, so a config value of 1 puts the
                                // item in slot 0.
                                p.getInventory().setItem(core.slotPackPosition-1,item);
                            }
                        p.updateInventory();
                        }

                }.runTaskLater(ProdigyGadget.getInstance(), 10);

            }


        }
    }

    /**
     * Holds the UUIDs of players who opened the 3D selector in the last 20 ticks. Further
     * right-clicks in that window open nothing, but the event is still cancelled.
     */
    private List<UUID> wait = new ArrayList<>();

    @EventHandler
    public void interactWithItem(PlayerInteractEvent event) {
        if(event.hasItem() && (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)) {
            final Player p = event.getPlayer();

            if(!event.getItem().equals(item)) {
                return;
            }

            if(core.Selector3DEnable) {
                if (!wait.contains(p.getUniqueId())) {
                    new Core3DSelector(p).openGui();
                    wait.add(p.getUniqueId());
                    // Each open schedules its own removal 20 ticks later, which ends that player's
                    // cooldown.
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            wait.remove(p.getUniqueId());
                        }
                    }.runTaskLater(ProdigyGadget.getInstance(), 20);
                }
            } else {
                new CoreInventory(p).openGui();
            }
            event.setCancelled(true);

        }
    }

    @EventHandler
    public void changeWorldEvent(PlayerChangedWorldEvent event) {
        Player player = event.getPlayer();
        // A player who leaves a world while occupying a DJ station has that station reset for the
        // world they left.
        if(DjStation.getDjStationsOccuped().containsKey(player.getUniqueId())) {
            DjStation.getDjStationsOccuped().get(player.getUniqueId()).reset(event.getFrom());
        }
        if(core.blackListedWorlds.contains(player.getWorld().getName())) {
            if(player.getInventory().contains(item)) {
                player.getInventory().remove(item);
            }
            // Only blacklisted destinations strip the item and reset the state. Moving back to a
            // normal world does not give the item again.
            ProdigyPlayer.instanceOf(player).resetProdigyPlayer();
        }
    }



    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {

        if (event.getItemDrop().getItemStack().equals(item)) {
            if(!core.itemThrowable) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onClick(final InventoryClickEvent event) {
        if(event.getCurrentItem() == null)
            return;

        if (event.getCurrentItem().equals(item)) {
            if(!core.itemThrowable) {
                // While the item is not throwable, clicking it removes it from the top inventory
                // and closes the view. It is then given back through giveItemOnJoin, which checks
                // permission, world and itemOnJoin again.
                event.getInventory().remove(event.getCurrentItem());
                event.setCancelled(true);
                ((Player) event.getWhoClicked()).updateInventory();
                event.getWhoClicked().closeInventory();
                giveItemOnJoin((Player) event.getWhoClicked());
            }
        }

    }

    @EventHandler
    public void onDrag(final InventoryDragEvent event) {

        if (event.getCursor() != null) {
            if (event.getCursor().equals(item)) {
                if(!core.itemThrowable) {
                    // Drags carrying the join item are cancelled and the view is closed, but
                    // unlike clicks the item is not given back.
                    event.setCancelled(true);
                    ((Player) event.getWhoClicked()).updateInventory();
                    event.getWhoClicked().closeInventory();
                }
            }
        }

    }


    /* ***************************************** JOIN - QUIT ***************************************** */

    @EventHandler
    public void joinListener(PlayerJoinEvent event) {
        final Player p = event.getPlayer();

        ProdigyPlayer.instanceOf(p);
        // Last stuff is applied before initPlayer, the same order the enable handler uses.
        LocalDatabase.getPlayerDatabase().applyLastStuff(p);
        LocalDatabase.getPlayerDatabase().initPlayer(p);


        giveItemOnJoin(p);
        //display packets to send

        new BukkitRunnable() {
            @Override
            public void run() {

                // After 40 ticks, every shared packet is sent to the new player, followed by the
                // packet stored under that player's UUID, if there is one.
                NMSPlayer.getPacketsToSend().forEach(packet -> {
                    NMSPlayer.sendPacket(p,packet);
                });

                NMSPlayer.getPacketsToSendPlayer().keySet().stream().filter(uuid -> uuid.equals(p.getUniqueId()))
                        .findAny().ifPresent(uuid -> {
                    NMSPlayer.sendPacket(p, NMSPlayer.getPacketsToSendPlayer().get(uuid));
                });
            }
        }.runTaskLater(ProdigyGadget.getInstance(), 40);


    }

    @EventHandler
    public void onPluginEnable(PluginEnableEvent event) {
        if (event.getPlugin().equals(ProdigyGadget.getInstance())) {
            for(Player player : Bukkit.getOnlinePlayers()) {

                // Players in blacklisted worlds are skipped entirely and get no item, no
                // ProdigyPlayer setup and no stored stuff.
                if(core.blackListedWorlds.contains(player.getWorld().getName())) {
                    continue;
                }
                giveItemOnJoin(player);
                ProdigyPlayer.instanceOf(player);
                LocalDatabase.getPlayerDatabase().applyLastStuff(player);
                LocalDatabase.getPlayerDatabase().initPlayer(player);
            }

            System.out.println("ProdigyGadget>> "+ProdigyPlayer.getProdigyPlayers().size()+" player(s) have been initialized");

        }
    }

    //remove player & save stuff
    @EventHandler
    public void quitListener(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        ProdigyPlayer prodigyPlayer = ProdigyPlayer.instanceOf(player);

        LocalDatabase.getPlayerDatabase().saveLastStuff(player);
        LocalDatabase.getPlayerDatabase().savePlayer(player);
        // Both saves run before the reset, so what is stored is what the player had on leaving.
        prodigyPlayer.resetProdigyPlayer();
        if(prodigyPlayer.getDisguise() != null) {
            prodigyPlayer.getDisguise().removeDisguise(false);
        }


    }

    @EventHandler
    public void onPluginDisable(PluginDisableEvent event) {
        if(event.getPlugin().equals(ProdigyGadget.getInstance())) {
            ProdigyPlayer.getProdigyPlayers().values().forEach(player -> {
                // As in quitListener, saving runs first, so the stored state is what the player
                // still wears. Unlike there, the disguise is removed with true.
                LocalDatabase.getPlayerDatabase().saveLastStuff(player.getPlayer());
                LocalDatabase.getPlayerDatabase().savePlayer(player.getPlayer());
                if(player.getDisguise() != null) {
                    player.getDisguise().removeDisguise(true);
                }
                player.resetProdigyPlayer();
            });
            System.out.println("ProdigyGadget>> "+ProdigyPlayer.getProdigyPlayers().size()+" player(s) have been removed");
        }
    }

    /**
     * Returns the shared stack itself rather than a copy, so changing it changes what every check
     * in this class compares against.
     */
    public static ItemStack getItem() {
        return item;
    }
}
