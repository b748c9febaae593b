/* Part of the stand-in for Vault (net.milkbowl.vault), not the real thing. */
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.OfflinePlayer;

/**
 * The economy service: balances per player, kept in memory (starting at 0).
 */
public class Economy {
    private final Map<UUID, Double> balances = new HashMap<>();

    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player.getUniqueId(), 0.0);
    }

    public boolean has(OfflinePlayer player, double amount) {
        return getBalance(player) >= amount;
    }

    /** Refused (the balance stays) for a negative amount or more than the balance. */
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        if (amount >= 0 && has(player, amount)) balances.put(player.getUniqueId(), getBalance(player) - amount);
        return new EconomyResponse();
    }

    /** Refused (the balance stays) for a negative amount. */
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        if (amount >= 0) balances.put(player.getUniqueId(), getBalance(player) + amount);
        return new EconomyResponse();
    }
}
