package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Throws a coal block. Where it lands, a black hole opens for 200 ticks: dark particles swirl into
 * it and other players within 6 blocks are pulled towards it.
 */
public class BlackholeGadget extends IGadget {

    public BlackholeGadget(Player player) {
        super(player, new UtilItem(gadget.blackholeID, gadget.blackholeDATA, gadget.blackholeName).getItem(), gadget.blackholeCooldown);
    }

    private Item coal;
    /**
     * Centre of the hole, null until the coal block has landed.
     */
    private Location hole;
    /**
     * Counts updates since the throw, then since the landing. A coal block still flying after 100
     * updates is removed; a hole closes after 200. Both fit within the 20 s default cooldown.
     */
    private int time = 0;

    @Override
    public void start() {
        // A new throw replaces a hole still open.
        stop();
        time = 0;

        // A random display name keeps the item from merging with other dropped items, and the
        // maximum pickup delay means no one can ever collect it.
        coal = player.getWorld().dropItem(player.getEyeLocation().subtract(0, 0.2, 0), new UtilItem(Material.COAL_BLOCK, (byte) 0, UUID.randomUUID().toString()).getItem());
        coal.setVelocity(player.getEyeLocation().getDirection().multiply(1.2));
        coal.setPickupDelay(Integer.MAX_VALUE);
        CancelListener.getProtectedItems().add(coal);
        player.getWorld().playSound(player.getLocation(), Sound.ENTITY_SNOWBALL_THROW, 1, 0);
    }

    @Override
    public void update() {
        super.update();

        // Nothing thrown before start() or after stop().
        if(coal == null) return;

        // A coal block gone on its own (void, unloaded chunk) ends the gadget.
        if(!coal.isValid()) {
            stop();
            return;
        }

        if(hole == null) {
            if(coal.isOnGround()) {
                // The hole opens half a block above where the coal block landed.
                hole = coal.getLocation().add(0, 0.5, 0);
                time = 0;
                hole.getWorld().playSound(hole, Sound.ENTITY_ENDERMEN_TELEPORT, 1, 0);
            } else {
                UtilParticle.sendParticle(coal.getLocation(), Particle.SMOKE_NORMAL, 1, new Vector(0, 0, 0), 0f);
                if(++time >= 100) stop();
            }
            return;
        }

        if(time >= 200) {
            UtilParticle.sendParticle(hole, Particle.EXPLOSION_LARGE, 1, new Vector(0, 0, 0), 0f);
            hole.getWorld().playSound(hole, Sound.ENTITY_GENERIC_EXPLODE, 0.5f, 2);
            stop();
            return;
        }

        // Four arms of smoke turn around the hole. Their radius shrinks from 3 to 0.5 blocks and
        // starts again every 25 updates, and each particle moves towards the centre.
        double radius = 3 - (time % 25) / 10.0;
        for(int i = 0; i < 4; i++) {
            double angle = time * 0.3 + i * Math.PI / 2;
            Location l = hole.clone().add(Math.cos(angle) * radius, UtilMath.randomRange(-0.3, 0.3), Math.sin(angle) * radius);
            Vector toCenter = hole.toVector().subtract(l.toVector()).normalize();
            UtilParticle.sendParticle(l, Particle.SMOKE_LARGE, 0, toCenter, 0.2f);
            UtilParticle.sendParticle(l, Particle.SPELL_WITCH, 1, new Vector(0, 0, 0), 0f);
        }
        UtilParticle.sendParticle(hole, Particle.PORTAL, 10, new Vector(0.3, 0.3, 0.3), 0.5f);

        if(time % 40 == 0)
            hole.getWorld().playSound(hole, Sound.BLOCK_PORTAL_AMBIENT, 1, 0);

        // Every other player within 6 blocks is pulled in, except those already within 1 block of
        // the centre, where the pull direction would be undefined.
        UtilLocation.getClosestPlayersFromLocation(hole, 6).stream()
                .filter(p -> !p.equals(player))
                .filter(p -> p.getLocation().distance(hole) > 1)
                .forEach(p -> UtilMath.pullEntity(p, hole, 0.3));

        time++;
    }

    /**
     * Safe before start() and when repeated: the item is null then.
     */
    @Override
    public void stop() {
        if(coal != null) {
            CancelListener.getProtectedItems().remove(coal);
            coal.remove();
        }
        coal = null;
        hole = null;
    }
}
