/* Part of the stand-in for Vault (net.milkbowl.vault), not the real thing. */
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

/**
 * The permission service: a node added to a player is then seen by Player.hasPermission.
 */
public class Permission {
    public boolean playerAdd(Player player, String permission) {
        player.grantPermission(permission);
        return true;
    }
}
