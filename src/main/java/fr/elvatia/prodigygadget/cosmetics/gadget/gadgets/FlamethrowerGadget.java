/*
 * A flamethrower driven by the per-tick update. start opens a firing window that a timer closes
 * 100 ticks later. While the window is open, update throws blaze powder items that cannot be
 * picked up out of the player's eyes, with a jittered forward velocity. Each item is tracked in
 * entities and in the shared protected-item set. When it lands, it marks the block below as
 * burning for 60 ticks; when it comes within a block of another player, it marks that player as a
 * victim for 80 ticks. update also draws lava particles on victims and flames around burning
 * blocks, and stop removes the items and forgets the victims.
 */
package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class FlamethrowerGadget extends IGadget {

    public FlamethrowerGadget(Player player) {
        super(player, new UtilItem(gadget.flameThrowerID, gadget.flameThrowerDATA, gadget.flameThrowerName).getItem(), gadget.flameThrowerCooldown);

    }


    /**
     * Victims and blocks stay listed until their scheduled removal. Duplicates are refused, so
     * each entry has exactly one timer.
     */
    private List<UUID> victims = new ArrayList<>();
    private List<Block> blocks = new ArrayList<>();
    private List<Entity> entities = new ArrayList<>();

    /**
     * Gates item emission in update. start sets it and a task clears it 100 ticks later.
     */
    private boolean started = false;

    @Override
    public void start() {
        started = true;
        new BukkitRunnable(){
            @Override
            public void run() {
                started = false;

            }
        }.runTaskLater(ProdigyGadget.getInstance(), 100);

    }




    private void addVictim(Player p) {
        // Keyed by UUID, so no Player object is kept. A player who is already listed keeps the
        // first timer, so repeated hits do not extend the 80 ticks.
        if(this.victims.contains(p.getUniqueId())) return;

        this.victims.add(p.getUniqueId());

        new BukkitRunnable(){
          @Override
          public void run() {
              victims.remove(p.getUniqueId());
          }
      }.runTaskLater(ProdigyGadget.getInstance(),80);
    }


    private void addBlock(Block b) {
        // A block that is already burning keeps its original 60-tick timer, so powder landing on
        // it again does not extend it.
        if(this.blocks.contains(b)) return;
        this.blocks.add(b);

        new BukkitRunnable(){
            @Override
            public void run() {
            blocks.remove(b);
            }
        }.runTaskLater(ProdigyGadget.getInstance(),60);
    }

    @Override
    public void update() {
        super.update();

        // Fires only on even global-time values while started. The clock counts ticks, so 100
        // ticks give about 50 items.
        if(this.started && pp.getGlobalTime() % 2 == 0) {

            player.playSound(player.getLocation(), Sound.ENTITY_BLAZE_SHOOT, 0.5f, 0);

            Item item = player.getWorld().dropItem(player.getEyeLocation().subtract(0,0.2,0), new UtilItem(Material.BLAZE_POWDER,(byte)0,UUID.randomUUID().toString()).getItem());
            // Velocity is the eye direction scaled by 1.6 plus a random offset of up to ±0.3 on
            // each axis, which spreads the stream into a cone.
            item.setVelocity(player.getEyeLocation().getDirection().multiply(1.6).add(new Vector(UtilMath.randomRange(-0.3f,0.3f),UtilMath.randomRange(-0.3f,0.3f),UtilMath.randomRange(-0.3f,0.3f))));
            // The maximal pickup delay keeps the powder from being collected. The item also stays
            // in the shared protected-item set until it is removed.
            item.setPickupDelay(Integer.MAX_VALUE);
            CancelListener.getProtectedItems().add(item);
            this.entities.add(item);


            // Removes the item 100 ticks later even if it never landed or reached anyone.
            new BukkitRunnable(){
                @Override
                public void run() {
                    item.remove();
                    CancelListener.getProtectedItems().remove(item);
                }
            }.runTaskLater(ProdigyGadget.getInstance(), 100);
        }


        // Bukkit.getPlayer returns null for offline players, so victims who left are skipped until
        // their timer drops them.
        victims.forEach(uuid -> {
            if(Bukkit.getPlayer(uuid) != null)
            UtilParticle.sendParticle(Bukkit.getPlayer(uuid).getLocation(), Particle.LAVA, 1, new Vector(0.05,0.05,0.05), 0.1f);
        });

        blocks.forEach(block -> {
            // Each burning block gets one flame per update, at a random spot up to 2 blocks away
            // on each horizontal axis and 1 block up.
            UtilParticle.sendParticle(block.getLocation().add(UtilMath.randomRange(-2f,2f),1,UtilMath.randomRange(-2f,2f)), Particle.FLAME,0, new Vector(0,1.5,0), 0.1f);
        });

        // Returning true drops the item from tracking once it is gone, has landed or touched a
        // player.
        entities.removeIf(entity -> {
            if(!entity.isValid()) return true;

            if(entity.isOnGround()) {
                entity.remove();
                // The block one below the landed item's position is the one marked as burning.
                addBlock(entity.getLocation().subtract(0,1,0).getBlock());
                CancelListener.getProtectedItems().remove(entity);
                return true;
            }

            UtilParticle.sendParticle(entity.getLocation(), Particle.FLAME,1,new Vector(0,0,0),0f);

            // Looks for players within 1 block of the item. The owner is filtered out so the
            // thrower never ignites themself.
            UtilLocation.getClosestPlayersFromLocation(entity.getLocation(), 1).stream()
                    .filter(player -> !player.equals(this.player))
                    .findFirst().ifPresent(player -> {
                addVictim(player);
                entity.remove();
            });


            // Repeats the search so that it returns true, dropping the item from tracking, exactly
            // when a player other than the owner was found above.
            return UtilLocation.getClosestPlayersFromLocation(entity.getLocation(), 1).stream()
                    .filter(player -> !player.equals(this.player))
                    .findFirst().isPresent();
        });



    }

    @Override
    public void stop() {
        // Each item leaves the protected set before it is removed, as the timed task would do.
        entities.forEach(entity ->{
            CancelListener.getProtectedItems().remove(entity);
            entity.remove();
        });
        entities.clear();
        victims.clear();
    }
}
