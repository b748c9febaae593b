/*
 * Disguises the player as a spider that makes step sounds while walking and shoots a line of
 * falling cobwebs on a left-click in air. A shot is allowed once per 100-tick cooldown, tracked in
 * ready. Each web spawned is kept in list so that webChange can recognise it landing, cancel the
 * real block and hand the spot to BlockToRestore instead.
 */
package fr.elvatia.prodigygadget.cosmetics.morph.morphs;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.morph.ProdigyMorph;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.BlockToRestore;
import fr.elvatia.prodigygadget.utils.ProdigyDisguise;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class SpiderMorph extends ProdigyMorph implements Listener {

    public SpiderMorph(Player player) {
        super(player);
    }

    /**
     * Set to false by a shot until the delayed task sets it back 100 ticks later, which is five
     * seconds at the standard 20 ticks per second.
     */
    private boolean ready = true;

    @Override
    public void setMorph() {
        setDisguise(new ProdigyDisguise(EntityType.SPIDER,player));
        disguise.disguisePlayer(Bukkit.getOnlinePlayers());
        setUpdateTime(UpdateType.FAST);
    }

    @Override
    public void update() {
        super.update();

        // Plays a very quiet step sound, only while pp reports movement and the player is on the
        // ground.
        if(pp.isMoving() && player.isOnGround()) {
            player.playSound(player.getLocation(), Sound.ENTITY_SPIDER_STEP, 0.05f,1);
        }

    }

    /**
     * Every web spawned by this morph's shots; invalid entries are pruned only when a new shot
     * starts.
     */
    private List<FallingBlock> list = new ArrayList<>();

    @EventHandler
    public void launch(PlayerInteractEvent event) {

        if(event.getPlayer().equals(player)) {
            if(event.getAction() == Action.LEFT_CLICK_AIR && pp.getThreeDimensionGUI() == null) {
                    // During the cooldown a click only plays the failure sound.
                    if(!ready) {
                         player.playSound(player.getLocation(),Sound.ENTITY_LEASHKNOT_PLACE,2,0);
                        return;
                    }
                    ready = false;
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                                ready = true;
                        }
                    }.runTaskLater(ProdigyGadget.getInstance(),100);


                    player.playSound(player.getLocation(),Sound.ENTITY_SPIDER_HURT,0.5f,1);
                    // Webs of earlier shots that have landed or gone are no longer tracked.
                    list.removeIf(block -> !block.isValid());
                    new BukkitRunnable() {

                        // length is the step from one web to the next: 1 first, then 1.2, 1.4 and
                        // so on, stopping once it reaches 3, so the webs lie further apart along
                        // the line.
                        float length = 1;
                        // Captured once at the click, so the whole shot follows the aim at that
                        // moment even if the player turns.
                        Location l = player.getEyeLocation();

                        @Override
                        public void run() {
                            // Moves this same location rather than a copy, so each web lands
                            // beyond the previous one.
                            l.add(l.getDirection().multiply(length));

                            FallingBlock block = l.getWorld().spawnFallingBlock(l,Material.WEB,(byte)0);
                            // Stops a web item from dropping if the falling web breaks.
                            block.setDropItem(false);
                            list.add(block);
                            UtilParticle.sendParticle(l, Particle.CLOUD,5,new Vector(0.04,0.04,0.04), 0.05f);

                            length +=0.2;
                            if(length>=3) this.cancel();
                        }
                    }.runTaskTimer(ProdigyGadget.getInstance(),1,1);

            }
        }
    }

    @EventHandler
    public void webChange(EntityChangeBlockEvent event) {
        // Only webs from this morph's own shots are handled; other falling blocks are ignored.
        if(!list.isEmpty() && list.contains(event.getEntity()))  {
            event.setCancelled(true);
            // The fake block is set only where the landing spot is air; an occupied spot gets
            // nothing.
            if(event.getEntity().getLocation().getBlock().getType() == Material.AIR) {
                new BlockToRestore(event.getEntity().getLocation()).setFakeBlock(30,(byte)0,4);
            }
        }
    }


}
