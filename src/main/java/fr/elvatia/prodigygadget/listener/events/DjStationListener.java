/*
 * Guards DJ station armor stands and drives their menus, using DjStation's per-world position map
 * and its map of occupied stations keyed by player UUID. Right-clicking or manipulating a world's
 * DJ stand opens one of three things. A player who already occupies a station gets the effect
 * menu, a world with no occupied station gives the type menu, and otherwise the occupied error is
 * sent. Damage to that stand is cancelled. On each tick update, every occupied station's display
 * head is turned, and when this plugin disables every occupied station is cleared.
 */
package fr.elvatia.prodigygadget.listener.events;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.DjStationConfig;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStationPosition;
import fr.elvatia.prodigygadget.twodimensiongui.inventories.djstation.DjStationEffectInventory;
import fr.elvatia.prodigygadget.twodimensiongui.inventories.djstation.DjTypeInventory;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;
import fr.elvatia.prodigygadget.utils.CC;

import java.util.Map;

import org.bukkit.entity.ArmorStand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.util.EulerAngle;

public class DjStationListener implements Listener {

    /**
     * The map is captured once at class load, and its keys are world names, so each world has at
     * most one DJ position.
     */
    private static Map<String, DjStationPosition> positions = DjStation.getDjPositions();

    @EventHandler
    public void onPlayerInteractAtEntity(PlayerInteractAtEntityEvent event) {
        if(!(event.getRightClicked() instanceof ArmorStand)) {
            return;
        }

        String name = event.getPlayer().getWorld().getName();

        if(positions.containsKey(name)) {
            // Only the stand stored as this world's DJ reacts, and other armor stands keep their
            // normal behaviour.
            if(positions.get(name).getDj() != null && positions.get(name).getDj().equals(event.getRightClicked())) {
                    if (DjStation.getDjStationsOccuped().containsKey(event.getPlayer().getUniqueId())) {
                        new DjStationEffectInventory(event.getPlayer()).openGui();

                    } else if (!DjStation.getDjStationsOccuped().values().stream().filter(station -> station.getDj().getWorld().equals(event.getPlayer().getWorld())).findFirst().isPresent()) {
                        // This branch runs when the player holds no station and no occupied
                        // station's DJ stand is in the player's world, which allows one occupied
                        // station per world.
                        new DjTypeInventory(event.getPlayer()).openGui();
                    } else {
                        event.getPlayer().sendMessage(CC.colored(((DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig()).occupedByPlayerError));
                    }
                // The event is cancelled in all three branches, including the error one, so the
                // click never acts on the stand itself.
                event.setCancelled(true);
                }
        }
    }

    /**
     * The same three-way choice as the right-click handler, applied to armor stand manipulation,
     * where a player takes or swaps the stand's equipment.
     */
    @EventHandler
    public void click(PlayerArmorStandManipulateEvent event) {
        String name = event.getPlayer().getWorld().getName();
        if(positions.containsKey(name)) {
            if(positions.get(name).getDj() != null && positions.get(name).getDj().equals(event.getRightClicked())) {

                    if(DjStation.getDjStationsOccuped().containsKey(event.getPlayer().getUniqueId())) {
                        new DjStationEffectInventory(event.getPlayer()).openGui();

                    } else if(!DjStation.getDjStationsOccuped().values().stream().filter(station -> station.getDj().getWorld().equals(event.getPlayer().getWorld())).findFirst().isPresent()){
                       new DjTypeInventory(event.getPlayer()).openGui();
                    } else {
                        event.getPlayer().sendMessage(CC.colored(((DjStationConfig)ProdigyGadget.ConfigType.DJ_STATION.getConfig()).occupedByPlayerError));
                    }
                    event.setCancelled(true);
                }
        }
    }

    @EventHandler
    public void damage(EntityDamageEvent event) {
        if(!(event.getEntity() instanceof ArmorStand)) {
            return;
        }
        String name = event.getEntity().getWorld().getName();
        if(positions.containsKey(name) && positions.get(name).getDj() != null && positions.get(name).getDj().equals(event.getEntity())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void spinDisplayHead(UpdaterEvent event) {

        if(event.getType() == UpdateType.TICK) {
            DjStation.getDjStationsOccuped().values().forEach(station -> {
                if(station.getDisplayHead() != null) {
                    // Each update adds 3 degrees to the head's yaw and sets X and Z to 0. For
                    // example, a yaw of 0.5 rad (about 28.6°) becomes about 31.6°, or about 0.552
                    // rad, and 120 updates make a full turn.
                    station.getDisplayHead().setHeadPose(new EulerAngle(0
                        , Math.toRadians(Math.toDegrees(station.getDisplayHead().getHeadPose().getY())+3), 0));
                }
            });
        }
    }

    @EventHandler
    public void onPluginDisable(PluginDisableEvent event) {
        if(event.getPlugin().equals(ProdigyGadget.getInstance())) {
            // This runs only when this plugin disables, so other plugins shutting down leave the
            // stations in place.
            DjStation.getDjStationsOccuped().values().forEach(station -> station.clear());
        }
    }
}
