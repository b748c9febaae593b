/*
 * Runs a DJ station session, in which a player takes over a world's DJ armor stand, can play songs
 * to everyone in that world, and is released by timer or by reset. The constructor validates the
 * world's DjStationPosition, registers the session in a shared map keyed by player UUID, then
 * dresses the DJ and spawns display stands. reset and clear undo that setup through remove(World),
 * which restores the DJ's default look, stops animations and destroys any song player. playSong
 * looks up a loaded song by file name and starts it under a per-session cooldown.
 */
package fr.elvatia.prodigygadget.cosmetics.djstation;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.configs.configfiles.DjStationConfig;
import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Animation;
import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.Choreography;
import fr.elvatia.prodigygadget.cosmetics.djstation.abstracts.DJType;
import fr.elvatia.prodigygadget.cosmetics.djstation.animations.LazerAnimation;
import fr.elvatia.prodigygadget.listener.events.CancelListener;
import fr.elvatia.prodigygadget.noteblockapi.RadioSongPlayer;
import fr.elvatia.prodigygadget.noteblockapi.Song;
import fr.elvatia.prodigygadget.noteblockapi.SongPlayer;
import fr.elvatia.prodigygadget.utils.CC;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;
import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;

public class DjStation {

    /**
     * Shared config holding the messages and the timings in seconds used below.
     */
    private static DjStationConfig dsc = (DjStationConfig) ProdigyGadget.ConfigType.DJ_STATION.getConfig();


    /**
     * Shared by all sessions; playSong searches it by file name.
     */
    private static LinkedList<Song> songs = new LinkedList<>();
    /**
     * Keyed by world name, so each world has at most one station layout.
     */
    private static Map<String, DjStationPosition> positions = new HashMap<>();
    /**
     * Live sessions keyed by the DJ player's UUID; the constructor's checks use it to allow one
     * session per player and one per world.
     */
    private static Map<UUID, DjStation> djStationsOccuped = new HashMap<>();

    public SongPlayer songPlayer;

    private ArmorStand displayHead;
    private ArmorStand displayName;
    private ArmorStand dj;
    private Player player;
    private List<Animation> animations = new ArrayList<>();
    private LazerAnimation lazerAnimation;
    private Choreography choreography;

    private DjStationPosition position;
    private DJType djType;

    /**
     * Cooldown flag: true from a playSong call until its delayed task clears it, or until remove
     * resets it.
     */
    private boolean spamSong = false;

    public DjStation(Player player, DJType type) {
        // A world counts as busy when any registered session's DJ stand is in the player's world.
        boolean present = djStationsOccuped.values().stream().filter(djStation -> djStation.getDj().getWorld().equals(player.getWorld())).findFirst().isPresent();

        // Each failed check returns early, so the object is never registered and its player and dj
        // fields stay null.
        if (djStationsOccuped.containsKey(player.getUniqueId())) {
            player.sendMessage(CC.colored(dsc.alreadyinStationError));
            player.sendMessage(CC.colored(dsc.leaveYourStationError));
            return;
        }
        if(present) {
            player.sendMessage(CC.colored(dsc.occupedByPlayerError));
            return;
        }

        position = positions.get(player.getWorld().getName());
        // A layout with fewer than two dancer spots is refused.
        if(position.getDancers().size() <2){
            player.sendMessage(CC.colored(dsc.dancersMissing));
            return;
        }

        if(position.getJukeboxLocation() == null){
            player.sendMessage(CC.colored(dsc.jukeboxMissing));
            return;
        }

        this.player = player;
        this.djType = type;

        // Registration happens before any entity is spawned, so later cleanup can find this
        // session.
        djStationsOccuped.put(player.getUniqueId(), this);

        if (position.getHead() != null) {
            // The head stand sits half a block below the head anchor and the name stand a block
            // and a half below it; both exist only when a head anchor is set.
            displayHead = player.getWorld().spawn(position.getHead().clone().add(0, -0.50, 0), ArmorStand.class);
            displayHead.setGravity(false);
            displayHead.setSmall(true);
            displayHead.setHelmet(UtilItem.getSkullOwner(player.getName().toLowerCase()));
            displayHead.setVisible(false);
            CancelListener.getProtectedEntity().add(displayHead);

            displayName = player.getWorld().spawn(position.getHead().clone().add(0, -1.50, 0), ArmorStand.class);
            displayName.setCustomNameVisible(true);
            displayName.setCustomName(CC.gold + player.getName());
            displayName.setVisible(false);
            displayName.setGravity(false);
        }

        // The DJ is the world's persistent stand from the layout, not a new entity, so remove
        // restyles it instead of despawning it.
        ArmorStand dj = position.getDj();


        dj.setChestplate(UtilItem.getColorArmor(Material.LEATHER_CHESTPLATE, type.getArmorColor()));
        dj.setLeggings(UtilItem.getColorArmor(Material.LEATHER_LEGGINGS, type.getArmorColor()));
        dj.setBoots(UtilItem.getColorArmor(Material.LEATHER_BOOTS, type.getArmorColor()));
        dj.setHelmet(UtilItem.getSkull(type.getHead().getTexture()));
        dj.setCustomName(type.getName());

        dj.setLeftLegPose(new EulerAngle(Math.toRadians(-10), 0, 0));
        dj.setRightLegPose(new EulerAngle(Math.toRadians(10), 0, 0));
        this.dj = dj;

        player.sendMessage(CC.colored(dsc.clickagain));


        // A duration of zero or less disables the automatic release.
        if(dsc.playerDuration > 0) {
        new BukkitRunnable() {
            @Override
            public void run() {
                // The equals check keeps a stale timer from ending a newer session the same player
                // started after this one ended.
                if(djStationsOccuped.containsKey(player.getUniqueId()) && djStationsOccuped.get(player.getUniqueId()).equals(DjStation.this)) {
                    reset();
                }
            }
        }.runTaskLater(ProdigyGadget.getInstance(), 20 * dsc.playerDuration);
        }

    }

    /**
     * Takes an explicit world so the layout can be found even when the player is no longer in the
     * station's world.
     */
    public void reset(World w) {
        remove(w);
        djStationsOccuped.remove(player.getUniqueId());
    }

    public void reset() {
        remove();
        djStationsOccuped.remove(player.getUniqueId());
    }

    private void remove(World w) {

        if (displayHead != null) {
            displayHead.remove();
            displayName.remove();
            CancelListener.getProtectedEntity().remove(displayHead);
        }

        // Looks up the DJ through the world's layout rather than this.dj, so it also works for a
        // session whose dj field was never set.
        ArmorStand dj = positions.get(w.getName()).getDj();
        dj.setArms(false);
        dj.setArms(true);
        dj.setBoots(UtilItem.getColorArmor(Material.LEATHER_BOOTS, Color.BLACK));
        dj.setLeggings(UtilItem.getColorArmor(Material.LEATHER_LEGGINGS, Color.BLACK));
        dj.setChestplate(UtilItem.getColorArmor(Material.LEATHER_CHESTPLATE, Color.BLACK));
        dj.setHelmet(UtilItem.getSkull(Head.HALO_GAME.getTexture()));
        dj.setCustomNameVisible(true);
        dj.setCustomName(CC.colored(dsc.djdefault));
        // Stops animations and destroys the song player, so no effect or music outlives the
        // session.
        resetAnimation();
        if (songPlayer != null) {
            songPlayer.destroy();
        }
        spamSong = false;

    }

    private void remove() {
        remove(player.getWorld());
    }

    /**
     * Also despawns the DJ stand itself, whereas reset leaves it in place with its default look.
     */
    public void clear() {
        remove();
        if (dj != null) {
            dj.remove();
        }
    }


    public void resetAnimation() {
        if (lazerAnimation != null) {
            lazerAnimation.resetAnimation();
        }
        // Each animation removes itself before the list is emptied.
        getAnimations().forEach(Animation::removeAnimation);
        getAnimations().clear();
        setChoreography(null);
    }

    public ArmorStand getDisplayHead() {
        return displayHead;
    }

    public List<Animation> getAnimations() {
        return animations;
    }

    public void setChoreography(Choreography choreography) {
        this.choreography = choreography;
    }

    public void setLazerAnimation(LazerAnimation lazerAnimation) {
        this.lazerAnimation = lazerAnimation;
    }

    public Choreography getChoreography() {
        return choreography;
    }

    public DjStationPosition getPosition() {
        return position;
    }

    public static Map<UUID, DjStation> getDjStationsOccuped() {
        return djStationsOccuped;
    }

    public static Map<String, DjStationPosition> getDjPositions() {
        return positions;
    }

    public Player getPlayer() {
        return player;
    }

    public DJType getDjType() {
        return djType;
    }

    public ArmorStand getDj() {
        return dj;
    }

    public LazerAnimation getLazerAnimation() {
        return lazerAnimation;
    }

    public void addAnimation(Animation animation) {
        getAnimations().add(animation);
    }

    public static List<Song> getSongs() {
        return songs;
    }

    public void playSong(String name) {
        // The cooldown is armed before the song lookup, so a name that matches no song still
        // starts the wait.
        if (!spamSong) {
            spamSong = true;
            new BukkitRunnable() {

                @Override
                public void run() {
                    spamSong = false;
                }
            }.runTaskLater(ProdigyGadget.getInstance(), 20 * dsc.waitTimePlayOtherSong);

            // The current song is destroyed even if the new name matches nothing, which leaves
            // silence.
            if (songPlayer != null) {
                songPlayer.destroy();
            }

            // Matches the file name without its extension; for example, a file named party.nbs is
            // played by the name party.
            songs.stream().filter(song -> FilenameUtils.removeExtension(song.getPath().getName()).equals(name)).findFirst().ifPresent(song -> {
                songPlayer = new RadioSongPlayer(song);
                songPlayer.setAutoDestroy(true);
                // Listeners are taken once, at start: only players online in the DJ's world at
                // that moment hear the song.
                Bukkit.getOnlinePlayers().stream().filter(listener -> dj.getWorld().equals(listener.getWorld())).forEach(listener -> songPlayer.addPlayer(listener));
                songPlayer.setPlaying(true);
            });
        } else {
            player.sendMessage(CC.colored(dsc.waitBeforePlayOtherSongError));
        }
    }
}
