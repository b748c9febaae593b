/*
 * Top-level particle menu listing each enabled particle, plus a stop item if one is already
 * playing. The fairy entry opens Fairy3DSelector to pick a variant, with no permission check or
 * close here. Any other entry checks a particle permission from its class name, closes the
 * player's GUI, then builds the particle: three classes take a fixed second argument, the rest go
 * through a Player-only constructor by reflection.
 */
package fr.elvatia.prodigygadget.threedimensiongui.menu.particles;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.ParticleConfig;
import fr.elvatia.prodigygadget.cosmetics.particle.ProdigyParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.AureoleParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.DevilParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.FairyParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.WingsParticle;
import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.threedimensiongui.ThreeDimensionGUI;
import fr.elvatia.prodigygadget.threedimensiongui.item.InteractableItem;
import fr.elvatia.prodigygadget.threedimensiongui.item.Item3D;
import fr.elvatia.prodigygadget.utils.Perm;

import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class Particles3DSelector extends ThreeDimensionGUI {
    private static ParticleConfig particle = (ParticleConfig) ProdigyGadget.ConfigType.PARTICLE.getConfig();

    public Particles3DSelector(Player p) {
        // Passes false, as Core3DSelector does, unlike the fairy sub-menu's true.
        super(p, particle.invParticleName, false);
    }

    @Override
    protected void stopItem() {
        super.stopItem();
        pp.getProdigyParticle().stopPlayingParticle();
    }

    @Override
    public void initializeGUI() {

        ThreeDimensionGUI instance = ProdigyPlayer.instanceOf(player).getThreeDimensionGUI();
        if (pp.getProdigyParticle() != null) {
            addStopItem();
        }


        ProdigyParticle.getList().stream().filter(particle -> particle.isEnable()).forEach(particle -> getItems().add(new InteractableItem(new Item3D(player, particle.getItem()), item -> {
            // Fairy permissions are checked per variant inside the sub-menu.
            if (particle.getParticleClass().equals(FairyParticle.class)) {
                new Fairy3DSelector(player).openGui();
            } else {
                // Lower-cased class name without "particle", so WingsParticle checks "wings".
                if (hasPermission(particle.getParticleClass().getSimpleName().toLowerCase().replace("particle", ""))) {
                    instance.closeGui(false);

                    // These three need a second argument, so they get fixed defaults: flame for
                    // aureole and devil, demon wings for wings.
                    if (particle.getParticleClass().equals(AureoleParticle.class)) {
                        new AureoleParticle(player, Particle.FLAME);
                    } else if (particle.getParticleClass().equals(WingsParticle.class)) {
                        new WingsParticle(player, WingsParticle.WingType.DEMON_WINGS);
                    } else if (particle.getParticleClass().equals(DevilParticle.class)) {
                        new DevilParticle(player, Particle.FLAME);
                    } else {
                        // Every other particle class reached here needs a constructor taking only
                        // a Player.
                        Reflection.getConstructor(particle.getParticleClass(), Player.class).invoke(player);
                    }
                }
            }
        })));
    }

    private boolean hasPermission(String id) {
        return new Perm("particle", id).hasPermission(player);
    }

}
