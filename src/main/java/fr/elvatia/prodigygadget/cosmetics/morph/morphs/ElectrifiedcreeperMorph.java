/*
 * Disguises the player as an ignited creeper whose charge builds while they sneak and is released
 * when they stop. update adds one charge per call while sneaking. Releasing with a full charge
 * resets it and starts playStorm, which sets off lightning and firework bursts around the player
 * on a repeating task.
 */
package fr.elvatia.prodigygadget.cosmetics.morph.morphs;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.cosmetics.morph.ProdigyMorph;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.ProdigyDisguise;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.EntityEffect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class ElectrifiedcreeperMorph extends ProdigyMorph{

    public ElectrifiedcreeperMorph(Player player) {
        super(player);
    }

    @Override
    public void setMorph() {
        ProdigyDisguise disguise = new ProdigyDisguise(EntityType.CREEPER,player);
        disguise.setDisguiseType(ProdigyDisguise.DisguiseType.IGNITED_CREEPER);
        setDisguise(disguise);
        this.disguise.disguisePlayer(Bukkit.getOnlinePlayers());
        setUpdateTime(UpdateType.TICK);
    }

    /**
     * Counts sneaking updates and never goes past 100, because update returns before incrementing
     * once that value is reached.
     */
    private int charge = 0;
    /**
     * Limits the ready sound to one play per full charge; it is set back to true on release.
     */
    private boolean playReadySound = true;

    @Override
    public void update() {
        super.update();
        if(player.isSneaking()) {
            // At full charge the ready sound plays once and the count stays at 100 until the
            // player stops sneaking.
            if(charge >=100) {

                if(playReadySound) {
                    player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP,1f,1f);
                    playReadySound = false;
                }
                return;
            }

            // Sound and particles play only on every fifth global tick while the charge is still
            // rising, not on every call.
            if(pp.getGlobalTime() % 5 == 0) {
                player.playSound(player.getLocation(),Sound.ENTITY_PLAYER_BREATH,0.2f,2f);
                UtilParticle.sendParticle(player.getLocation(), Particle.VILLAGER_HAPPY, 5, new Vector(1,1,1), 0.5f);
            }
            charge++;
        } else {
            // Releasing below 100 leaves charge unchanged, so it resumes from that value on the
            // next sneak: for example, 60 updates, a release, then 40 more updates fill it.
            if(charge >= 100) {
                playReadySound = true;
                charge = 0;
                player.playSound(player.getLocation(),Sound.ENTITY_GENERIC_EXPLODE,1,0);
                playStorm();
            }
        }
    }

    private void playStorm() {
        // Runs every 3 ticks after a 3-tick delay and cancels itself on its sixth run, giving six
        // strikes in all.
        new BukkitRunnable() {
            int time = 0;
            @Override
            public void run() {
                // Each strike is centred on the player's position at that run, offset on x and z
                // by a random value between -6 and 6, so the storm follows a moving player.
                Location location = player.getLocation().add(UtilMath.randomRange(-6.0,6),0,UtilMath.randomRange(-6.0,6));

                // strikeLightningEffect shows the lightning without its damage or fire.
                location.getWorld().strikeLightningEffect(location);

                FireworkEffect effect = FireworkEffect.builder().trail(false).flicker(true).withColor(Color.YELLOW).withFade(Color.PURPLE).with(FireworkEffect.Type.BURST).build();
                    Firework firework = location.getWorld().spawn(location.clone().subtract(0,1,0), Firework.class);

                        FireworkMeta fireworkMeta = firework.getFireworkMeta();
                        fireworkMeta.addEffect(effect);
                        firework.setFireworkMeta(fireworkMeta);


                        // The firework is exploded visually and removed at once, so only the burst
                        // is seen and no rocket flies.
                        firework.playEffect(EntityEffect.FIREWORK_EXPLODE);
                        firework.remove();

                time++;
                if(time >= 6) this.cancel();
            }
        }.runTaskTimer(ProdigyGadget.getInstance(),3,3);
    }

}
