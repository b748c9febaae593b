/*
 * Fairy particle sub-menu: one item per enabled entry of the fairy list, plus a stop item if the
 * player already has a particle playing. A permitted click closes the player's GUI and starts a
 * FairyParticle with the clicked entry's type; the permission id comes from that type, not from a
 * class name.
 */
package fr.elvatia.prodigygadget.threedimensiongui.menu.particles;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.ParticleConfig;
import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.FairyParticle;
import fr.elvatia.prodigygadget.threedimensiongui.ThreeDimensionGUI;
import fr.elvatia.prodigygadget.threedimensiongui.item.InteractableItem;
import fr.elvatia.prodigygadget.threedimensiongui.item.Item3D;
import fr.elvatia.prodigygadget.utils.Perm;

import org.bukkit.entity.Player;

public class Fairy3DSelector extends ThreeDimensionGUI {
    private static ParticleConfig particle = (ParticleConfig) ProdigyGadget.ConfigType.PARTICLE.getConfig();

    public Fairy3DSelector(Player p) {
        super(p,particle.invFairyName, true);
    }



    @Override
    protected void stopItem() {
        super.stopItem();
        // Stops whatever particle the player has playing, fairy or not.
        pp.getProdigyParticle().stopPlayingParticle();
    }


    @Override
    public void initializeGUI() {


        if (pp.getProdigyParticle() != null) {
            addStopItem();
        }

        // Captured by each click action, so a click closes the GUI registered for the player when
        // this menu was built.
        ThreeDimensionGUI instance = ProdigyPlayer.instanceOf(player).getThreeDimensionGUI();

        ProdigyParticle.getFairylist().stream().filter(particle -> particle.isEnable()).forEach(particle -> getItems().add(new InteractableItem(new Item3D(player, particle.getItem()),item -> {

            // The id is the type's enum name with underscores removed, lower-cased, so FLAME_FAIRY
            // checks "flamefairy".
            if (hasPermission(particle.getType().name().replace("_", "").toLowerCase())) {
                instance.closeGui(false);

                // The class is fixed here and only the type varies, so no reflection is used.
                new FairyParticle(player, particle.getType());


            }

        })));
    }

    private boolean hasPermission(String id) {
        return new Perm("particle", id).hasPermission(player);
    }

}
