package fr.elvatia.prodigygadget.cosmetics.djstation.abstracts;

import fr.elvatia.prodigygadget.cosmetics.djstation.DjStation;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

/**
 * A dance of the station's DJ stand. Constructing it applies it: it replaces the choreography of
 * the station the player holds.
 */
public abstract class Choreography {

    protected ArmorStand dj;
    /**
     * Degrees that swing between 0 and 40, 5 per update.
     */
    protected int timer;
    /**
     * Number of updates so far.
     */
    protected int step;
    private boolean rising = true;

    /**
     * The player must hold a station. The DJ stand is set before the subclass body runs.
     */
    public Choreography(Player p) {
        DjStation station = DjStation.getDjStationsOccuped().get(p.getUniqueId());
        this.dj = station.getDj();
        station.setChoreography(this);
    }

    /**
     * Called before every updateChoreography.
     */
    public void updateTimer() {
        step++;
        timer += rising ? 5 : -5;
        if (timer >= 40) {
            rising = false;
        } else if (timer <= 0) {
            rising = true;
        }
    }

    public abstract void updateChoreography();
}
