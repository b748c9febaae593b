/*
 * Builds the main particle cosmetics menu for one player. initializeGUI draws the glass border and
 * adds a stop item when the player already has a particle. It then registers eighteen clickable
 * entries whose icons come from ParticleConfig. Seventeen of them check a particle permission
 * keyed by the effect's name; if it is granted, they close the GUI and construct the matching
 * particle object for the player. The fairy entry instead opens FairyInventory, where per-fairy
 * permissions are checked.
 */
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

public class ParticleInventory extends ProdigyInventory {

    /**
     * The config object is fetched once, when the class is initialized, and every instance of this
     * menu shares it.
     */
    private static ParticleConfig particle = (ParticleConfig) ProdigyGadget.ConfigType.PARTICLE.getConfig();

    @Override
    protected void stopItem() {
        super.stopItem();
        // initializeGUI adds the stop item only when pp holds a particle, and this line expects
        // that state. It stops the current particle after the base stopItem logic has run.
        pp.getProdigyParticle().stopPlayingParticle();
    }


    /**
     * The title comes from invParticleName, and the type is COSMETIC, as in the fairy and music
     * menus.
     */
    public ParticleInventory(Player player) {
        super(player,particle.invParticleName ,InventoryType.COSMETIC);
    }

    @Override
    protected void initializeGUI() {

        drawLines(particle.glassColor);

        if(pp.getProdigyParticle() != null) addStopItem();

        // Each icon takes its id, data value and display name from ParticleConfig under a
        // per-effect prefix, such as aureoleID, aureoleDATA and aureoleName. The permission keys
        // used below match these prefixes.
        ItemStack aureoleItem = new UtilItem(particle.aureoleID,particle.aureoleDATA,particle.aureoleName).getItem();

        ItemStack bloodHelixItem = new UtilItem(particle.bloodhelixID,particle.bloodhelixDATA,particle.bloodhelixName).getItem();

        ItemStack cloudItem = new UtilItem(particle.cloudID,particle.cloudDATA,particle.cloudName).getItem();

        ItemStack enderAuraItem = new UtilItem(particle.enderauraID,particle.enderauraDATA,particle.enderauraName).getItem();

        ItemStack fairyItem = new UtilItem(particle.fairyID,particle.fairyDATA,particle.fairyName).getItem();

        ItemStack flameRingItem = new UtilItem(particle.flameringID,particle.flameringDATA,particle.flameringName).getItem();

        ItemStack frostLordItem = new UtilItem(particle.frostlordID,particle.frostlordDATA,particle.frostlordName).getItem();

        ItemStack knowledgeItem = new UtilItem(particle.knowledgeID,particle.knowledgeDATA,particle.knowledgeName).getItem();

        ItemStack magicSpiralItem = new UtilItem(particle.magicspiralID,particle.magicspiralDATA,particle.magicspiralName).getItem();

        ItemStack shadowWalkItem = new UtilItem(particle.shadowwalkID,particle.shadowwalkDATA,particle.shadowwalkName).getItem();

        ItemStack wingsItem = new UtilItem(particle.wingsID,particle.wingsDATA,particle.wingsName).getItem();

        ItemStack fireworkItem = new UtilItem(particle.fireworkID,particle.fireworkDATA,particle.fireworkName).getItem();

        ItemStack santaItem = new UtilItem(particle.santaID,particle.santaDATA,particle.santaName).getItem();

        ItemStack devilItem = new UtilItem(particle.devilID,particle.devilDATA,particle.devilName).getItem();

        ItemStack mageItem = new UtilItem(particle.mageID,particle.mageDATA,particle.mageName).getItem();

        ItemStack yingYangItem = new UtilItem(particle.yingyangID,particle.yingyangDATA,particle.yingyangName).getItem();

        ItemStack meteorItem = new UtilItem(particle.meteorID,particle.meteorDATA,particle.meteorName).getItem();

        ItemStack deathlessItem = new UtilItem(particle.deathlessID,particle.deathlessDATA,particle.deathlessName).getItem();





        // The list order sets the display order. A permitted click always closes the GUI before
        // the particle object is created. A denied click leaves the menu open and does nothing.
        getItems().addAll(Arrays.asList(
                new ClickableItem(aureoleItem, event -> {
                    if(hasPermission("aureole")) {
                        closeGui();
                        // Aureole is given Particle.FLAME explicitly. AureoleParticle and
                        // DevilParticle are the only constructors in this menu that take a Bukkit
                        // particle type.
                        new AureoleParticle(player, Particle.FLAME);
                    }
                }),
                new ClickableItem(bloodHelixItem, event -> {
                    if(hasPermission("bloodhelix")) {
                        closeGui();
                        new BloodHelixParticle(player);
                    }
                }),
                new ClickableItem(cloudItem, event -> {
                    if(hasPermission("cloud")) {
                        closeGui();
                        new CloudParticle(player);
                    }
                }),
                new ClickableItem(enderAuraItem, event -> {
                    if(hasPermission("enderaura")) {
                        closeGui();
                        new EnderAuraParticle(player);
                    }
                }),
                new ClickableItem(fairyItem, event -> new FairyInventory(player).openGui()),
                new ClickableItem(flameRingItem, event -> {
                    if(hasPermission("flamering")) {
                        closeGui();
                        new FlameRingParticle(player);
                    }
                }),
                new ClickableItem(frostLordItem, event -> {
                    if(hasPermission("frostlord")) {
                        closeGui();
                        new FrostLordParticle(player);
                    }
                }),
                new ClickableItem(knowledgeItem, event -> {
                    if(hasPermission("knowledge")) {
                        closeGui();
                       new KnowledgeParticle(player);
                    }
                }),
                new ClickableItem(magicSpiralItem, event -> {
                    if(hasPermission("magicspiral")) {
                        closeGui();
                        new MagicSpiralParticle(player);
                    }
                }),
                new ClickableItem(shadowWalkItem, event -> {
                    if(hasPermission("shadowwalk")) {
                        closeGui();
                        new ShadowWalkParticle(player);
                    }
                }),
                new ClickableItem(wingsItem, event -> {
                    if(hasPermission("wings")) {
                        closeGui();
                        // The wings entry always passes DEMON_WINGS, so no other WingType can be
                        // picked from this menu.
                        new WingsParticle(player, WingsParticle.WingType.DEMON_WINGS);
                    }
                }),
                new ClickableItem(fireworkItem, event -> {
                    if(hasPermission("firework")) {
                        closeGui();
                        new FireworkParticle(player);
                    }
                }),
                new ClickableItem(santaItem, event -> {
                    if(hasPermission("santa")) {
                        closeGui();
                        new SantaParticle(player);
                    }
                }),
                new ClickableItem(devilItem, event -> {
                    if(hasPermission("devil")) {
                        closeGui();
                        // This entry takes the same FLAME argument as the aureole entry.
                        new DevilParticle(player, Particle.FLAME);
                    }
                }),
                new ClickableItem(mageItem, event -> {
                    if(hasPermission("mage")) {
                        closeGui();
                        new MageParticle(player);
                    }
                }),
                new ClickableItem(yingYangItem, event -> {
                    if(hasPermission("yingyang")) {
                        closeGui();
                        new YingYangParticle(player);
                    }
                }),
                new ClickableItem(meteorItem, event -> {
                    if(hasPermission("meteor")) {
                        closeGui();
                        new MeteorParticle(player);
                    }
                }),
                new ClickableItem(deathlessItem, event -> {
                    if(hasPermission("deathless")) {
                        closeGui();
                        // Each permitted click constructs a new particle object. This menu does
                        // not stop a particle that is already running before doing so.
                        new DeathLessParticle(player);
                    }
                })
        ));
    }
    /**
     * The permission is built from the fixed group particle and the effect's key, for example
     * particle and meteor for the meteor entry. This method sends no message on denial, so a
     * refused click gives no feedback from here.
     */
    private boolean hasPermission(String s){
        return new Perm("particle",s).hasPermission(player);
    }

}
