package fr.elvatia.prodigygadget.nms.other;

import fr.elvatia.prodigygadget.nms.Reflection;

import org.bukkit.entity.Entity;

/**
 * Small helpers on real Bukkit entities and on the server itself.
 */
public class NMS {

    public static void setSilent(Entity entity) {
        entity.setSilent(true);
    }

    /**
     * A no-clip entity moves through blocks.
     */
    public static void setNoClip(Entity entity, boolean noClip) {
        Reflection.setFieldValue(Reflection.invoke(entity, "getHandle"), "noclip", noClip);
    }

    /**
     * The server's average over the last minute, capped at 20.
     */
    public static double getTPS() {
        Object server = Reflection.invokeStatic(Reflection.getMinecraftClass("MinecraftServer"), "getServer");
        return Math.min(20, ((double[]) Reflection.getFieldValue(server, "recentTps"))[0]);
    }
}
