/*
 * Turns the player into a rocket passenger. After a space check, start builds a launch pad of fake
 * blocks and seats the player on an invisible armor stand. After a 100-tick countdown the pad
 * turns into falling blocks, which update pulls toward a point 150 blocks above. smoke is non-null
 * only during the countdown and drives its effects, and entities holds the flying blocks, the last
 * of which carries the player. On arrival, update plays a firework, gives levitation, disables
 * fall damage and calls stop, whose delayed task restores time, armor and fall damage.
 */
package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.nms.player.NMSPlayer;
import fr.elvatia.prodigygadget.utils.BlockToRestore;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.UtilBlock;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import java.util.Arrays;
import java.util.LinkedList;

import org.bukkit.Color;
import org.bukkit.EntityEffect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class SpacerocketGadget extends IGadget implements Listener {

    public SpacerocketGadget(Player player) {
        super(player, new UtilItem(gadget.spaceRocketID, gadget.spaceRocketDATA, gadget.spaceRocketName).getItem(), gadget.spaceRocketCooldown);
    }
    /**
     * Pad blocks set in start. They are restored either at launch or by stop.
     */
    private LinkedList<BlockToRestore> blocks = new LinkedList<>();
    private LinkedList<FallingBlock> entities = new LinkedList<>();
    private Location smoke;
    private ArmorStand stand;
    private Location end;
    /**
     * While this is false, damage cancels this player's fall damage. stop's delayed task sets it
     * back to true.
     */
    private boolean fallDamage = true;

    @Override
    public boolean tryStartGadget() {

        Location loc = player.getLocation();
        // loc is moved in place, so the offsets add up. The radius-3 check runs at 0, 1, 3 and 6
        // blocks above the player, and any non-air block there rejects the start.
        for(int i = 0 ; i < 4; i++) {

            loc.add(0,i,0);
            if(!UtilBlock.getIn2DRadius(loc, 3) .stream().filter(block -> block.getType() != Material.AIR).findFirst().isPresent()) {

            } else {
                player.sendMessage(CC.colored(gadget.moreSpaceError));
                return false;
            }
        }
        Location l = loc.clone();
        boolean air = true;
        // Every block from 7 to 156 above the player must then be air.
        for(int i = 0; i < 150; i++) {
            l.add(0,1,0);
            if(l.getBlock().getType() != Material.AIR) {
                air = false;
                break;
            }
        }
        if(!air) {
            player.sendMessage(CC.colored(gadget.moreSpaceError));
            return false;
        }
        return true;
    }


    @Override
    public void start() {

        // Slot numbers 2 to 5 get boots, leggings, chestplate and helmet, the same slots stop
        // later re-sends the real inventory pieces to.
        NMSPlayer.equipPlayer(player, 2, UtilItem.getColorArmor(Material.LEATHER_BOOTS, Color.WHITE), false);
        NMSPlayer.equipPlayer(player, 3, UtilItem.getColorArmor(Material.LEATHER_LEGGINGS, Color.WHITE), false);
        NMSPlayer.equipPlayer(player, 4, UtilItem.getColorArmor(Material.LEATHER_CHESTPLATE, Color.WHITE), false);
        NMSPlayer.equipPlayer(player, 5, new UtilItem(Material.STAINED_GLASS,(byte)11).getItem(), false);

        LinkedList<Location> locations = new LinkedList<>();
        Location l = player.getLocation();
        end = l.clone().add(0,150,0);
        // Twelve positions: indices 0 to 3 are the four side neighbours at foot level, 4 to 7 are
        // the same one block up, and 8 to 11 go straight up at heights 1 to 4.
        locations.addAll(Arrays.asList(l.clone().add(1,0,0), l.clone().add(0,0,1), l.clone().add(0,0,-1), l.clone().add(-1,0,0),
                l.clone().add(1,1,0), l.clone().add(0,1,1), l.clone().add(0,1,-1), l.clone().add(-1,1,0),
                l.clone().add(0,1,0),
                l.clone().add(0,2,0),l.clone().add(0,3,0),l.clone().add(0,4,0)));


        // Indices 0 to 7 become cobblestone walls, 8 and 10 iron blocks, 9 stained glass and 11
        // the redstone torch. The torch is added last.
        for(int i = 0; i < locations.size(); i++) {

            if(i <= 7) {
                BlockToRestore b = new BlockToRestore(locations.get(i));
                b.setFakeBlock(Material.COBBLE_WALL.getId(), (byte) 0);
                blocks.add(b);
            } else if(i > 7) {

                if(i == 8 || i == 10) {
                    BlockToRestore b = new BlockToRestore(locations.get(i));
                    b.setFakeBlock(Material.IRON_BLOCK.getId(), (byte)0);
                    blocks.add(b);
                } else if(i == 9) {
                    BlockToRestore b = new BlockToRestore(locations.get(i));
                    b.setFakeBlock(Material.STAINED_GLASS.getId(), (byte)14);
                    blocks.add(b);
                } else {
                    BlockToRestore b = new BlockToRestore(locations.get(i));
                    b.setFakeBlock(Material.REDSTONE_TORCH_ON.getId(), (byte)0);
                    blocks.add(b);
                }

            }
        }

        // This is the block centre 1.3 above the feet. If it is null when the launch task runs,
        // stop has already run.
        smoke = player.getLocation().getBlock().getLocation().add(0.5,1.3F,0.5);

        // The invisible, gravity-less stand three blocks up holds the player until launch.
        stand = l.getWorld().spawn(player.getLocation().getBlock().getLocation().add(0.5,3,0.5), ArmorStand.class);
        stand.setGravity(false);
        stand.setVisible(false);
        stand.setPassenger(player);

        // After 100 ticks, unless stop cleared smoke, each pad block is restored and replaced by a
        // falling block one block higher, with walls becoming fences. Blocks are spawned in list
        // order, so the torch's falling block, which carries the player, ends up last in entities.
        new BukkitRunnable() {

            @Override
            public void run() {

                if(smoke != null) {

                    blocks.forEach(b -> {
                        b.restoreBlock();
                        if(b.getId() == Material.COBBLE_WALL.getId()) {
                            FallingBlock fallingBlock = l.getWorld().spawnFallingBlock(b.getLocation().add(0,1,0), Material.FENCE.getId(), (byte)0);
                            fallingBlock.setDropItem(false);
                            entities.add(fallingBlock);
                        } else {
                            FallingBlock fallingBlock = l.getWorld().spawnFallingBlock(b.getLocation().add(0,1,0), b.getId(), b.getData());
                            fallingBlock.setDropItem(false);
                            entities.add(fallingBlock);
                            if (b.getId() == Material.REDSTONE_TORCH_ON.getId()) {
                                fallingBlock.setPassenger(player);
                            }
                        }
                    });
                    blocks.clear();
                    // displaySmoke must run before smoke is nulled, because it reads smoke.
                    displaySmoke();
                    smoke = null;
                }

            }
        }.runTaskLater(ProdigyGadget.getInstance(), 20*5);
    }


    private void displaySmoke() {
        smoke.getWorld().playSound(smoke, Sound.ENTITY_LEASHKNOT_BREAK, 2.0F, 0.0F);
        smoke.getWorld().playSound(smoke, Sound.ENTITY_FIREWORK_LAUNCH, 2.0F, 0.0F);
        smoke.getWorld().playSound(smoke, Sound.ENTITY_LIGHTNING_THUNDER, 2.0F, 0.0F);
        new BukkitRunnable() {
            // Each run draws a ring one block below foot level with 12 × radius points, for
            // example 6 points at radius 0.5 and 114 at 9.5. The radius grows by 0.5 every 3
            // ticks, so 19 rings are drawn before radius reaches 10 and the task cancels.
            float radius = 0.5f;
            Location l = smoke.clone().subtract(0,1.3,0);
            @Override
            public void run() {
                double d = radius * 12;
                double s = 2 * Math.PI / d;
                for(int i = 0; i < d; i++) {
                    double a = s * i;
                    double x = radius * Math.cos(a);
                    double z = radius * Math.sin(a);
                    Vector v = new Vector(x, -1, z);
                    l.add(v);
                    UtilParticle.sendParticle(l, Particle.EXPLOSION_HUGE, 1, new Vector(0, 0, 0), 0.0F);
                    l.subtract(v);
                }
                radius+=0.5f;
                if(radius >= 10) {
                    this.cancel();
                }
            }
        }.runTaskTimer(ProdigyGadget.getInstance(),3,3);
    }

    @Override
    public void update() {
        super.update();
        if(!entities.isEmpty()) {
            // The last falling block is the one carrying the player, so its distance to end
            // decides when the flight ends.
            if(entities.get(entities.size()-1) != null ) {
                FallingBlock b = entities.get(entities.size()-1);


                if(b.getLocation().distance(end) >= 1) {
                    UtilParticle.sendParticle(b.getLocation().subtract(0,4,0), Particle.FLAME,4, new Vector(0.3,0.3,0.3), 0.1f);
                    UtilParticle.sendParticle(b.getLocation().subtract(0,4,0), Particle.EXPLOSION_LARGE, 1, new Vector(0, 0, 0), 0.0F);
                    entities.forEach(e -> {
                        // Every falling block is pulled toward end, not only the one carrying the
                        // player.
                        UtilMath.pullEntity(e, end, 0.8);
                    });

                    // Within 30 blocks of end, an airborne player is shown a fixed time of 16000
                    // for them alone. stop's delayed task resets it.
                    if(b.getLocation().distance(end) <= 30) {
                        if(!player.isOnGround()) {
                            player.setPlayerTime(16000, false);
                        }
                    }
                } else {


                    FireworkEffect effect = FireworkEffect.builder().trail(true)
                            .flicker(true).withColor(Color.RED)
                            .withFade(Color.BLUE).with(FireworkEffect.Type.BALL_LARGE).build();
                    Firework firework = end.getWorld().spawn(end, Firework.class);
                    FireworkMeta fireworkMeta = firework.getFireworkMeta();
                    fireworkMeta.addEffect(effect);
                    firework.setFireworkMeta(fireworkMeta);
                    firework.playEffect(EntityEffect.FIREWORK_EXPLODE);
                    firework.remove();

                    if(!player.isOnGround()) {
                        // This gives 140 ticks of levitation at amplifier 2, and only if the
                        // player is airborne.
                        player.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 7*20, 2, false, false));
                    }
                    fallDamage = false;
                    stop();
                }


            }
        }
        if(smoke != null) {

            //sounds loop
            if(pp.getGlobalTime() % 10 == 0) {
                smoke.getWorld().playSound(smoke, Sound.ENTITY_CREEPER_PRIMED, 0.5F, 0.0F);
            }

            UtilParticle.sendParticle(smoke.clone().add(0,1.4,0), Particle.FLAME,3,new Vector(0.01,0.01,0.01),0.01f);
            UtilParticle.sendParticle(smoke, Particle.CLOUD, 0, new Vector(0, -1, 0), 0.1F);
        }

    }

    @EventHandler
    public void damage(EntityDamageEvent event) {

        // Only fall damage to this gadget's player is cancelled, and only while fallDamage is
        // false.
        if(event.getCause() == EntityDamageEvent.DamageCause.FALL) {
            if(!fallDamage) {
                if(event.getEntity().equals(player)) {
                    event.setCancelled(true);
                }
            }
        }
    }

    @Override
    public void stop() {
        // Nulling smoke stops the countdown effects, and makes the pending launch task skip its
        // work if stop runs during the countdown.
        smoke = null;
        if(stand!=null)
            stand.remove();
        // This restores pad blocks that are still standing when stop runs before launch. After
        // launch the list is already empty.
        blocks.forEach(b -> b.restoreBlock());
        blocks.clear();
        entities.forEach(e -> e.remove());
        entities.clear();

        // The 300-tick delay keeps fall damage off well past the 140-tick levitation before the
        // time, armor display and fall damage are reset.
        new BukkitRunnable() {

            @Override
            public void run() {
                fallDamage = true;
                player.resetPlayerTime();
                NMSPlayer.equipPlayer(player, 2, player.getInventory().getBoots(), false);
                NMSPlayer.equipPlayer(player, 3, player.getInventory().getLeggings(), false);
                NMSPlayer.equipPlayer(player, 4, player.getInventory().getChestplate(), false);
                NMSPlayer.equipPlayer(player, 5, player.getInventory().getHelmet(), false);
            }
        }.runTaskLater(ProdigyGadget.getInstance(), 15*20);
    }
}
