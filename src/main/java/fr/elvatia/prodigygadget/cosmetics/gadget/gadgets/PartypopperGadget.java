/*
 * Makes colored wool burst from above the player for ten seconds, sometimes with a firework of the
 * same color. start opens the window through the started flag. Each update call while the window
 * is open spawns one wool item through spawnItem, and each item removes itself after a short
 * delay. Items are registered with CancelListener while they exist, and stop removes any that
 * remain.
 */
package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Color;
import org.bukkit.EntityEffect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class PartypopperGadget extends IGadget implements Listener {

    public PartypopperGadget(Player player) {
        super(player, new UtilItem(gadget.partyPopperID,gadget.partyPopperDATA,gadget.partyPopperName).getItem(),gadget.partyPopperCooldown);
    }

    private List<Item> items = new ArrayList<>();
    private boolean started = false;
    @Override
    public void start() {
        // The window lasts 10 × 20 = 200 ticks; update does the spawning.
        started = true;
        new BukkitRunnable(){
            public void run(){
                started = false;
            }
        }.runTaskLater(ProdigyGadget.getInstance(), 10 * 20);
    }


    private void spawnItem(Location location) {
        UtilItem.ColorData greatRandomColor = UtilItem.getGreatRandomColor();
        Color color = greatRandomColor.getColor();
        Byte data = greatRandomColor.getData();

        // Wool data and firework color come from one ColorData draw, so a firework matches its
        // wool; the UUID name makes each drop distinct.
        final Item item = location.getWorld().dropItem(location, new UtilItem(Material.WOOL,data,UUID.randomUUID().toString()).getItem());
        CancelListener.getProtectedItems().add(item);
        items.add(item);
        // Random spread of up to 0.3 sideways and 0 to 0.9 upward, so the items fly up and out.
        item.setVelocity(new Vector(UtilMath.randomRange(-0.3, 0.3), UtilMath.randomRange(0.0, 0.9), UtilMath.randomRange(-0.3, 0.3)));

        // After 2 × 5 = 10 ticks the item ends: first an optional firework at its location, then
        // removal from the world, from CancelListener and from items.
        new BukkitRunnable() {
            public void run() {
                // A firework plays only when randomRange(0,10) returns 10 or more.
                if(UtilMath.randomRange(0,10) >= 10)
                    playFirework(item.getLocation(),color);

                item.remove();
                CancelListener.getProtectedItems().remove(item);
                items.remove(item);
            }
        }.runTaskLater(ProdigyGadget.getInstance(), 2 * 5);
    }

    private int step = 0;
    @Override
    public void update() {
        super.update();

        if(!started) return;

        if(step % 1 == 0) {
            // One item per update call, 2 blocks above the player, with a pickup sound.
            spawnItem(player.getLocation().add(0,2,0));
            player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ITEM_PICKUP,1,1);
        }
        step++;
    }

    @Override
    public void stop() {
        items.forEach(item -> {
            item.remove();
            CancelListener.getProtectedItems().remove(item);

        });
        items.clear();
    }


    /**
     * Spawns a firework that carries one burst effect in the given color, plays its explosion
     * effect and removes it at once, so the entity does not remain.
     */
    private void playFirework(Location location, Color color) {
        FireworkEffect effect = FireworkEffect.builder().trail(true).flicker(false).withColor(color).withFade(color).with(FireworkEffect.Type.BURST).build();
        Firework firework = location.getWorld().spawn(location, Firework.class);
        FireworkMeta fireworkMeta = firework.getFireworkMeta();
        fireworkMeta.addEffect(effect);
        firework.setFireworkMeta(fireworkMeta);
        firework.playEffect(EntityEffect.FIREWORK_EXPLODE);
        firework.remove();
    }

}
