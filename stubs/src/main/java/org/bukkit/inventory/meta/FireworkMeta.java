/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The meta of a firework rocket: its burst effects and its power (flight time). */
public class FireworkMeta extends ItemMeta {
    private List<FireworkEffect> effects = new ArrayList<>();
    private int power;

    public void addEffect(FireworkEffect effect) {
        if (effect == null) {
            throw new IllegalArgumentException("Effect cannot be null");
        }
        effects.add(effect);
    }

    /** A read-only copy of the effects. */
    public List<FireworkEffect> getEffects() {
        return Collections.unmodifiableList(new ArrayList<>(effects));
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        if (power < 0) {
            throw new IllegalArgumentException("Power cannot be less than zero: " + power);
        }
        if (power >= 0x80) {
            throw new IllegalArgumentException("Power cannot be more than 127: " + power);
        }
        this.power = power;
    }

    @Override
    public FireworkMeta clone() {
        FireworkMeta clone = (FireworkMeta) super.clone();
        clone.effects = new ArrayList<>(effects);
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && effects.equals(((FireworkMeta) o).effects) && power == ((FireworkMeta) o).power;
    }

    @Override
    public int hashCode() {
        return 61 * (61 * super.hashCode() + effects.hashCode()) + power;
    }
}
