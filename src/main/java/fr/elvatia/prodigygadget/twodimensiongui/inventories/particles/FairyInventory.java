/*
 * Shows the fairy particle submenu, which the main particle menu's fairy entry opens. Each of the
 * four entries takes its icon's id, data value and name from the shared ParticleConfig. On a
 * click, an entry checks a particle permission named after its fairy, then closes the GUI and
 * constructs a FairyParticle of the matching type for the player. The stop item appears only while
 * the player already has a particle, and using it stops that particle.
 */
package fr.elvatia.prodigygadget.twodimensiongui.inventories.particles;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.ParticleConfig;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.FairyParticle;
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class FairyInventory extends ProdigyInventory {

    /**
     * The config object is fetched once, when the class is initialized, and every instance of this
     * menu shares it.
     */
    private static ParticleConfig particle = (ParticleConfig) ProdigyGadget.ConfigType.PARTICLE.getConfig();

    @Override
    protected void stopItem() {
        super.stopItem();
        // The null check covers a player with no particle; the base stopItem logic runs first in
        // either case.
        if(pp.getProdigyParticle() != null) pp.getProdigyParticle().stopPlayingParticle();
    }


    public FairyInventory(Player player) {
        super(player,particle.invFairyName ,InventoryType.COSMETIC);
    }

    @Override
    protected void initializeGUI() {

        drawLines(particle.glassColor);

        if(pp.getProdigyParticle() != null) addStopItem();

        // The icons are rebuilt from config on every initializeGUI call, so changing an icon means
        // editing ParticleConfig rather than this class.
        ItemStack flameFairyItem = new UtilItem(particle.flamefairyID,particle.flamefairyDATA,particle.flamefairyName).getItem();

        ItemStack angelFairyItem = new UtilItem(particle.angelfairyID,particle.angelfairyDATA,particle.angelfairyName).getItem();

        ItemStack darkFairyItem = new UtilItem(particle.darkfairyID,particle.darkfairyDATA,particle.darkfairyName).getItem();

        ItemStack earthFairyItem = new UtilItem(particle.earthfairyID,particle.earthfairyDATA,particle.earthfairyName).getItem();


        // The list order sets the slot order. On a permitted click the GUI is closed before the
        // fairy particle is created. A denied click does nothing here.
        getItems().addAll(Arrays.asList(
                new ClickableItem(flameFairyItem, event -> {
                    if(hasPermission("flamefairy")) {
                        closeGui();
                        new FairyParticle(player, FairyParticle.FairyType.FLAME_FAIRY);
                    }
                }),
                new ClickableItem(angelFairyItem, event -> {
                    if(hasPermission("angelfairy")) {
                        closeGui();
                        new FairyParticle(player, FairyParticle.FairyType.ANGEL_FAIRY);
                    }
                }),
                new ClickableItem(darkFairyItem, event -> {
                    if(hasPermission("darkfairy")) {
                        closeGui();
                        new FairyParticle(player, FairyParticle.FairyType.DARK_FAIRY);
                    }
                }),
                new ClickableItem(earthFairyItem, event -> {
                    if(hasPermission("earthfairy")) {
                        closeGui();
                        new FairyParticle(player, FairyParticle.FairyType.EARTH_FAIRY);
                    }
                })
        ));
    }
    /**
     * The permission is built from the fixed group particle and the given key, for example
     * particle plus flamefairy. Unlike the DJ menu, there is no joined-station check before it.
     */
    private boolean hasPermission(String s){
        return new Perm("particle",s).hasPermission(player);
    }
}
