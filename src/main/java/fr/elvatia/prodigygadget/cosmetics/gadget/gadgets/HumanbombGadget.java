/*
 * A pass-the-bomb game. The current holder gets an action-bar message, flashing red and white
 * leather equipment set through NMSPlayer.equipPlayer, bursts overhead and a pling whose pitch
 * falls as the fuse burns. The state is bomber (the holder), name (the player who passed the bomb
 * on), time (the update count) and step (both the pitch and the fuse). start hands the bomb to the
 * owner, and giveBomb moves it to any player the holder damages. update runs the flashing, sounds
 * and fuse; when step drops to 0, it plays a large red firework and calls stop. stop puts the
 * holder's real gear back and resets the state for the next use.
 */
package fr.elvatia.prodigygadget.cosmetics.gadget.gadgets;

import fr.elvatia.prodigygadget.cosmetics.gadget.IGadget;
import fr.elvatia.prodigygadget.nms.other.ActionBar;
import fr.elvatia.prodigygadget.nms.player.NMSPlayer;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.UtilItem;

import org.bukkit.Color;
import org.bukkit.EntityEffect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.meta.FireworkMeta;

public class HumanbombGadget extends IGadget {

    public HumanbombGadget(Player player) {
        super(player, new UtilItem(gadget.humanBombID, gadget.humanBombDATA, gadget.humanBombName).getItem(), gadget.humanBombCooldown);
    }


    /**
     * Current holder. While it is null, update and stop return at once.
     */
    private Player bomber;
    /**
     * Name of the player who passed the bomb on. It stays null while the owner holds the bomb,
     * which selects the second message.
     */
    private String name;


    private void setBomber(Player bomber) {
        // On a handoff, slots 2 to 5 of the old holder are set back from their real boots,
        // leggings, chestplate and helmet. Their name is kept for the new holder's message.
        if(this.bomber != null) {
            this.name = this.bomber.getName();
            NMSPlayer.equipPlayer(this.bomber, 2, this.bomber.getInventory().getBoots(), false);
            NMSPlayer.equipPlayer(this.bomber, 3, this.bomber.getInventory().getLeggings(), false);
            NMSPlayer.equipPlayer(this.bomber, 4, this.bomber.getInventory().getChestplate(), false);
            NMSPlayer.equipPlayer(this.bomber, 5, this.bomber.getInventory().getHelmet(), false);
        }
        this.bomber = bomber;

    }

    @Override
    public void start() {
        setBomber(player);
    }

    /**
     * Counts the updates since the last reset. Both timed blocks in update fire when it is a
     * multiple of 20.
     */
    private int time = 0;
    /**
     * Used as the pling pitch and as the fuse. It starts at 2 and falls by 0.1 every 20 updates,
     * so the fuse runs for about 20 plings.
     */
    private float step = 2;

    /**
     * Flips every 20 updates. One phase shows red armor with an empty head and a white burst; the
     * other shows white armor with a pumpkin and a red burst.
     */
    private boolean redShown = false;
    @Override
    public void update() {
        super.update();

        if(bomber == null) return;

        // Ends the game when the holder has gone offline, unless the holder is the owner.
        if(!bomber.isOnline() && !bomber.equals(player)) {
            stop();return;
        }

        if(time % 20 == 0) {
            // %player in the message is replaced with the name of the player who passed the bomb
            // on.
            if(name != null)
            ActionBar.send(CC.colored(gadget.humanBombMessage.replace("%player", name)), bomber);
            else ActionBar.send(CC.colored(gadget.humanBombMessage2), bomber);


            if(!redShown) {
                NMSPlayer.equipPlayer(bomber,2,UtilItem.getColorArmor(Material.LEATHER_BOOTS, Color.RED),false);
                NMSPlayer.equipPlayer(bomber,3,UtilItem.getColorArmor(Material.LEATHER_LEGGINGS, Color.RED),false);
                NMSPlayer.equipPlayer(bomber,4,UtilItem.getColorArmor(Material.LEATHER_CHESTPLATE, Color.RED),false);
                NMSPlayer.equipPlayer(bomber,5, new UtilItem(Material.AIR,(byte)0).getItem(),false);
                playFirework(bomber.getLocation().add(0,2,0), Color.WHITE);
                redShown = true;
            }
            else {
                NMSPlayer.equipPlayer(bomber,2,UtilItem.getColorArmor(Material.LEATHER_BOOTS, Color.WHITE),false);
                NMSPlayer.equipPlayer(bomber,3,UtilItem.getColorArmor(Material.LEATHER_LEGGINGS, Color.WHITE),false);
                NMSPlayer.equipPlayer(bomber,4,UtilItem.getColorArmor(Material.LEATHER_CHESTPLATE, Color.WHITE),false);
                NMSPlayer.equipPlayer(bomber,5, new UtilItem(Material.PUMPKIN,(byte)0).getItem(),false);
                playFirework(bomber.getLocation().add(0,2,0), Color.RED);
                redShown = false;
            }
        }

        // Checked on every update, so the explosion comes on the first update after step reaches 0
        // or below.
        if(step <= 0) {
            // The explosion sound plays only for the holder. The firework is spawned, shown and
            // removed at once.
            bomber.playSound(bomber.getLocation().add(0,1,0),Sound.ENTITY_GENERIC_EXPLODE,1,0);

            FireworkEffect effect = FireworkEffect.builder().trail(true).flicker(false).withColor(Color.RED).withFade(Color.WHITE).with(FireworkEffect.Type.BALL_LARGE).build();
            Firework firework = bomber.getWorld().spawn(bomber.getLocation(), Firework.class);
            FireworkMeta fireworkMeta = firework.getFireworkMeta();
            fireworkMeta.addEffect(effect);
            firework.setFireworkMeta(fireworkMeta);
            firework.playEffect(EntityEffect.FIREWORK_EXPLODE);
            firework.remove();

            this.stop();
            return;
        }

        if(time % 20 == 0) {
            bomber.playSound(bomber.getLocation(), Sound.BLOCK_NOTE_PLING,0.5f, step);
            step-=0.1f;
        }
        time++;



    }

    @Override
    public void stop() {
        if(bomber == null) return;
        time = 0;
        // Ready for the next use: a full fuse, and no previous bomber to name.
        step = 2;
        name = null;
        // The shown equipment goes back to the holder's real gear before bomber is cleared.
        NMSPlayer.equipPlayer(bomber, 2, bomber.getInventory().getBoots(), false);
        NMSPlayer.equipPlayer(bomber, 3, bomber.getInventory().getLeggings(), false);
        NMSPlayer.equipPlayer(bomber, 4, bomber.getInventory().getChestplate(), false);
        NMSPlayer.equipPlayer(bomber, 5, bomber.getInventory().getHelmet(), false);
        this.bomber = null;
    }

    @EventHandler
    public void giveBomb(EntityDamageByEntityEvent event) {
        // Any hit the holder lands on a player passes the bomb on. time and step carry on, so the
        // fuse is not reset by a handoff.
        if(event.getDamager().equals(bomber) && event.getEntity() instanceof Player) {
            setBomber((Player)event.getEntity());
        }
    }

    private void playFirework(Location location, Color color) {
        // The same instant burst as the explosion: spawn the firework, add one effect, play the
        // explode effect and remove it.
        FireworkEffect effect = FireworkEffect.builder().trail(true).flicker(false).withColor(color).withFade(color).with(FireworkEffect.Type.BURST).build();
        Firework firework = location.getWorld().spawn(location, Firework.class);
        FireworkMeta fireworkMeta = firework.getFireworkMeta();
        fireworkMeta.addEffect(effect);
        firework.setFireworkMeta(fireworkMeta);
        firework.playEffect(EntityEffect.FIREWORK_EXPLODE);
        firework.remove();
    }


}
