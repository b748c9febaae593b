package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.nms.entity.ReflectedArmorStand;
import fr.elvatia.prodigygadget.utils.BlockToRestore;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.UtilBlock;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.LinkedList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Builds a client-side Christmas tree 3 blocks in front of the player: a spruce trunk, a cone of
 * leaves with coloured baubles, a star on top and two presents at its foot. Snow falls around it
 * until it is taken down 300 ticks later.
 */
public class ChristmastreeGadget extends IGadget {

    public ChristmastreeGadget(Player player) {
        super(player, new UtilItem(gadget.christmasTreeID, gadget.christmasTreeDATA, gadget.christmasTreeName).getItem(), gadget.christmasTreeCooldown);
    }

    private LinkedList<BlockToRestore> blocks = new LinkedList<>();
    private LinkedList<ReflectedArmorStand> presents = new LinkedList<>();
    /**
     * Foot of the trunk, null while no tree stands.
     */
    private Location tree;
    /**
     * Counts updates since start(). The tree is taken down after 15*20 = 300 of them (15 s),
     * within the 20 s default cooldown.
     */
    private int time = 0;

    /**
     * Leaf radius of each layer above the foot of the trunk, from the ground up. The star sits on
     * the layer after the last.
     */
    private static final double[] LAYERS = {0, 2, 2, 1.5, 1, 1, 0};

    /**
     * Foot of the trunk: 3 blocks in front of the player, level with the feet.
     */
    private Location getTreeLocation() {
        Location loc = player.getLocation();
        loc.setPitch(0);
        return loc.add(loc.getDirection().multiply(3)).getBlock().getLocation();
    }

    @Override
    public boolean tryStartGadget() {
        // Every block within 2 blocks of the trunk, from the ground up to the star, must be air.
        Location loc = getTreeLocation();
        for(int y = 0; y <= LAYERS.length; y++) {
            if(UtilBlock.getIn2DRadius(loc.clone().add(0, y, 0), 2).stream().anyMatch(block -> block.getType() != Material.AIR)) {
                player.sendMessage(CC.colored(gadget.moreSpaceError));
                return false;
            }
        }
        return true;
    }

    @Override
    public void start() {
        // A new tree replaces one still standing.
        stop();
        time = 0;
        tree = getTreeLocation();

        for(int y = 0; y < LAYERS.length; y++) {
            Location layer = tree.clone().add(0, y, 0);
            for(Block block : UtilBlock.getIn2DRadius(layer, LAYERS[y])) {
                BlockToRestore b = new BlockToRestore(block.getLocation());
                boolean trunk = block.getX() == layer.getBlockX() && block.getZ() == layer.getBlockZ() && y < 3;
                if(trunk) {
                    // Data 1 is spruce.
                    b.setFakeBlock(Material.LOG.getId(), (byte) 1);
                } else if(UtilMath.randomRange(0, 4) == 0) {
                    // About one leaf in five becomes a bauble of a random wool colour.
                    b.setFakeBlock(Material.WOOL.getId(), UtilItem.getGreatRandomColor().getData());
                } else {
                    b.setFakeBlock(Material.LEAVES.getId(), (byte) 1);
                }
                blocks.add(b);
            }
        }

        BlockToRestore star = new BlockToRestore(tree.clone().add(0, LAYERS.length, 0));
        star.setFakeBlock(Material.GLOWSTONE.getId(), (byte) 0);
        blocks.add(star);

        // Two presents beside the trunk. The stands are lowered 1.5 blocks so that their heads sit
        // on the ground.
        spawnPresent(tree.clone().add(-0.5, -1.5, 1.5), Head.RED_PRESENT.getTexture());
        spawnPresent(tree.clone().add(1.5, -1.5, -0.5), Head.GREEN_PRESENT.getTexture());

        tree.getWorld().playSound(tree, Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
    }

    private void spawnPresent(Location location, String texture) {
        ReflectedArmorStand present = new ReflectedArmorStand(location);
        present.setEquipment(5, UtilItem.getSkull(texture));
        present.setVisible(false);
        present.spawnArmorStand();
        presents.add(present);
    }

    @Override
    public void update() {
        super.update();

        // Nothing stands before start() or after stop().
        if(tree == null) return;

        if(time >= 15 * 20) {
            stop();
            return;
        }

        // Snow falls from 8 blocks up, anywhere within 4 blocks of the trunk.
        for(int i = 0; i < 3; i++) {
            UtilParticle.sendParticle(tree.clone().add(0.5 + UtilMath.randomRange(-4.0, 4.0), 8, 0.5 + UtilMath.randomRange(-4.0, 4.0)), Particle.SNOW_SHOVEL, 0, new Vector(0, -1, 0), 0.1f);
        }
        // The star sparkles.
        UtilParticle.sendParticle(tree.clone().add(0.5, LAYERS.length + 0.5, 0.5), Particle.FIREWORKS_SPARK, 1, new Vector(0.3, 0.3, 0.3), 0.01f);

        if(time % 20 == 0)
            tree.getWorld().playSound(tree, Sound.BLOCK_NOTE_BELL, 0.5f, (float) Math.pow(2, UtilMath.randomRange(0, 12) / 12.0));

        time++;
    }

    /**
     * Safe before start() and when repeated: the lists are empty and the tree null then.
     */
    @Override
    public void stop() {
        blocks.forEach(b -> b.restoreBlock());
        blocks.clear();
        presents.forEach(p -> p.remove());
        presents.clear();
        tree = null;
    }
}
