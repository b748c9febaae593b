/*
 * Fixed set of DJ looks. Each one bundles a display name from the DJ station config with a head,
 * an armor colour, a particle type and the entity type used for dancers. Animations read these
 * through the station's DJ type, for example the dancer type in DancerAnimation and the particle
 * in ParticleAroundAnimation.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation.abstracts;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.DjStationConfig;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.Head;

import org.bukkit.Color;
import org.bukkit.Particle;
import org.bukkit.entity.EntityType;

public enum DJType {


    /**
     * Each constant reads its name when the enum class is first initialised, so the DJ station
     * config must already be loaded by then, and later changes to the config do not reach these
     * names.
     */
    DEVIL(((DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig()).djdevilName,
            Head.DEVIL, Color.BLACK, Particle.FLAME, EntityType.BLAZE
    ),
    NOTCH(((DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig()).djnotchName,
            Head.NOTCH, Color.ORANGE, Particle.VILLAGER_ANGRY, EntityType.IRON_GOLEM
    ),
    SANTA( ((DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig()).djsantaName,
            Head.SANTA, Color.RED, Particle.SNOW_SHOVEL, EntityType.SNOWMAN
    ),
    ASTRONAUT(  ((DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig()).djastronautName,
            Head.ASTRONAUT, Color.WHITE, Particle.END_ROD, EntityType.WITHER
    ),
    WITCH(((DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig()).djwitchName,
            Head.WITCH, Color.PURPLE, Particle.SPELL_WITCH, EntityType.WITCH
    ),
    ANGEL( ((DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig()).djangelName,
    Head.ANGEL, Color.WHITE, Particle.FIREWORKS_SPARK, EntityType.SHEEP);

    private String name;
    private Head head;
    private Color armorColor;
    private Particle particle;
    private EntityType dancer;

    DJType(String displayName, Head head, Color armorColor, Particle particle, EntityType dancer) {
        // The name is stored after passing through CC.colored, so getName returns the converted
        // text without converting it on each call.
        this.name = CC.colored(displayName);
        this.head = head;
        this.armorColor = armorColor;
        this.particle = particle;
        this.dancer = dancer;
    }

    public String getName() {
        return name;
    }

    public Head getHead() {
        return head;
    }

    public Color getArmorColor() {
        return armorColor;
    }

    public Particle getParticle() {
        return particle;
    }

    public EntityType getDancer() {
        return dancer;
    }
}
