/* Part of the stand-in for Vault (net.milkbowl.vault), not the real thing. */
package net.milkbowl.vault.economy;

/**
 * The result of a deposit or withdrawal.
 */
public class EconomyResponse {

    /** Whether it worked. */
    public enum ResponseType {
        SUCCESS,
        FAILURE,
        NOT_IMPLEMENTED
    }

    public final double amount;
    public final double balance;
    public final ResponseType type;
    public final String errorMessage;

    public EconomyResponse(double amount, double balance, ResponseType type, String errorMessage) {
        this.amount = amount;
        this.balance = balance;
        this.type = type;
        this.errorMessage = errorMessage;
    }

    public boolean transactionSuccess() {
        return type == ResponseType.SUCCESS;
    }
}
