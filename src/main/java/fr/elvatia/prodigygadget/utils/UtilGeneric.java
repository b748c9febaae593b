package fr.elvatia.prodigygadget.utils;

import fr.elvatia.prodigygadget.ProdigyGadget;

import org.bukkit.entity.Player;

/**
 * Permission and money through the Vault providers. Without a provider nothing happens.
 */
public final class UtilGeneric {

    public static void givePermission(Player p, String node) {
        if (ProdigyGadget.permission != null)
            ProdigyGadget.permission.playerAdd(p, node);
    }

    public static void addMoney(Player p, int amount) {
        if (ProdigyGadget.economy != null)
            ProdigyGadget.economy.depositPlayer(p, amount);
    }

    /**
     * Withdraws only when the player has the amount; returns false and changes nothing otherwise.
     */
    public static boolean removeMoney(Player p, int amount) {
        if (ProdigyGadget.economy == null || !ProdigyGadget.economy.has(p, amount))
            return false;
        ProdigyGadget.economy.withdrawPlayer(p, amount);
        return true;
    }
}
