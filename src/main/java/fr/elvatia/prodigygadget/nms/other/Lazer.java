package fr.elvatia.prodigygadget.nms.other;

import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.nms.entity.ReflectedArmorStand;
import fr.elvatia.prodigygadget.nms.entity.ReflectedLivingEntity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

/**
 * A client-side guardian beam: an invisible guardian at the start aims its beam at an invisible
 * armor stand at the end. Both are sent at once to the players in the start's world. Equality is
 * identity, as the DJ animations key maps by lazer.
 */
public class Lazer {

    private ReflectedLivingEntity guardian;
    private ReflectedArmorStand end;

    public Lazer(Location start, Location end) {
        this.end = new ReflectedArmorStand(end).setVisible(false);
        this.end.setGravity(false);
        this.guardian = new ReflectedLivingEntity(start, EntityType.GUARDIAN);
        Reflection.invoke(guardian.getHandle(), "setInvisible", true);
        // The guardian's private beam target setter takes the entity id of the end.
        Reflection.invoke(guardian.getHandle(), "a", this.end.getID());

        this.end.spawnArmorStand();
        guardian.spawnLivingEntity();
    }

    public void setEndLocation(Location location) {
        end.teleport(location);
    }

    /**
     * Only the flag in the end's metadata changes: clients do not move a packet-only entity, so the
     * end never falls.
     */
    public void setLazerGravity(boolean gravity) {
        end.setGravity(gravity);
    }

    /**
     * Re-sending the guardian's metadata restarts the beam's colour ramp on the clients.
     */
    public void showLazer() {
        guardian.updateMetadata();
    }

    public void remove() {
        guardian.removeLivingEntity();
        end.remove();
    }
}
