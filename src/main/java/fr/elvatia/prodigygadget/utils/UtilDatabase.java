/*
 * Resolves a named .yml file in the plugin's data folder, creating it empty when it is missing.
 */
package fr.elvatia.prodigygadget.utils;

import fr.elvatia.prodigygadget.ProdigyGadget;

import java.io.File;
import java.io.IOException;

/**
 * Access to the data files, the same ones LocalDatabase uses.
 */
public final class UtilDatabase {

    public static File getFile(String name) {
        // The name comes without its extension, so "stats" becomes stats.yml.
        File file = new File(ProdigyGadget.getInstance().getDataFolder(), name + ".yml");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                // On failure only the stack trace is printed, and the same File is still returned.
                e.printStackTrace();
            }
        }
        return file;
    }
}
