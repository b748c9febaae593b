package fr.elvatia.prodigygadget.utils;

import fr.elvatia.prodigygadget.ProdigyGadget;

import org.bukkit.entity.Entity;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Helpers on real Bukkit entities.
 */
public class UtilEntity {

    /**
     * Tags the entity with a value under the plugin's own metadata key.
     */
    public static void setMetadata(Entity entity, String value) {
        entity.setMetadata("prodigygadget", new FixedMetadataValue(ProdigyGadget.getInstance(), value));
    }
}
