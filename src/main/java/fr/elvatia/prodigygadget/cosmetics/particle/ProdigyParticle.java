package fr.elvatia.prodigygadget.cosmetics.particle;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.ParticleConfig;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.AureoleParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.BloodHelixParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.CloudParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.DeathLessParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.DevilParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.EnderAuraParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.FairyParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.FireworkParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.FlameRingParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.FrostLordParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.KnowledgeParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.MageParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.MagicSpiralParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.MeteorParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.SantaParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.ShadowWalkParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.WingsParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.YingYangParticle;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Base for a player's particle effect. Creating one replaces the player's previous particle, and
 * UpdateParticleTask then draws it once per tick through update().
 */
public abstract class ProdigyParticle {

    /**
     * Read once when the class loads, so the PARTICLE config must already be loaded by then. Not
     * named particle, which is the instance field below.
     */
    private static ParticleConfig particleConfig = (ParticleConfig) ProdigyGadget.ConfigType.PARTICLE.getConfig();

    /**
     * One menu entry: the item shown, the particle class it starts, the fairy type for entries of
     * the fairy menu, and whether it is enabled.
     */
    public static class CustomParticle {

        private Class<? extends ProdigyParticle> particleClass;
        private FairyParticle.FairyType type;
        private ItemStack item;
        private boolean isEnable;

        public CustomParticle(ItemStack item, Class<? extends ProdigyParticle> particleClass, boolean isEnable) {
            this.particleClass = particleClass;
            this.item = item;
            this.isEnable = isEnable;
        }

        /**
         * A fairy entry: every fairy shares FairyParticle, so only the type tells them apart.
         */
        public CustomParticle(ItemStack item, FairyParticle.FairyType type, boolean isEnable) {
            this(item, FairyParticle.class, isEnable);
            this.type = type;
        }

        public Class<? extends ProdigyParticle> getParticleClass() {
            return particleClass;
        }

        public ItemStack getItem() {
            return item;
        }

        public boolean isEnable() {
            return isEnable;
        }

        /**
         * Null for the entries of getList().
         */
        public FairyParticle.FairyType getType() {
            return type;
        }
    }

    /**
     * Same order as ParticleInventory. The fairy entry has no enable key and opens the fairy menu
     * instead of starting a particle.
     */
    private static List<CustomParticle> list = new ArrayList<>(Arrays.asList(
            new CustomParticle(new UtilItem(particleConfig.aureoleID, particleConfig.aureoleDATA, particleConfig.aureoleName).getItem(), AureoleParticle.class, particleConfig.aureoleEnable),
            new CustomParticle(new UtilItem(particleConfig.bloodhelixID, particleConfig.bloodhelixDATA, particleConfig.bloodhelixName).getItem(), BloodHelixParticle.class, particleConfig.bloodhelixenable),
            new CustomParticle(new UtilItem(particleConfig.cloudID, particleConfig.cloudDATA, particleConfig.cloudName).getItem(), CloudParticle.class, particleConfig.cloudEnable),
            new CustomParticle(new UtilItem(particleConfig.enderauraID, particleConfig.enderauraDATA, particleConfig.enderauraName).getItem(), EnderAuraParticle.class, particleConfig.enderauraEnable),
            new CustomParticle(new UtilItem(particleConfig.fairyID, particleConfig.fairyDATA, particleConfig.fairyName).getItem(), FairyParticle.class, true),
            new CustomParticle(new UtilItem(particleConfig.flameringID, particleConfig.flameringDATA, particleConfig.flameringName).getItem(), FlameRingParticle.class, particleConfig.flameringEnable),
            new CustomParticle(new UtilItem(particleConfig.frostlordID, particleConfig.frostlordDATA, particleConfig.frostlordName).getItem(), FrostLordParticle.class, particleConfig.frostlordEnable),
            new CustomParticle(new UtilItem(particleConfig.knowledgeID, particleConfig.knowledgeDATA, particleConfig.knowledgeName).getItem(), KnowledgeParticle.class, particleConfig.knowledgeEnable),
            new CustomParticle(new UtilItem(particleConfig.magicspiralID, particleConfig.magicspiralDATA, particleConfig.magicspiralName).getItem(), MagicSpiralParticle.class, particleConfig.magicspiralEnable),
            new CustomParticle(new UtilItem(particleConfig.shadowwalkID, particleConfig.shadowwalkDATA, particleConfig.shadowwalkName).getItem(), ShadowWalkParticle.class, particleConfig.shadowwalkEnable),
            new CustomParticle(new UtilItem(particleConfig.wingsID, particleConfig.wingsDATA, particleConfig.wingsName).getItem(), WingsParticle.class, particleConfig.wingsEnable),
            new CustomParticle(new UtilItem(particleConfig.fireworkID, particleConfig.fireworkDATA, particleConfig.fireworkName).getItem(), FireworkParticle.class, particleConfig.fireworkEnable),
            new CustomParticle(new UtilItem(particleConfig.santaID, particleConfig.santaDATA, particleConfig.santaName).getItem(), SantaParticle.class, particleConfig.santaEnable),
            new CustomParticle(new UtilItem(particleConfig.devilID, particleConfig.devilDATA, particleConfig.devilName).getItem(), DevilParticle.class, particleConfig.devilEnable),
            new CustomParticle(new UtilItem(particleConfig.mageID, particleConfig.mageDATA, particleConfig.mageName).getItem(), MageParticle.class, particleConfig.mageEnable),
            new CustomParticle(new UtilItem(particleConfig.yingyangID, particleConfig.yingyangDATA, particleConfig.yingyangName).getItem(), YingYangParticle.class, particleConfig.yingyangEnable),
            new CustomParticle(new UtilItem(particleConfig.meteorID, particleConfig.meteorDATA, particleConfig.meteorName).getItem(), MeteorParticle.class, particleConfig.meteorEnable),
            new CustomParticle(new UtilItem(particleConfig.deathlessID, particleConfig.deathlessDATA, particleConfig.deathlessName).getItem(), DeathLessParticle.class, particleConfig.deathlessEnable)));

    /**
     * Same order as FairyInventory.
     */
    private static List<CustomParticle> fairylist = new ArrayList<>(Arrays.asList(
            new CustomParticle(new UtilItem(particleConfig.flamefairyID, particleConfig.flamefairyDATA, particleConfig.flamefairyName).getItem(), FairyParticle.FairyType.FLAME_FAIRY, particleConfig.flamefairyEnable),
            new CustomParticle(new UtilItem(particleConfig.angelfairyID, particleConfig.angelfairyDATA, particleConfig.angelfairyName).getItem(), FairyParticle.FairyType.ANGEL_FAIRY, particleConfig.angelfairyEnable),
            new CustomParticle(new UtilItem(particleConfig.darkfairyID, particleConfig.darkfairyDATA, particleConfig.darkfairyName).getItem(), FairyParticle.FairyType.DARK_FAIRY, particleConfig.darkfairyEnable),
            new CustomParticle(new UtilItem(particleConfig.earthfairyID, particleConfig.earthfairyDATA, particleConfig.earthfairyName).getItem(), FairyParticle.FairyType.EARTH_FAIRY, particleConfig.earthfairyEnable)));

    /**
     * This is the live mutable list, not a copy.
     */
    public static List<CustomParticle> getList() {
        return list;
    }

    /**
     * This is the live mutable list, not a copy.
     */
    public static List<CustomParticle> getFairylist() {
        return fairylist;
    }

    protected Player player;
    protected ProdigyPlayer prodigyPlayer;
    /**
     * Spawned at the feet instead of update() while the player moves; null means update() always
     * runs.
     */
    protected Particle particle;

    /**
     * Creators discard the instance, so construction alone starts the particle. The fairy type is
     * not kept here; FairyParticle keeps its own.
     */
    public ProdigyParticle(Player player, Particle particle, FairyParticle.FairyType fairyType) {
        this.player = player;
        this.prodigyPlayer = ProdigyPlayer.instanceOf(player);
        this.particle = particle;

        startPlayingParticle();
    }

    /**
     * Draws one frame; called once per tick.
     */
    public abstract void update();

    public Particle getParticle() {
        return particle;
    }

    /**
     * Stops the player's other particle, if any, and makes this one active. Calling it again does
     * nothing more.
     */
    public void startPlayingParticle() {
        ProdigyParticle current = prodigyPlayer.getProdigyParticle();
        if (current != null && current != this) current.stopPlayingParticle();
        prodigyPlayer.setProdigyParticle(this);
    }

    /**
     * Clears the player's particle only if it is this one.
     */
    public void stopPlayingParticle() {
        if (prodigyPlayer.getProdigyParticle() == this) prodigyPlayer.setProdigyParticle(null);
    }
}
