package fr.elvatia.prodigygadget.utils;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.CoreConfig;

import java.util.Locale;

import org.bukkit.entity.Player;

/**
 * A permission node "prodigygadget.<category>[.<sub>].<name>", lower-cased, so every spelling of
 * a name reaches the same node.
 */
public class Perm {

    private String node;

    public Perm(String category, String name) {
        node = ("prodigygadget." + category + "." + name).toLowerCase(Locale.ROOT);
    }

    public Perm(String category, String sub, String name) {
        node = ("prodigygadget." + category + "." + sub + "." + name).toLowerCase(Locale.ROOT);
    }

    /**
     * Sends the core "No Permission message" when the check fails.
     */
    public boolean hasPermission(Player p) {
        if (p.hasPermission(node))
            return true;
        p.sendMessage(CC.colored(((CoreConfig) ProdigyGadget.ConfigType.CORE.getConfig()).nopermission));
        return false;
    }

    public boolean hasPermissionWithoutMessage(Player p) {
        return p.hasPermission(node);
    }
}
