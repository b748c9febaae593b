/*
 * Base for animated head "moods", which change the player's helmet through a list of head items. A
 * static catalogue of CustomMood entries, one per built-in mood, is built from MoodConfig when the
 * class loads. Building a mood registers it as the player's current mood and saves the helmet to
 * give back later. Subclasses fill headtextures, stayTime and updateTime. Each updateMood call
 * shows one frame and holds the last frame for stayTime extra calls. stopMood puts the saved
 * helmet back and clears the player's mood.
 */
package fr.elvatia.prodigygadget.cosmetics.mood;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.MoodConfig;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.AnxiousMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.ChagrinMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.CryMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.DealWithItMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.DerpMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.GiftMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.GrimaceMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.HappyMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.HotMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.ImpressedMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.InLoveMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.KissMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.MustacheMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.OhMyGodMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.RIPMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.SlumberMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.SurprisedMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.TalkativeMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.TiredMood;
import fr.elvatia.prodigygadget.cosmetics.mood.moods.WinkMood;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class ProdigyMood {

    /**
     * This must be declared before list, because static fields initialize in textual order and
     * list reads names and enable flags from it.
     */
    private static MoodConfig mood = (MoodConfig) ProdigyGadget.ConfigType.MOOD.getConfig();

    /**
     * Links a menu item to the mood class it starts, with that mood's enabled flag; all three
     * values are fixed at construction.
     */
    public static class CustomMood {

        private Class<? extends ProdigyMood> moodClass;
        private ItemStack item;
        private boolean isEnable;

        public CustomMood(ItemStack item, Class<? extends ProdigyMood> moodClass, boolean isEnable) {
            this.moodClass = moodClass;
            this.item = item;
            this.isEnable = isEnable;
        }

        public Class<? extends ProdigyMood> getMoodClass() {
            return moodClass;
        }

        public ItemStack getItem() {
            return item;
        }

        public boolean isEnable() {
            return isEnable;
        }
    }

    /**
     * Built once, when the class loads, so later config changes do not reach these entries. The
     * ArrayList copy makes the list resizable, unlike the fixed-size Arrays.asList view.
     */
    private static List<CustomMood> list = new ArrayList<>(Arrays.asList(new CustomMood(UtilItem.getSkull(Head.CHAGRIN.getTexture(),mood.chagrinName), ChagrinMood.class, mood.chagrinEnable),
            new CustomMood(UtilItem.getSkull(Head.ANXIOUS.getTexture(),mood.anxiousName), AnxiousMood.class, mood.anxiousEnable),
            new CustomMood(UtilItem.getSkull( Head.CRY.getTexture(),mood.cryName), CryMood.class, mood.cryEnable),
            new CustomMood(UtilItem.getSkull( Head.DEAL_WITH_IT.getTexture(),mood.dealwithitName), DealWithItMood.class,mood.dealWithItEnable),
            new CustomMood(UtilItem.getSkull(Head.DERP.getTexture(),mood.derpName), DerpMood.class, mood.derpEnable),
            new CustomMood(UtilItem.getSkull( Head.RED_PRESENT.getTexture(),mood.giftName), GiftMood.class, mood.giftEnable),
            new CustomMood(UtilItem.getSkull( Head.GRIMACE.getTexture(),mood.grimaceName), GrimaceMood.class, mood.grimaceEnable),
            new CustomMood(UtilItem.getSkull( Head.HAPPY.getTexture(),mood.happyName), HappyMood.class, mood.happyEnable),
            new CustomMood(UtilItem.getSkull( Head.HOT.getTexture(),mood.hotName), HotMood.class, mood.hotEnable),
            new CustomMood(UtilItem.getSkull( Head.IMPRESSED.getTexture(),mood.impressedName), ImpressedMood.class, mood.impressedEnable),
            new CustomMood(UtilItem.getSkull( Head.IN_LOVE.getTexture(),mood.inLoveName), InLoveMood.class, mood.inLoveEnable),
            new CustomMood(UtilItem.getSkull( Head.KISS.getTexture(),mood.kissName), KissMood.class, mood.kissEnable),
            new CustomMood(UtilItem.getSkull( Head.MUSTACHE.getTexture(),mood.mustacheName ), MustacheMood.class, mood.mustacheEnable),
            new CustomMood(UtilItem.getSkull( Head.OHMYGOD.getTexture(),mood.ohMyGodName), OhMyGodMood.class, mood.ohMyGodEnable),
            new CustomMood(UtilItem.getSkull( Head.RIP.getTexture(),mood.ripName), RIPMood.class, mood.ripEnable),
            new CustomMood(UtilItem.getSkull( Head.SLUMBER.getTexture(),mood.slumberName ), SlumberMood.class, mood.slumberEnable),
            new CustomMood(UtilItem.getSkull( Head.SURPRISED.getTexture(),mood.surprisedName ), SurprisedMood.class, mood.surprisedEnable),
            new CustomMood(UtilItem.getSkull( Head.TALKATIVE.getTexture(),mood.talkativeName), TalkativeMood.class, mood.talkativeEnable),
            new CustomMood(UtilItem.getSkull( Head.TIRED.getTexture(),mood.tiredName), TiredMood.class, mood.tiredEnable),
            new CustomMood(UtilItem.getSkull( Head.WINK.getTexture(),mood.winkName), WinkMood.class, mood.winkEnable)));

    /**
     * Returns the shared list itself, so any change made by a caller is seen everywhere.
     */
    public static List<CustomMood> getList() {
        return list;
    }

    protected Player player;
    protected ProdigyPlayer pp;
    /**
     * Always the helmet worn before any mood began, because the constructor passes it on from one
     * mood to the next.
     */
    private ItemStack helmet;
    protected UpdateType updateTime;
    /**
     * Extra updateMood calls that the last frame stays on before the animation restarts.
     */
    protected int stayTime = 0;
    protected LinkedList<ItemStack> headtextures = new LinkedList<>();

    public ProdigyMood(Player player) {
        this.player = player;
        pp = ProdigyPlayer.instanceOf(player);

        // When one mood replaces another, this takes the earlier mood's saved helmet rather than
        // its current frame, so the player's real helmet is not lost.
        if (pp.getMood() != null)
            helmet = pp.getMood().helmet;
        else
            helmet = player.getInventory().getHelmet();

        // Runs in the base constructor, before any subclass constructor body, so the mood is
        // registered while headtextures is still empty; updateMood skips that case.
        startMood();
    }

    public void startMood() {
        ProdigyPlayer.instanceOf(player).setMood(this);
    }

    /**
     * Index of the next frame to show.
     */
    protected int frame = 0;
    /**
     * Counts the calls spent on the last frame.
     */
    private int time = 0;

    public void updateMood() {
        if (headtextures.isEmpty())
            return;

        // frame must stay below headtextures.size(), so frames should not be removed while the mood
        // runs.
        player.getInventory().setHelmet(headtextures.get(frame));
        // Example with 3 frames and stayTime 2: the calls show frames 0, 1, 2, 2, 2, then 0 again,
        // so the last frame appears stayTime + 1 times. With a single frame, frame 0 is shown on
        // every call.
        if (frame >= headtextures.size() -1) {

            if(time >= stayTime) {
                frame = 0;
                time = 0;
            } else {
                time++;
            }
        }
        else {
            frame += 1;
        }
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void update() {
    }

    public void setUpdateTime(UpdateType updateTime) {
        this.updateTime = updateTime;
    }

    public UpdateType getUpdateTime() {
        return updateTime;
    }

    public LinkedList<ItemStack> getHeadtextures() {
        return headtextures;
    }

    /**
     * Gives back the helmet saved at construction; the current frame helmet is dropped.
     */
    public void stopMood() {
        player.getInventory().setHelmet(helmet);
        ProdigyPlayer.instanceOf(player).setMood(null);
    }
}
