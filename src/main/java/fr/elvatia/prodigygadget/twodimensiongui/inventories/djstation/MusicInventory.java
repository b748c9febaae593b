/*
 * Builds the DJ station song menu for one player. Every song known to DjStation becomes a disc
 * icon, and clicking one plays that song on the station the player occupies. That station is
 * looked up by the player's UUID in DjStation's occupied-station map. hasPermission gates each
 * click: it first requires the player to be in that map, then checks a per-song permission. The
 * stop item destroys the occupied station's song player.
 */
package fr.elvatia.prodigygadget.twodimensiongui.inventories.djstation;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.DjStationConfig;
import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MusicInventory extends ProdigyInventory {

    /**
     * The config object is fetched once, when the class is initialized, and every instance of this
     * menu shares it.
     */
    private static DjStationConfig ds = (DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig();

    public MusicInventory(Player player) {
        super(player, ds.invMusicName , InventoryType.COSMETIC);
    }

    @Override
    protected void stopItem() {
        super.stopItem();
        DjStation.getDjStationsOccuped().get(player.getUniqueId()).songPlayer.destroy();
    }

    @Override
    protected void initializeGUI() {

        drawLines(core.glassesDATA);

        DjStation djStation = DjStation.getDjStationsOccuped().get(player.getUniqueId());
        // The stop item is offered only while the player has joined a station that already has a
        // song player.
        if(djStation != null && djStation.songPlayer != null) addStopItem();


        DjStation.getSongs().forEach(song -> {
            // random music disc as icon
            ItemStack disc = new UtilItem(UtilMath.randomRange(2256,2267), (byte)0, song.getPath().getName().replace(".nbs","")).getItem();
            ClickableItem clickable = new ClickableItem(disc, event -> {
                if(hasPermission(song.getPath().getName())) {
                    // hasPermission has just confirmed that the map holds this player's UUID, so
                    // this lookup finds the station.
                    DjStation.getDjStationsOccuped().get(player.getUniqueId()).playSong(song.getPath().getName().replace(".nbs", ""));
                }
            });
            getItems().add(clickable);
        });



    }

    private boolean hasPermission(String s){
        if(!DjStation.getDjStationsOccuped().containsKey(player.getUniqueId())){
            player.sendMessage(CC.colored(ds.notJoinedError));
            return false;
        }

        // Example: for a song file intro.nbs, the node is built from djstation, music and
        // intro.nbs, with the extension kept, while the click handler plays it as intro.
        return new Perm("djstation","music", s).hasPermission(player);
    }


}
