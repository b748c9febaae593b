/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 internals), not the real thing. */
package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;

/** An entity's metadata: read from the entity and its Bukkit view whenever a packet takes it. */
public class DataWatcher {
    private final Entity entity;

    public DataWatcher(Entity entity) {
        this.entity = entity;
    }

    /** Every value as it is now, by name. */
    public Map<String, Object> getValues() {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("invisible", entity.isInvisible());
        values.put("customName", entity.getBukkitEntity().getCustomName());
        values.put("customNameVisible", entity.getBukkitEntity().isCustomNameVisible());
        if (entity instanceof EntityShulker) values.put("peek", ((EntityShulker) entity).getPeek());
        if (entity instanceof EntityGuardian) values.put("beamTarget", ((EntityGuardian) entity).getBeamTarget());
        return values;
    }
}
