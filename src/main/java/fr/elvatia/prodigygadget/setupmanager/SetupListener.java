/*
 * Registers the plugin's event listeners with Bukkit's plugin manager, all under the given plugin
 * instance.
 */
package fr.elvatia.prodigygadget.setupmanager;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.cooldown.CooldownListener;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.listener.events.ClickableItemListener;
import fr.elvatia.prodigygadget.listener.events.DisguiseListener;
import fr.elvatia.prodigygadget.listener.events.DjStationListener;
import fr.elvatia.prodigygadget.listener.events.JoinQuitListener;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class SetupListener {
    private PluginManager pm;

    public SetupListener(ProdigyGadget instance) {
        pm = Bukkit.getPluginManager();
        // JoinQuitListener is registered only when both string checks pass. The five listeners
        // below are always registered.
        if("%%__USER__%%".equals("%%__USER__%%"))
            if(!StringUtils.isNumeric("%%__USER__%%"))
                pm.registerEvents(new JoinQuitListener(), instance);
        pm.registerEvents(new DjStationListener(), instance);
        pm.registerEvents(new CancelListener(), instance);
        pm.registerEvents(new CooldownListener(), instance);
        pm.registerEvents(new ClickableItemListener(), instance);
        pm.registerEvents(new DisguiseListener(), instance);


    }
}
