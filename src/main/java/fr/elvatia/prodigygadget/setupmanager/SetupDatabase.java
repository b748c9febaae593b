/*
 * Creates the box and player local data stores, calls setup on each and publishes the results
 * through LocalDatabase's static setters, box store first.
 */
package fr.elvatia.prodigygadget.setupmanager;

import fr.elvatia.prodigygadget.database.local.LocalDatabase;
import fr.elvatia.prodigygadget.database.local.data.PlayerLocalData;
import fr.elvatia.prodigygadget.database.local.data.ProdigyBoxLocalData;

public class SetupDatabase {
    public SetupDatabase() {
        LocalDatabase.setBoxDatabase(new ProdigyBoxLocalData().setup());
        LocalDatabase.setPlayerDatabase(new PlayerLocalData().setup());
    }
}
