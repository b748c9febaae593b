/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * A firework rocket. It rises on its own and bursts (is removed) after 10 ticks per power level
 * plus a few, as on a real server.
 */
public class Firework extends Entity {
    private FireworkMeta meta = (FireworkMeta) new ItemStack(Material.FIREWORK).getItemMeta();
    private int age;

    public Firework(Location location) {
        super(location);
        setGravity(false);
    }

    public FireworkMeta getFireworkMeta() { return meta.clone(); }

    public void setFireworkMeta(FireworkMeta meta) { this.meta = meta.clone(); }

    @Override
    public void tick() {
        setVelocity(getVelocity().setY(getVelocity().getY() + 0.04));
        if (++age > 10 * (1 + meta.getPower()) + 6) {
            for (Player p : getWorld().getPlayers()) p.getClientView().addParticles(1 + meta.getEffects().size());
            remove();
        }
    }
}
