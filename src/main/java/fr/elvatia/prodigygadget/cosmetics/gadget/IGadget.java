package fr.elvatia.prodigygadget.cosmetics.gadget;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.configs.configfiles.GadgetConfig;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.BatblasterGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.BlackholeGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.ChristmastreeGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.DiscoballGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.EnderpearltravelGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.FlamethrowerGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.GhostattackGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.HumanbombGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.IceblasterGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.LuckymanGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.NyancatGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.PaintballgunGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.PartypopperGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.RainbowGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.RocketpigGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.SpacerocketGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.ThorinvocatorGadget;
import fr.elvatia.prodigygadget.cosmetics.gadget.gadgets.TsunamiGadget;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;
import fr.elvatia.prodigygadget.utils.UtilItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

/**
 * Base for a player's equipped gadget. Each instance replaces the player's previous gadget,
 * registers itself as a listener, gives the gadget item and is stored on the ProdigyPlayer, so a
 * player has at most one gadget. CooldownListener starts it when the item is right-clicked.
 */
public abstract class IGadget implements Listener {

    /**
     * Read once when the class loads. Subclasses read it inside their super(...) call, and the
     * list below is built from it, so it must be declared first.
     */
    protected static GadgetConfig gadget = (GadgetConfig) ProdigyGadget.ConfigType.GADGET.getConfig();

    /**
     * Menu entry linking the display item, the gadget class to create, and the config enable flag.
     */
    public static class CustomGadget {
        private Class<? extends IGadget> gadgetClass;
        private ItemStack item;
        private boolean isEnable;

        public CustomGadget(ItemStack item, Class<? extends IGadget> gadgetClass, boolean isEnable) {
            this.gadgetClass = gadgetClass;
            this.item = item;
            this.isEnable = isEnable;
        }

        public Class<? extends IGadget> getGadgetClass() {
            return gadgetClass;
        }

        public ItemStack getItem() {
            return item;
        }

        public boolean isEnable() {
            return isEnable;
        }
    }

    //LIST OF ALL AVAILABLE GADGETS, disabled ones included (the 3D selector filters them)
    private static List<CustomGadget> list = new ArrayList<>(
            Arrays.asList(
                    new CustomGadget(new UtilItem(gadget.batblasterID, gadget.batblasterDATA, gadget.batblasterName).getItem(), BatblasterGadget.class, gadget.batblasterEnable),
                    new CustomGadget(new UtilItem(gadget.iceBlasterID, gadget.iceBlasterDATA, gadget.iceBlasterName).getItem(), IceblasterGadget.class, gadget.iceBlasterEnable),
                    new CustomGadget(new UtilItem(gadget.paintballgunID, gadget.paintballgunDATA, gadget.paintballgunName).getItem(), PaintballgunGadget.class, gadget.paintballgunEnable),
                    new CustomGadget(new UtilItem(gadget.tsunamiID, gadget.tsunamiDATA, gadget.tsunamiName).getItem(), TsunamiGadget.class, gadget.tsunamiEnable),
                    new CustomGadget(new UtilItem(gadget.rocketpigID, gadget.rocketpigDATA, gadget.rocketpigName).getItem(), RocketpigGadget.class, gadget.rocketPigEnable),
                    new CustomGadget(new UtilItem(gadget.ghostattackID, gadget.ghostattackDATA, gadget.ghostattackName).getItem(), GhostattackGadget.class, gadget.ghostattackEnable),
                    new CustomGadget(new UtilItem(gadget.enderpearlTravelID, gadget.enderpearlTravelDATA, gadget.enderpearlTravelName).getItem(), EnderpearltravelGadget.class, gadget.enderpearlTravelEnable),
                    new CustomGadget(new UtilItem(gadget.partyPopperID, gadget.partyPopperDATA, gadget.partyPopperName).getItem(), PartypopperGadget.class, gadget.partyPopperEnable),
                    new CustomGadget(new UtilItem(gadget.discoballID, gadget.discoballDATA, gadget.discoballName).getItem(), DiscoballGadget.class, gadget.discoballEnable),
                    new CustomGadget(new UtilItem(gadget.nyanCatID, gadget.nyanCatDATA, gadget.nyanCatName).getItem(), NyancatGadget.class, gadget.nyancatEnable),
                    new CustomGadget(new UtilItem(gadget.flameThrowerID, gadget.flameThrowerDATA, gadget.flameThrowerName).getItem(), FlamethrowerGadget.class, gadget.flameThrowerEnable),
                    new CustomGadget(new UtilItem(gadget.luckyManID, gadget.luckyManDATA, gadget.luckyManName).getItem(), LuckymanGadget.class, gadget.luckymanEnable),
                    new CustomGadget(new UtilItem(gadget.rainbowID, gadget.rainbowDATA, gadget.rainbowName).getItem(), RainbowGadget.class, gadget.rainbowEnable),
                    new CustomGadget(new UtilItem(gadget.humanBombID, gadget.humanBombDATA, gadget.humanBombName).getItem(), HumanbombGadget.class, gadget.humanBombEnable),
                    new CustomGadget(new UtilItem(gadget.christmasTreeID, gadget.christmasTreeDATA, gadget.christmasTreeName).getItem(), ChristmastreeGadget.class, gadget.christmasTreeEnable),
                    new CustomGadget(new UtilItem(gadget.blackholeID, gadget.blackholeDATA, gadget.blackholeName).getItem(), BlackholeGadget.class, gadget.blackholeEnable),
                    new CustomGadget(new UtilItem(gadget.thorInvocatorID, gadget.thorInvocatorDATA, gadget.thorInvocatorName).getItem(), ThorinvocatorGadget.class, gadget.thorInvocatorEnable),
                    new CustomGadget(new UtilItem(gadget.spaceRocketID, gadget.spaceRocketDATA, gadget.spaceRocketName).getItem(), SpacerocketGadget.class, gadget.spaceRocketEnable)
            )
    );

    /**
     * Returns the shared static list itself, in the order of the gadget command's list.
     */
    public static List<CustomGadget> getList() {
        return list;
    }


    protected Player player;
    protected ProdigyPlayer pp;
    private ItemStack item;
    /**
     * In seconds, as in GadgetConfig.
     */
    private int cooldown;
    /**
     * Value of pp.getGlobalTime(), which advances once per TICK, at which the running cooldown
     * ends. Kept per instance, so the cooldown starts afresh when the gadget is equipped again.
     */
    private long cooldownEnd = 0;

    /**
     * Equips the gadget: removes the previous one, registers this instance, gives the item and
     * stores it on the ProdigyPlayer. It does not start the gadget, and the subclass's own field
     * initialisers have not run yet at this point.
     */
    protected IGadget(Player player, ItemStack item, int cooldown) {
        this.player = player;
        pp = ProdigyPlayer.instanceOf(player);
        this.item = item;
        this.cooldown = cooldown;

        // One gadget per player: choosing any gadget, the same one included, replaces the old one.
        if(pp.getGadget() != null) {
            pp.getGadget().remove();
        }

        Bukkit.getPluginManager().registerEvents(this, ProdigyGadget.getInstance());

        // slotGiveGadget is 1-based, like the menu item's slot. With slotgiveremove off, the item
        // goes to the first free slot instead.
        if(gadget.slotgiveremove) {
            player.getInventory().setItem(gadget.slotGiveGadget - 1, item);
        } else {
            player.getInventory().addItem(item);
        }

        pp.setGadget(this);
    }

    /**
     * One use of the gadget, called by CooldownListener.
     */
    public abstract void start();

    /**
     * Ends the running effect and cleans up. Called by the subclasses when an effect ends and by
     * remove(), so it must be safe before start() and when repeated.
     */
    public abstract void stop();

    /**
     * Per-tick hook while the gadget is equipped, also before the first start().
     */
    public void update() {}

    /**
     * Checked just before start(). On false the gadget neither starts nor enters its cooldown.
     */
    public boolean tryStartGadget() {
        return true;
    }

    /**
     * Public so that registering the subclass finds it. Nothing else calls update().
     */
    @EventHandler
    public void onTick(UpdaterEvent event) {
        if(event.getType() == UpdateType.TICK) update();
    }

    /**
     * Unequips the gadget. Calling it again changes nothing.
     */
    public void remove() {
        stop();
        HandlerList.unregisterAll(this);
        player.getInventory().remove(item);
        if(pp.getGadget() == this) pp.setGadget(null);
    }

    public ItemStack getItem() {
        return item;
    }

    public boolean isInCooldown() {
        return pp.getGlobalTime() < cooldownEnd;
    }

    /**
     * The cooldown is in seconds, 20 ticks each.
     */
    public void startCooldown() {
        cooldownEnd = pp.getGlobalTime() + cooldown * 20L;
    }
}
