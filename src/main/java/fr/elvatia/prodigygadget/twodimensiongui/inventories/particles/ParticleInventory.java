package fr.elvatia.prodigygadget.twodimensiongui.inventories.particles;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.ParticleConfig;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.AureoleParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.BloodHelixParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.CloudParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.DeathLessParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.DevilParticle;
import fr.elvatia.prodigygadget.cosmetics.particle.particles.EnderAuraParticle;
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
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;

import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Main particle menu with 18 entries. Seventeen start a particle after a permission check. The
 * fairy entry instead opens FairyInventory.
 */
public class ParticleInventory extends ProdigyInventory {

    private static ParticleConfig particle = (ParticleConfig) ProdigyGadget.ConfigType.PARTICLE.getConfig();

    @Override
    protected void stopItem() {
        super.stopItem();
        pp.getProdigyParticle().stopPlayingParticle();
    }


    public ParticleInventory(Player player) {
        super(player,particle.invParticleName ,InventoryType.COSMETIC);
    }

    @Override
    protected void initializeGUI() {

        drawLines(particle.glassColor);

        // The stop item is added only when the player already has an active particle.
        if(pp.getProdigyParticle() != null) addStopItem();

        // Each icon's id, data value and display name come from ParticleConfig, so changing the
        // config changes the icon but not the click action.
        ItemStack itemStack_1 = new UtilItem(particle.aureoleID,particle.aureoleDATA,particle.aureoleName).getItem();

        ItemStack itemStack_2 = new UtilItem(particle.bloodhelixID,particle.bloodhelixDATA,particle.bloodhelixName).getItem();

        ItemStack itemStack_3 = new UtilItem(particle.cloudID,particle.cloudDATA,particle.cloudName).getItem();

        ItemStack itemStack_4 = new UtilItem(particle.enderauraID,particle.enderauraDATA,particle.enderauraName).getItem();

        ItemStack itemStack_5 = new UtilItem(particle.fairyID,particle.fairyDATA,particle.fairyName).getItem();

        ItemStack itemStack_6 = new UtilItem(particle.flameringID,particle.flameringDATA,particle.flameringName).getItem();

        ItemStack itemStack_7 = new UtilItem(particle.frostlordID,particle.frostlordDATA,particle.frostlordName).getItem();

        ItemStack itemStack_8 = new UtilItem(particle.knowledgeID,particle.knowledgeDATA,particle.knowledgeName).getItem();

        ItemStack itemStack_9 = new UtilItem(particle.magicspiralID,particle.magicspiralDATA,particle.magicspiralName).getItem();

        ItemStack itemStack_10 = new UtilItem(particle.shadowwalkID,particle.shadowwalkDATA,particle.shadowwalkName).getItem();

        ItemStack itemStack_11 = new UtilItem(particle.wingsID,particle.wingsDATA,particle.wingsName).getItem();

        ItemStack itemStack_12 = new UtilItem(particle.fireworkID,particle.fireworkDATA,particle.fireworkName).getItem();

        ItemStack itemStack_13 = new UtilItem(particle.santaID,particle.santaDATA,particle.santaName).getItem();

        ItemStack itemStack_14 = new UtilItem(particle.devilID,particle.devilDATA,particle.devilName).getItem();

        ItemStack itemStack_15 = new UtilItem(particle.mageID,particle.mageDATA,particle.mageName).getItem();

        ItemStack itemStack_16 = new UtilItem(particle.yingyangID,particle.yingyangDATA,particle.yingyangName).getItem();

        ItemStack itemStack_17 = new UtilItem(particle.meteorID,particle.meteorDATA,particle.meteorName).getItem();

        ItemStack itemStack_18 = new UtilItem(particle.deathlessID,particle.deathlessDATA,particle.deathlessName).getItem();





        // The list order sets the display order. Icons and actions pair by position, so
        // itemStack_n must stay with the n-th ClickableItem when adding or reordering entries. A
        // permitted click always closes the GUI before the particle object is created. A denied
        // click leaves the menu open and does nothing.
        getItems().addAll(Arrays.asList(
                new ClickableItem(itemStack_1, event -> {
                    if(hasPermission("aureole")) {
                        closeGui();
                        // Aureole and devil are the only entries here that receive a Particle
                        // argument, both Particle.FLAME.
                        new AureoleParticle(player, Particle.FLAME);
                    }
                }),
                new ClickableItem(itemStack_2, event -> {
                    if(hasPermission("bloodhelix")) {
                        closeGui();
                        new BloodHelixParticle(player);
                    }
                }),
                new ClickableItem(itemStack_3, event -> {
                    if(hasPermission("cloud")) {
                        closeGui();
                        new CloudParticle(player);
                    }
                }),
                new ClickableItem(itemStack_4, event -> {
                    if(hasPermission("enderaura")) {
                        closeGui();
                        new EnderAuraParticle(player);
                    }
                }),
                new ClickableItem(itemStack_5, event -> new FairyInventory(player).openGui()),
                new ClickableItem(itemStack_6, event -> {
                    if(hasPermission("flamering")) {
                        closeGui();
                        new FlameRingParticle(player);
                    }
                }),
                new ClickableItem(itemStack_7, event -> {
                    if(hasPermission("frostlord")) {
                        closeGui();
                        new FrostLordParticle(player);
                    }
                }),
                new ClickableItem(itemStack_8, event -> {
                    if(hasPermission("knowledge")) {
                        closeGui();
                       new KnowledgeParticle(player);
                    }
                }),
                new ClickableItem(itemStack_9, event -> {
                    if(hasPermission("magicspiral")) {
                        closeGui();
                        new MagicSpiralParticle(player);
                    }
                }),
                new ClickableItem(itemStack_10, event -> {
                    if(hasPermission("shadowwalk")) {
                        closeGui();
                        new ShadowWalkParticle(player);
                    }
                }),
                new ClickableItem(itemStack_11, event -> {
                    if(hasPermission("wings")) {
                        closeGui();
                        // This menu always creates WingType.DEMON_WINGS.
                        new WingsParticle(player, WingsParticle.WingType.DEMON_WINGS);
                    }
                }),
                new ClickableItem(itemStack_12, event -> {
                    if(hasPermission("firework")) {
                        closeGui();
                        new FireworkParticle(player);
                    }
                }),
                new ClickableItem(itemStack_13, event -> {
                    if(hasPermission("santa")) {
                        closeGui();
                        new SantaParticle(player);
                    }
                }),
                new ClickableItem(itemStack_14, event -> {
                    if(hasPermission("devil")) {
                        closeGui();
                        new DevilParticle(player, Particle.FLAME);
                    }
                }),
                new ClickableItem(itemStack_15, event -> {
                    if(hasPermission("mage")) {
                        closeGui();
                        new MageParticle(player);
                    }
                }),
                new ClickableItem(itemStack_16, event -> {
                    if(hasPermission("yingyang")) {
                        closeGui();
                        new YingYangParticle(player);
                    }
                }),
                new ClickableItem(itemStack_17, event -> {
                    if(hasPermission("meteor")) {
                        closeGui();
                        new MeteorParticle(player);
                    }
                }),
                new ClickableItem(itemStack_18, event -> {
                    if(hasPermission("deathless")) {
                        closeGui();
                        new DeathLessParticle(player);
                    }
                })
        ));
    }
    /**
     * The permission key is ("particle", name), e.g. ("particle", "aureole"). It shares the
     * "particle" namespace with FairyInventory, so a new entry's key must not collide with a fairy
     * variant name.
     */
    private boolean hasPermission(String s){
        return new Perm("particle",s).hasPermission(player);
    }

}
