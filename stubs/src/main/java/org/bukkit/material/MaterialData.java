/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.material;

import org.bukkit.Material;

/** A material with its legacy data value; equal by both. */
public class MaterialData {
    private final Material type;
    private byte data;

    public MaterialData(Material type) {
        this(type, (byte) 0);
    }

    public MaterialData(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    public Material getItemType() {
        return type;
    }

    public byte getData() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MaterialData)) {
            return false;
        }
        MaterialData md = (MaterialData) obj;
        return md.getItemType() == getItemType() && md.getData() == getData();
    }

    @Override
    public int hashCode() {
        return ((type == null ? -1 : type.getId()) << 8) ^ data;
    }
}
