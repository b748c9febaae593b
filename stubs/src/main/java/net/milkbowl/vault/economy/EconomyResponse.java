/* Part of the stand-in for Vault (net.milkbowl.vault), not the real thing. */
package net.milkbowl.vault.economy;

/**
 * The result of a deposit or withdrawal; the plug-in reads nothing from it.
 */
public class EconomyResponse {
}
