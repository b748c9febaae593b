package fr.elvatia.prodigygadget.utils;

import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.nms.Reflection;
import fr.elvatia.prodigygadget.nms.entity.ReflectedArmorStand;
import fr.elvatia.prodigygadget.nms.player.NMSPlayer;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;

/**
 * A morph's look: every other player sees a mob under the owner's entity id, with the owner's
 * name on an invisible stand above it. The client then moves the mob with the owner's own movement
 * packets. The owner still sees himself as usual.
 */
public class ProdigyDisguise {

    /**
     * Ids of the name stands. Use-entity packets aimed at them are dropped (DisguiseProtocol, on the
     * packet thread).
     */
    private static Set<Integer> ids = ConcurrentHashMap.newKeySet();

    /**
     * Variants of the plain mob.
     */
    public enum DisguiseType {
        IGNITED_CREEPER
    }

    /**
     * A slime disguise always has this size.
     */
    private static final int SLIME_SIZE = 2;

    private EntityType type;
    private Player owner;
    private DisguiseType disguiseType;
    private ReflectedArmorStand displayName;

    /**
     * True while applied. It turns false first thing in removeDisguise, so the player spawn that
     * the re-show sends brings no disguise back.
     */
    private volatile boolean applied = false;

    /**
     * Nothing is sent until disguisePlayer.
     */
    public ProdigyDisguise(EntityType type, Player owner) {
        this.type = type;
        this.owner = owner;
    }

    public void setDisguiseType(DisguiseType disguiseType) {
        this.disguiseType = disguiseType;
    }

    /**
     * Applies the disguise and sends it to the given players in the owner's world. The others get
     * it through DisguiseProtocol when they come to see the owner.
     */
    public void disguisePlayer(Collection<? extends Player> viewers) {
        ProdigyPlayer.instanceOf(owner).setDisguise(this);
        displayName = new ReflectedArmorStand(owner.getLocation().add(0, getEntityHeight() - 2f, 0)).setVisible(false).setDisplayName(owner.getName());
        ids.add(displayName.getID());
        applied = true;

        viewers.stream().filter(viewer -> !viewer.equals(owner) && viewer.getWorld().equals(owner.getWorld())).forEach(this::sendDisguise);
    }

    /**
     * Replaces the owner with the mob for this viewer and shows the name stand.
     */
    public void sendDisguise(Player viewer) {
        Object mob = Reflection.invoke(owner.getWorld(), "createEntity", owner.getLocation(), type.getEntityClass());
        Reflection.invoke(mob, "h", owner.getEntityId());
        Entity view = (Entity) Reflection.invoke(mob, "getBukkitEntity");
        if(disguiseType == DisguiseType.IGNITED_CREEPER) ((Creeper) view).setPowered(true);
        if(type == EntityType.SLIME) ((Slime) view).setSize(SLIME_SIZE);

        NMSPlayer.sendPacket(viewer, NMSPlayer.destroyPacket(owner.getEntityId()));
        NMSPlayer.sendPacket(viewer, NMSPlayer.spawnPacket(mob));
        displayName.spawnArmorStand(viewer);
    }

    /**
     * Takes the mob and the name away from everyone. With reshow, players who can see the owner get
     * the real player again (hiding and showing makes the server send him anew). A second call does
     * nothing.
     */
    public void removeDisguise(boolean reshow) {
        if(!applied) return;
        applied = false;

        Object destroy = NMSPlayer.destroyPacket(owner.getEntityId());
        Bukkit.getOnlinePlayers().stream().filter(player -> !player.equals(owner)).forEach(player -> NMSPlayer.sendPacket(player, destroy));
        displayName.remove();
        ids.remove(displayName.getID());

        ProdigyPlayer pp = ProdigyPlayer.instanceOf(owner);
        if(pp.getDisguise() == this) pp.setDisguise(null);

        if(reshow) {
            Bukkit.getOnlinePlayers().stream().filter(player -> !player.equals(owner) && player.canSee(owner)).forEach(player -> {
                player.hidePlayer(owner);
                player.showPlayer(owner);
            });
        }
    }

    public boolean isApplied() {
        return applied;
    }

    /**
     * Null until disguisePlayer.
     */
    public ReflectedArmorStand getDisplayName() {
        return displayName;
    }

    /**
     * The mob's hit-box height on 1.12, used to keep the name just above it.
     */
    public float getEntityHeight() {
        switch (type) {
            case PIG:
            case SPIDER:
                return 0.9f;
            case BLAZE:
                return 1.8f;
            case CREEPER:
                return 1.7f;
            case ENDERMAN:
                return 2.9f;
            case ZOMBIE:
                return 1.95f;
            case SLIME:
                return 0.51f * SLIME_SIZE;
            default:
                return 2f;
        }
    }

    public static Collection<Integer> getIds() {
        return ids;
    }
}
