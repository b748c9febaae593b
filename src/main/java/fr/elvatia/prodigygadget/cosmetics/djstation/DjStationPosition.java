/*
 * Holds one world's DJ station layout: the DJ armor stand, its location, the jukebox, the head
 * display anchor and the dancer spots; DjStation reads it to check and set up a session.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;

public class DjStationPosition {
    private ArmorStand dj;
    private Location djLocation;
    private Location jukeboxLocation;
    private Location head;
    /**
     * Returned directly and edited by callers; a session needs at least two entries.
     */
    private List<Location> dancers = new ArrayList<>();

    public Location getDjLocation() {
        return djLocation;
    }

    public void setDjLocation(Location djLocation) {
        this.djLocation = djLocation;
    }

    public Location getJukeboxLocation() {
        return jukeboxLocation;
    }

    public void setJukeboxLocation(Location jukeboxLocation) {
        this.jukeboxLocation = jukeboxLocation;
    }

    public Location getHead() {
        return head;
    }

    public void setHead(Location head) {
        this.head = head;
    }

    public ArmorStand getDj() {
        return dj;
    }

    public void setDj(ArmorStand dj) {
        this.dj = dj;
    }

    public List<Location> getDancers() {
        return dancers;
    }
}
