/*
 * Fires ender pearls as paintballs that color what they hit. start launches a pearl, tracks it in
 * paintballs and picks a color. The event handlers act only on tracked pearls: a landing pearl
 * hands nearby solid blocks to BlockToRestore in the shot's data value, and a hit on a player
 * shows them colored leather armor for five seconds. color and data are fields, so each launch
 * replaces the colors that any pearl still in flight will use.
 */
package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.nms.player.NMSPlayer;
import fr.elvatia.prodigygadget.utils.BlockToRestore;
import fr.elvatia.prodigygadget.utils.UtilBlock;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class PaintballgunGadget extends IGadget implements Listener {


    public PaintballgunGadget(Player player) {
        super(player, new UtilItem(gadget.paintballgunID, gadget.paintballgunDATA, gadget.paintballgunName).getItem(), gadget.paintballGunCooldown);
    }

    /**
     * Pearls launched and not yet landed; every handler ignores pearls that are not listed here,
     * including those of other players.
     */
    private List<Projectile> paintballs = new ArrayList<>();
    private byte data = 0;
    private Color color;

    @Override
    public void start() {

        // Launch velocity is twice the player's unit facing direction.
        final Projectile projectile = player.launchProjectile(EnderPearl.class,player.getLocation().getDirection().multiply(2));
        projectile.setShooter(null);
        player.getWorld().playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG,1,1);
        paintballs.add(projectile);

        // One color draw supplies both the block data for splashes and the armor color for player
        // hits, so the two match.
        UtilItem.ColorData colorData = UtilItem.getGreatRandomColor();
        data = colorData.getData();
        color = colorData.getColor();


    }



    @EventHandler
    public void onPaintballHit(ProjectileHitEvent event) {
        if(!(event.getEntity() instanceof EnderPearl)) return;

        // Removing the pearl here also stops onItemFrameBreak from matching it afterward.
        if(paintballs.contains(event.getEntity())) {
            paintballs.remove(event.getEntity());
            // Adding one tick of velocity moves the point forward into the surface the pearl
            // struck.
            Location location = event.getEntity().getLocation().add(event.getEntity().getVelocity());
            location.getWorld().playEffect(location,Effect.STEP_SOUND, 49);


            // Each block within 1.5 of that point that is solid and not air, wool or a sign is
            // given to BlockToRestore as a fake block carrying the shot's data value.
            UtilBlock.getInRadius(location,1.5).forEach((block) -> {
                if(block.getType() == Material.AIR || block.getType() == Material.WOOL || block.getType() == Material.SIGN || !block.getType().isSolid()) { return; }
                new BlockToRestore(block.getLocation()).setFakeBlock(35,data,3);

            });

            // The pearl entity is removed here, after the splash.
            event.getEntity().remove();
        }
    }

    private Map<Player, BukkitTask> tasks = new HashMap<>();
    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if(!(event.getDamager() instanceof EnderPearl)) return;
        if(!paintballs.contains(event.getDamager())) return;

        // Cancelled for every tracked pearl, so paintballs deal no damage whether or not the
        // target is a player.
        event.setCancelled(true);

        if(event.getEntity() instanceof Player) {
            final Player p = (Player) event.getEntity();
            // Sends leather pieces in the shot's color for slots 2 to 5, boots through helmet; the
            // restore task below sends the pieces from the player's own inventory again.
            NMSPlayer.equipPlayer(p,2,UtilItem.getColorArmor(Material.LEATHER_BOOTS,color),false);
            NMSPlayer.equipPlayer(p,3,UtilItem.getColorArmor(Material.LEATHER_LEGGINGS,color),false);
            NMSPlayer.equipPlayer(p,4,UtilItem.getColorArmor(Material.LEATHER_CHESTPLATE,color),false);
            NMSPlayer.equipPlayer(p,5,UtilItem.getColorArmor(Material.LEATHER_HELMET,color),false);

            // Each player hit has one restore task. A new hit on the same player cancels the
            // pending one and restarts the 5 × 20 = 100 tick timer.
            if(tasks.containsKey(p))
                Bukkit.getServer().getScheduler().cancelTask(tasks.get(p).getTaskId());
            tasks.put(p, new BukkitRunnable() {
                @Override
                public void run() {
                    // The map entry is removed first, so a later hit does not cancel a task that
                    // has already run.
                    tasks.remove(p);
                    NMSPlayer.equipPlayer(p,2,p.getInventory().getBoots(),false);
                    NMSPlayer.equipPlayer(p,3,p.getInventory().getLeggings(),false);
                    NMSPlayer.equipPlayer(p,4,p.getInventory().getChestplate(),false);
                    NMSPlayer.equipPlayer(p,5,p.getInventory().getHelmet(),false);
                }
            }.runTaskLater(ProdigyGadget.getInstance(),5 * 20));
        }
    }

    @Override
    public void stop() {

    }

    @EventHandler
    public void onItemFrameBreak(HangingBreakEvent event) {
        // Cancels any hanging break within 2 blocks of a paintball still in the list, so item
        // frames and paintings survive a splash. The same-world check comes first, because
        // Location.distance throws across worlds.
        if(paintballs.stream().filter(projectile -> projectile.getWorld().equals(event.getEntity().getWorld()) &&
                projectile.getLocation().distance(event.getEntity().getLocation()) <= 2).findAny().isPresent()) event.setCancelled(true);
    }
}
