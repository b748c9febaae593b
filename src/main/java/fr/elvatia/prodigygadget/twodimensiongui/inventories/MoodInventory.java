/*
 * Shows a chest menu from which a player picks one of twenty face moods, each drawn as a textured
 * skull whose display name comes from the shared mood configuration. The base inventory calls
 * initializeGUI to fill the menu. That method adds a stop button when a mood is already active,
 * draws the glass border, then appends one ClickableItem per mood. Each click handler checks a
 * mood permission, builds the matching mood object for the player if allowed, and then closes the
 * menu. The inherited pp holder is where the current mood is read, and it is where stopItem ends
 * it.
 */
package fr.elvatia.prodigygadget.twodimensiongui.inventories;

import fr.elvatia.prodigygadget.ProdigyGadget;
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
import fr.elvatia.prodigygadget.twodimensiongui.ClickableItem;
import fr.elvatia.prodigygadget.twodimensiongui.ProdigyInventory;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.Perm;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MoodInventory extends ProdigyInventory {
    /**
     * Runs the base stop behaviour first, then ends the active mood. getMood() is dereferenced
     * without a null check, which is why initializeGUI adds the stop button only when getMood() is
     * non-null.
     */
    @Override
    protected void stopItem() {
        super.stopItem();
        pp.getMood().stopMood();
    }

    /**
     * Cast and stored once, when the class is first initialised, so every MoodInventory reads the
     * same config reference. It is static so the constructor can pass invMoodName to super()
     * before any instance field exists.
     */
    private static MoodConfig mood = (MoodConfig)ProdigyGadget.ConfigType.MOOD.getConfig();

    /**
     * The menu title is the configured mood inventory name, and the menu is registered under the
     * COSMETIC inventory type.
     */
    public MoodInventory(Player player) {
        super(player,mood.invMoodName ,ProdigyInventory.InventoryType.COSMETIC);

    }

    /**
     * The order is stop button, glass lines, then mood items, with the mood items appended to
     * getItems() in the order listed below.
     */
    @Override
    protected void initializeGUI() {
        // A player with no active mood gets no stop button, so stopItem is never offered with a
        // null mood.
        if(pp.getMood() != null) {
            addStopItem();
        }
        drawLines(mood.glassColor);
        // Each head pairs a Head texture with its configured name. To rename an entry, change the
        // config field; to change its icon, change the Head constant.
        ItemStack chagrinitem = UtilItem.getSkull(Head.CHAGRIN.getTexture(), mood.chagrinName);
        ItemStack cryitem = UtilItem.getSkull(Head.CRY.getTexture(), mood.cryName);
        ItemStack derpitem = UtilItem.getSkull(Head.DERP.getTexture(), mood.derpName);
        ItemStack grimaceitem = UtilItem.getSkull(Head.GRIMACE.getTexture(), mood.grimaceName);
        ItemStack happyitem = UtilItem.getSkull(Head.HAPPY.getTexture(), mood.happyName);
        ItemStack kissitem = UtilItem.getSkull(Head.KISS.getTexture(), mood.kissName);
        ItemStack ohmygoditem = UtilItem.getSkull(Head.OHMYGOD.getTexture(), mood.ohMyGodName);
        ItemStack surpriseditem = UtilItem.getSkull(Head.SURPRISED.getTexture(), mood.surprisedName);
        ItemStack tireditem = UtilItem.getSkull(Head.TIRED.getTexture(), mood.tiredName);
        ItemStack winkitem = UtilItem.getSkull(Head.WINK.getTexture(), mood.winkName);
        ItemStack anxiousitem = UtilItem.getSkull(Head.ANXIOUS.getTexture(), mood.anxiousName);
        ItemStack dealwithititem = UtilItem.getSkull(Head.DEAL_WITH_IT.getTexture(), mood.dealwithitName);
        // The gift mood's icon is the GREEN_PRESENT head, not a head named after the mood.
        ItemStack giftitem = UtilItem.getSkull(Head.GREEN_PRESENT.getTexture(), mood.giftName);
        ItemStack hotitem = UtilItem.getSkull(Head.HOT.getTexture(), mood.hotName);
        ItemStack impresseditem = UtilItem.getSkull(Head.IMPRESSED.getTexture(), mood.impressedName);
        ItemStack inloveitem = UtilItem.getSkull(Head.IN_LOVE.getTexture(), mood.inLoveName);
        ItemStack mustacheitem = UtilItem.getSkull(Head.MUSTACHE.getTexture(), mood.mustacheName);
        ItemStack ripitem = UtilItem.getSkull(Head.RIP.getTexture(), mood.ripName);
        ItemStack slumberitem = UtilItem.getSkull(Head.SLUMBER.getTexture(), mood.slumberName);
        ItemStack talkativeitem = UtilItem.getSkull(Head.TALKATIVE.getTexture(), mood.talkativeName);



        // The handlers capture player from the base class, so each click acts on the player the
        // menu was opened for, not on whoever raised the event.
        getItems().addAll(Arrays.asList(
                new ClickableItem(chagrinitem, event -> {
                    // Example: clicking the chagrin head calls hasPerm("chagrin"), which checks
                    // Perm("mood", "chagrin") against the player. If that passes, a ChagrinMood is
                    // built for the player and the menu then closes. If it fails, no mood object
                    // is created and the menu still closes.
                    if(hasPerm("chagrin"))
                        new ChagrinMood(player);
                    // closeGui sits outside the permission check, so every click closes the menu
                    // whether or not a mood was applied. All twenty handlers below follow the same
                    // pattern.
                    closeGui();
                }),
                new ClickableItem(cryitem, event -> {
                    if(hasPerm("cry"))
                        new CryMood(player);
                    closeGui();
                }),
                new ClickableItem(derpitem, event -> {
                    if(hasPerm("derp"))
                        new DerpMood(player);
                    closeGui();
                }),
                new ClickableItem(grimaceitem, event -> {
                    if(hasPerm("grimace"))
                        new GrimaceMood(player);
                    closeGui();
                }),
                new ClickableItem(happyitem, event -> {
                    if(hasPerm("happy"))
                        new HappyMood(player);
                    closeGui();
                }),
                new ClickableItem(kissitem, event -> {
                    if(hasPerm("kiss"))
                        new KissMood(player);
                    closeGui();
                }),
                new ClickableItem(ohmygoditem, event -> {
                    if(hasPerm("ohmygod"))
                        new OhMyGodMood(player);
                    closeGui();
                }),
                new ClickableItem(surpriseditem, event -> {
                    if(hasPerm("surprised"))
                        new SurprisedMood(player);
                    closeGui();
                }),
                new ClickableItem(tireditem, event -> {
                    if(hasPerm("tired"))
                        new TiredMood(player);
                    closeGui();
                }),
                new ClickableItem(winkitem, event -> {
                    if(hasPerm("wink"))
                        new WinkMood(player);
                    closeGui();
                }),
                new ClickableItem(anxiousitem, event -> {
                    if(hasPerm("anxious"))
                        new AnxiousMood(player);
                    closeGui();
                }),
                new ClickableItem(dealwithititem, event -> {
                    // The permission key is "dealwithit", run together, even though the config
                    // field is dealwithitName.
                    if(hasPerm("dealwithit"))
                        new DealWithItMood(player);
                    closeGui();
                }),
                new ClickableItem(giftitem, event -> {
                    if(hasPerm("gift"))
                        new GiftMood(player);
                    closeGui();
                }),
                new ClickableItem(hotitem, event -> {
                    if(hasPerm("hot"))
                        new HotMood(player);
                    closeGui();
                }),
                new ClickableItem(impresseditem, event -> {
                    if(hasPerm("impressed"))
                        new ImpressedMood(player);
                    closeGui();
                }),
                new ClickableItem(inloveitem, event -> {
                    if(hasPerm("inlove"))
                        new InLoveMood(player);
                    closeGui();
                }),
                new ClickableItem(mustacheitem, event -> {
                    if(hasPerm("mustache"))
                        new MustacheMood(player);
                    closeGui();
                }),
                new ClickableItem(ripitem, event -> {
                    if(hasPerm("rip"))
                        new RIPMood(player);
                    closeGui();
                }),
                new ClickableItem(slumberitem, event -> {
                    if(hasPerm("slumber"))
                        new SlumberMood(player);
                    closeGui();
                }),
                new ClickableItem(talkativeitem, event -> {
                    if(hasPerm("talkative"))
                        new TalkativeMood(player);
                    closeGui();
                })

        ));


    }

    /**
     * Each permission is built from the fixed category "mood" plus the per-item key, so adding a
     * mood means choosing a key here and granting it under that category.
     */
    private boolean hasPerm(String perm) {
        return new Perm("mood",perm).hasPermission(player);
    }

}
