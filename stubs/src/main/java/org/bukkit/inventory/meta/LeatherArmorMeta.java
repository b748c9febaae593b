/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.inventory.meta;

import org.bukkit.Color;

/** The meta of a leather armour piece: its dye colour. */
public class LeatherArmorMeta extends ItemMeta {
    /** The colour of undyed leather. */
    private static final Color DEFAULT_LEATHER_COLOR = Color.fromRGB(0xA06540);

    private Color color = DEFAULT_LEATHER_COLOR;

    /** Sets the dye colour; null gives undyed leather. */
    public void setColor(Color color) {
        this.color = color == null ? DEFAULT_LEATHER_COLOR : color;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && color.equals(((LeatherArmorMeta) o).color);
    }

    @Override
    public int hashCode() {
        return 61 * super.hashCode() + color.hashCode();
    }
}
