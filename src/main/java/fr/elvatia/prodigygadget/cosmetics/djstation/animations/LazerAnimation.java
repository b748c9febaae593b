/*
 * Base for a station's laser show, kept apart from the Animation list; the station holds it
 * through setLazerAnimation. The constructor builds five Lazer beams from a common start just
 * ahead of the DJ to ends fanned out around the jukebox, and maps each beam to its end location.
 * Subclasses implement updateLazerRotation, and updateColor redraws the beams while the flag is
 * set.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.animations;

import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;
import fr.elvatia.prodigygadget.nms.other.Lazer;
import fr.elvatia.prodigygadget.updater.UpdateType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public abstract class LazerAnimation {

    private LinkedHashMap<Lazer, Location> lazers;

    private boolean updateColor = true;

    private UpdateType updateType;
    protected DjStation station;

    public LazerAnimation(Player owner, UpdateType updateType) {
        this.lazers = new LinkedHashMap<>();
        this.station = DjStation.getDjStationsOccuped().get(owner.getUniqueId());

        // If the station already runs a laser animation of this exact class, the player is told
        // and the constructor stops early, so this instance keeps a null update type, has no beams
        // and is not registered; an animation of a different class only has its beams removed
        // before this one replaces it.
        if (station.getLazerAnimation() != null) {
            if (station.getLazerAnimation().getClass().equals(getClass())) {
                station.getPlayer().sendMessage("§cYou have already set this animation");
                return;
            }
            station.getLazerAnimation().removeAnimation();
        }
        this.updateType = updateType;
        Location loc = station.getPosition().getDjLocation().clone();
        loc.setPitch(0);
        // Pitch is zeroed first, so the start is 1.6 blocks ahead of the DJ along its horizontal
        // facing, and it keeps the DJ's yaw.
        Location start = loc.toVector().add(loc.getDirection().multiply(1.6)).toLocation(station.getPlayer().getWorld(), station.getPosition().getDjLocation().getYaw(),0);
        Location jukeLoc = station.getPosition().getJukeboxLocation().clone().subtract(0,0.5,0);
        jukeLoc.setPitch(0);
        // five beams fanned out from -60 to +60 degrees around the DJ's yaw
        int offset = -60;
        for (int i = 1; i <= 5; i++) {
            jukeLoc.setYaw(station.getPosition().getDjLocation().getYaw() + offset);
            // Offsets run -60, -30, 0, 30, 60; each end lies 40 blocks from a point half a block
            // below the jukebox, and the LinkedHashMap keeps the beams in that order.
            Location end = jukeLoc.toVector().add(jukeLoc.getDirection().multiply(40)).toLocation(station.getPlayer().getWorld(),0,0);
            this.lazers.put(new Lazer(start, end),end);
            offset+=30;
        }
        station.setLazerAnimation(this);
    }

    public void setUpdateColor(boolean updateColor) {
        this.updateColor = updateColor;
    }

    public void resetAnimation() {
        removeAnimation();
        station.setLazerAnimation(null);
    }

    public void removeAnimation() {
        lazers.keySet().forEach(lazer -> lazer.remove());
    }

    public abstract void updateLazerRotation();

    public void updateColor() {
        if ( updateColor ) {
            getLazers().keySet().forEach(lazer -> lazer.showLazer());
        }
    }

    public UpdateType getUpdateType() {
        return updateType;
    }

    public Map<Lazer, Location> getLazers() {
        return lazers;
    }



}
