/*
 * Looks up Vault's Permission and Economy services through the server's services manager, stores
 * each provider found in ProdigyGadget's static fields, and reports for each service whether it
 * was found as a colored check or cross string.
 */
package fr.elvatia.prodigygadget.setupmanager;

import fr.elvatia.prodigygadget.ProdigyGadget;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.RegisteredServiceProvider;

public class SetupVault {

    private boolean economy= false;
    private boolean permission= false;

    public SetupVault(ProdigyGadget instance) {
        // getRegistration returns null when no plugin has registered the service, and the static
        // field is then left unchanged.
        RegisteredServiceProvider<Permission> permissionProvider = instance.getServer().getServicesManager().getRegistration(Permission.class);
        if (permissionProvider != null) {
            ProdigyGadget.permission = permissionProvider.getProvider();
            permission= true;
        } else permission= false;
        RegisteredServiceProvider<Economy> economyProvider = instance.getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            ProdigyGadget.economy = economyProvider.getProvider();
            economy = true;
        } else economy = false;
    }

    /**
     * §2 and §4 are Minecraft color codes, so found shows a green check and missing shows a red
     * cross.
     */
    public String getPermission() {
        return permission ? "§2✔": "§4✘";
    }

    public String getEconomy() {
        return economy ? "§2✔": "§4✘";
    }
}
