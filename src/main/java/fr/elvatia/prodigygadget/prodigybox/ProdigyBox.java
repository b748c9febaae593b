/*
 * Manages prodigy boxes: each is a shulker entity with two floating labels, a per-player 3D menu
 * for picking, buying and opening chests, and tick-driven particles and rotation. The location
 * constructor appends each box to a static list, and the updater handlers walk that list, so one
 * registered listener drives every box. Per-player menu state lives in the map from
 * ProdigyPlayer.getBox(), keyed by box, whose BoxData holds the clickable items and a phase. A
 * FAST update opens the selection menu for players within 5 blocks. Item clicks move to purchase
 * or open confirmation and back, and walking 5 or more blocks away closes the menu.
 */
package fr.elvatia.prodigygadget.prodigybox;

import fr.elvatia.prodigygadget.ProdigyGadget;
import fr.elvatia.prodigygadget.ProdigyPlayer;
import fr.elvatia.prodigygadget.database.local.LocalDatabase;
import fr.elvatia.prodigygadget.nms.entity.ReflectedArmorStand;
import fr.elvatia.prodigygadget.nms.entity.ReflectedShulker;
import fr.elvatia.prodigygadget.prodigybox.treasurechest.DiamondChest;
import fr.elvatia.prodigygadget.prodigybox.treasurechest.GoldChest;
import fr.elvatia.prodigygadget.threedimensiongui.item.InteractableItem;
import fr.elvatia.prodigygadget.threedimensiongui.item.Item3D;
import fr.elvatia.prodigygadget.updater.UpdateType;
import fr.elvatia.prodigygadget.updater.event.UpdaterEvent;
import fr.elvatia.prodigygadget.utils.Head;
import fr.elvatia.prodigygadget.utils.UtilGeneric;
import fr.elvatia.prodigygadget.utils.UtilItem;
import fr.elvatia.prodigygadget.utils.UtilLocation;
import fr.elvatia.prodigygadget.utils.UtilMath;
import fr.elvatia.prodigygadget.utils.UtilParticle;
import fr.elvatia.prodigygadget.utils.particles.ColoredParticle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class ProdigyBox implements Listener {
    /**
     * Registry of boxes built by the location constructor, in creation order; every updater
     * handler iterates it, and its last element supplies the next index.
     */
    private static LinkedList<ProdigyBox> prodigyChests = new LinkedList<>();
    /**
     * UUIDs of players who have had a selection menu opened on this box; openSelectionMenu adds
     * them once, and they leave on moving 5+ blocks away in the same world, on quit, or through
     * remove/reset.
     */
    private List<UUID> excluded = new ArrayList<>();
    private Location loc;
    private Location middleLoc;
    /**
     * While true, playAnimation does nothing and a pending close task leaves the shell as it is;
     * only setOpenned changes it.
     */
    private boolean isOpenned;
    /**
     * True from the start of playAnimation until its delayed task runs; updateLook uses it for the
     * shulker spin and the two spark rings.
     */
    private boolean isAnimated;


    private ReflectedShulker box;

    //TODO display position fixed causes some bug
    private ReflectedArmorStand displayName;
    private ReflectedArmorStand displayMessage;
    /**
     * Copied from the spawned shulker's entity id.
     */
    private int id;
    private int index;

    private TreasureChest treasureChest;

    public ProdigyBox(Location location) {
        // getBlock().getLocation() floors to the block corner, and +0.5 on x and z centres it: x
        // 10.8 becomes 10, then 10.5. Only the yaw of the given location survives, since pitch is
        // forced to 0.
        this.loc = location.getBlock().getLocation().add(0.5,0,0.5);
        loc.setPitch(0);
        loc.setYaw(location.getYaw());
        // Point 1.5 above the base where updateLook emits the constant cloud and flame particles.
        middleLoc = loc.clone().add(0,1.5,0);
        this.box = new ReflectedShulker(loc).spawnLivingEntity();
        box.setYawRotation(location.getYaw());
        this.id = box.getID();

        // Read before the add below, so the first box gets index 0 and each later one the last
        // box's index + 1: an index stays unique after a removal, as it keys the stored entry.
        this.index = prodigyChests.isEmpty() ? 0 : prodigyChests.getLast().index + 1;
        // Name label sits 0.2 below the base and is spawned for everyone now; updateDisplayName
        // later replaces its text.
        this.displayName = new ReflectedArmorStand(loc.clone().subtract(0,0.2,0)).setVisible(false).setDisplayName("§f§lProdigyChest").spawnConstantArmorStand();

        // Message label 1 above the base is only built here; it appears per player through show
        // and updateName.
        this.displayMessage = new ReflectedArmorStand(loc.clone().add(0,1,0)).setVisible(false).setDisplayName("");


        // Appended after the index was computed, so the index read the previous last box.
        prodigyChests.add(this);
    }

    /*
        OPEN ANIMATION
     */

    private void playAnimation() {
        if(isOpenned)
            return;
        loc.getWorld().playSound(loc, Sound.ENTITY_SHULKER_OPEN, 1, 1);
        // Value 63 goes with the open sound, and the delayed task puts back 0 with the close
        // sound; both calls pass the excluded list.
        box.setBox(63,excluded);
        isAnimated = true;

        // Runs 20 * 4 = 80 ticks later, 4 seconds at the normal 20 ticks per second, while
        // updateAnimation restarts the cycle on each SLOWER update.
        new BukkitRunnable() {
            @Override
            public void run() {
                //leave the box open if it was opened in the meantime
                if(isOpenned)
                    return;

                isAnimated = false;
                box.setBox(0,excluded);
                loc.getWorld().playSound(loc, Sound.ENTITY_SHULKER_CLOSE, 1, 1);
            }
        }.runTaskLater(ProdigyGadget.getInstance(),20 * 4);
    }


    /**
     * Flips on each FAST update, so the label alternates purple and white; the first call also
     * replaces the spawn text with "ProdigyBox".
     */
    private boolean purpleName = false;
    private void updateDisplayName() {
        if(!purpleName) {
            displayName.updateName("§5§lProdigyBox"  ,excluded);
            purpleName = true;
        } else {
            displayName.updateName("§f§lProdigyBox",excluded);
            purpleName = false;
        }
    }


    /*
       Selection menu animation
     */

    public void openSelectionMenu(Player player) {
        ProdigyPlayer prodigyPlayer = ProdigyPlayer.instanceOf(player);
        //to avoid overlapping selection menu
       if(prodigyPlayer.getBox().containsKey(this))
            return;
        player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG,1,2);
        // The contains check keeps one entry per player, since this runs again after every
        // purchase or cancel.
        if(!excluded.contains(player.getUniqueId()))
            excluded.add(player.getUniqueId());


        // Swaps the shared name label for the per-player message label while the menu is open.
        displayName.hide(player);

        displayMessage.setDisplayName("§5§lChoose your chest");
        displayMessage.show(player);


        // Opens the shell for this player only, unlike the list-wide call in playAnimation.
        box.setBox(63,player);
        Item3D goldItem = new Item3D(player,UtilItem.getSkull(Head.GOLD_CHEST.getTexture(),"§6§lGold"));
        goldItem.setSmall();
        Item3D diamondItem = new Item3D(player,UtilItem.getSkull(Head.DIAMOND_CHEST.getTexture(),"§b§lDiamond"));
        diamondItem.setSmall();
        Item3D rubyItem = new Item3D(player,UtilItem.getSkull(Head.RUBY_CHEST.getTexture(),"§4§lRuby"));
        rubyItem.setSmall();
        Item3D imperialItem = new Item3D(player,UtilItem.getSkull(Head.IMPERIAL_CHEST.getTexture(),"§l§lImperial"));
        imperialItem.setSmall();

        // Four items in a row along world x, at -1.75, -0.65, 0.65 and 1.75 from the centre, so
        // 1.1 apart; the box's yaw does not turn the row.
        goldItem.setPosition(loc.clone().add(-1.75,0,0),0);
        diamondItem.setPosition(loc.clone().add(-0.65,0,0),0);
        rubyItem.setPosition(loc.clone().add(0.65,0,0),0);
        imperialItem.setPosition(loc.clone().add(1.75,0,0),0);

        // Each handler first removes the items of the current entry, then checks the local
        // database: an unowned chest leads to purchase at 100 (ruby), 200 (gold), 500 (diamond) or
        // 1000 (imperial), and an owned one leads to open confirmation with a coloured name.
        prodigyPlayer.getBox().putIfAbsent(this,new BoxData(Arrays.asList(

                new InteractableItem(rubyItem, item -> { prodigyPlayer.getBox().get(this).getItems().forEach(i -> i.getItem().remove());
                    if(!LocalDatabase.getPlayerDatabase().hasChest(player,"ruby")) {
                        openConfirmPurchase("ruby",100,player);
                    } else {
                        openConfirmOpen("§4§lruby",player);
                    }
                }),
                new InteractableItem(goldItem, item -> { prodigyPlayer.getBox().get(this).getItems().forEach(i -> i.getItem().remove());
                    if(!LocalDatabase.getPlayerDatabase().hasChest(player,"gold")) {
                        openConfirmPurchase("gold",200,player);
                    } else {
                        openConfirmOpen("§6§lgold",player);
                    }

                }),
                new InteractableItem(diamondItem, item -> {  prodigyPlayer.getBox().get(this).getItems().forEach(i -> i.getItem().remove());
                    if(!LocalDatabase.getPlayerDatabase().hasChest(player,"diamond")) {
                        openConfirmPurchase("diamond",500,player);
                    } else {
                        openConfirmOpen("§b§ldiamond",player);
                    }

                }),
                new InteractableItem(imperialItem, item ->  {
                    prodigyPlayer.getBox().get(this).getItems().forEach(i -> i.getItem().remove());
                    if(!LocalDatabase.getPlayerDatabase().hasChest(player,"imperial")) {

                        openConfirmPurchase("imperial",1000,player);
                    }else {
                        openConfirmOpen("§limperial",player);
                    }

                }))
                ,BoxData.Phase.CHEST));
    }


    /**
     * Full teardown for one player: items and map entry go, the message is hidden, the shell
     * closes for them, and the name label returns. The FAST handler calls this and then drops the
     * UUID from excluded itself.
     */
    public void closeSelectionMenuAnimated(Player player) {

        if(ProdigyPlayer.instanceOf(player).getBox().containsKey(this))
            ProdigyPlayer.instanceOf(player).getBox().get(this).getItems().forEach(i -> i.getItem().remove());

        ProdigyPlayer.instanceOf(player).getBox().remove(this);
        displayMessage.hide(player);
        box.setBox(0,player);
        displayName.show(player);
        player.playSound(loc, Sound.ENTITY_SHULKER_CLOSE, 1, 1);
    }

    /**
     * Lighter than closeSelectionMenuAnimated: no shell close, no name label shown again, and no
     * sound.
     */
    public void resetSelectionMenu(Player player) {
        displayMessage.hide(player);
        if(ProdigyPlayer.instanceOf(player).getBox().containsKey(this))
            ProdigyPlayer.instanceOf(player).getBox().get(this).getItems().forEach(i -> i.getItem().remove());
        // Only this box's entry goes: the player may still have another box's menu open.
        ProdigyPlayer.instanceOf(player).getBox().remove(this);
    }


    /**
     * put replaces the CHEST entry, whose items the clicked handler already removed.
     */
    public void openConfirmPurchase(String chestName,int price, Player player) {

        displayMessage.updateName("§5§lPurchase for §6" + price);

        ProdigyPlayer prodigyPlayer = ProdigyPlayer.instanceOf(player);
        Item3D confirmItem = new Item3D(player,new UtilItem(Material.EMERALD_BLOCK,(byte) 0,"§aConfirm").getItem());
        Item3D cancelItem = new Item3D(player,new UtilItem(Material.REDSTONE_BLOCK, (byte) 0,"§cCancel").getItem());
        confirmItem.setPosition(loc.clone().add(-1,0,0),0);
        cancelItem.setPosition(loc.clone().add(1,0,0),0);


        // When removeMoney returns false, confirm does nothing and this menu stays up. On success
        // the entry is removed before openSelectionMenu, which would otherwise return early on the
        // existing key.
        prodigyPlayer.getBox().put(this,new BoxData(Arrays.asList(

                new InteractableItem(confirmItem, item -> {
                    if(UtilGeneric.removeMoney(player,price)) {
                        LocalDatabase.getPlayerDatabase().addChestAmmo(player,chestName,1);
                        player.sendMessage("You purchased a " + chestName + " chest");
                        prodigyPlayer.getBox().get(this).getItems().forEach(i -> i.getItem().remove());
                        prodigyPlayer.getBox().remove(this);
                        openSelectionMenu(player);
                    }
                }),
                new InteractableItem(cancelItem, item -> {
                    prodigyPlayer.getBox().get(this).getItems().forEach(i -> i.getItem().remove());
                    prodigyPlayer.getBox().remove(this);
                    openSelectionMenu(player);
                })
        ),BoxData.Phase.PURCHASE));

    }


    /**
     * chestName arrives coloured, e.g. "§6§lgold".
     */
    public void openConfirmOpen(String chestName, Player player) {
        displayMessage.updateName("§5§lOpen " + chestName + "'s chest");

        ProdigyPlayer prodigyPlayer = ProdigyPlayer.instanceOf(player);
        Item3D confirmItem = new Item3D(player,new UtilItem(Material.EMERALD_BLOCK,(byte) 0,"§aConfirm").getItem());
        Item3D cancelItem = new Item3D(player,new UtilItem(Material.REDSTONE_BLOCK, (byte) 0,"§cCancel").getItem());
        confirmItem.setPosition(loc.clone().add(-1,0,0),0);
        cancelItem.setPosition(loc.clone().add(1,0,0),0);


        prodigyPlayer.getBox().put(this,new BoxData(Arrays.asList(

                new InteractableItem(confirmItem, item -> {
                    // stripColor turns "§6§lgold" into "gold", which is the database key;
                    // uppercased it becomes "GOLD" for ChestType.valueOf, which throws
                    // IllegalArgumentException when no constant matches.
                    String kind = ChatColor.stripColor(chestName);
                    // One chest of that kind is taken before the cosmetic roll.
                    LocalDatabase.getPlayerDatabase().addChestAmmo(player, kind, -1);
                    new Randomizer(ChestType.valueOf(kind.toUpperCase())).giveRandomCosmetic(player);
                    prodigyPlayer.setProdigyBox(this);
                    prodigyPlayer.getBox().get(this).getItems().forEach(i -> i.getItem().remove());
                    prodigyPlayer.getBox().remove(this);
                    // The message label is removed outright, not just hidden for this player.
                    displayMessage.remove();
                    //a gold chest is opened whatever chest was chosen
                    new GoldChest(this, player).openTreasurechest();
                }),
                new InteractableItem(cancelItem, item -> {
                    prodigyPlayer.getBox().get(this).getItems().forEach(i -> i.getItem().remove());
                    prodigyPlayer.getBox().remove(this);
                    openSelectionMenu(player);
                })
        ),BoxData.Phase.OPEN));



    }





    /**
     * Sets no location, shulker or labels and does not join the static list; only the field
     * initialisers run.
     */
    public ProdigyBox() {

    }

    public void remove() {
        box.removeLivingEntity();
        // Each listed player's items and map entry are dropped before the list is cleared.
        excluded.forEach(uuid -> resetSelectionMenu(Bukkit.getPlayer(uuid)));
        excluded.clear();
        excluded = null;
        displayName.remove();
    }

    /**
     * Removes the shulker and both labels and each online player's items, then empties excluded.
     */
    public void reset() {
        box.removeLivingEntity();
        displayMessage.remove();
        //reset all interactable items if any
        excluded.forEach(uuid -> {
            // Bukkit.getPlayer returns null for offline UUIDs, hence the guard before instanceOf.
            if(Bukkit.getPlayer(uuid) != null && ProdigyPlayer.instanceOf(Bukkit.getPlayer(uuid)).getBox().containsKey(this)) {
                ProdigyPlayer.instanceOf(Bukkit.getPlayer(uuid)).getBox().get(this).getItems().forEach(i -> i.getItem().remove());
            }
        });
        excluded.clear();
        displayName.remove();
    }

    @EventHandler
    public void updateAnimation(UpdaterEvent event) {
        // Every SLOWER update starts playAnimation on every registered box.
        if(event.getType() != UpdateType.SLOWER)
            return;
        ProdigyBox.getProdigyChests().forEach(box -> box.playAnimation());

    }

    @EventHandler
    public void updateDisplayname(UpdaterEvent event) {
        // Every FAST update toggles each label's colour, then opens menus for nearby players and
        // closes them for departed ones.
        if(event.getType() != UpdateType.FAST)
            return;
        ProdigyBox.getProdigyChests().forEach(box -> {
            box.updateDisplayName();

            //players incoming
            UtilLocation.getClosestPlayersFromLocation(box.loc, 5).stream().filter(player -> !excluded.contains(player.getUniqueId())
                   && !box.isOpenned()).forEach(p -> {
                box.openSelectionMenu(p);
            });

            //players outcoming
            box.excluded.removeIf(uuid -> {
                Player player = Bukkit.getPlayer(uuid);
                if(player == null)
                 return false;

                if(player.getWorld().equals(box.loc.getWorld()) && (player.getLocation().distance(box.loc) >= 5)) {
                    box.closeSelectionMenuAnimated(player);
                    return true;
                }
                return false;
            });
        });
    }


    /**
     * Shared counter advanced once per TICK update after all boxes run; it sets the spark ring
     * angle.
     */
    private int tickCount = 0;
    @EventHandler
    public void updateLook(UpdaterEvent event) {
        if(event.getType() != UpdateType.TICK)
            return;
          prodigyChests.forEach(box ->  {


              //TODO better shulker rotation idea could be rotation when opening prince
              // then after a second make the shulker look at the player (avoid double look rotation)


              if(box.getBox() != null && box.isAnimated) {
                  // Adds 8 degrees per tick while animated, so 360 / 8 = 45 ticks per full turn.
                  box.getBox().setYawRotation(box.getBox().getYaw() + 8, box.excluded);
              }
            box.excluded.forEach(uuid -> {
                Player player = Bukkit.getPlayer(uuid);


                   if(player != null && player.isOnline() && ProdigyPlayer.instanceOf(player).getBox().containsKey(box)) {
                    ProdigyPlayer.instanceOf(player).getBox().get(box).getItems().forEach(i -> i.getItem().getItemDisplay().setRotation(player,i.getItem().getItemDisplay().getYaw() + 8,0));
                    // Vector from the player to the box. atan2(z, x) + 90 gives the Minecraft yaw
                    // that faces back at the player: with the box 3 blocks east, v = (3, 0, 0),
                    // atan2 = 0 and yaw = 90, which faces -x.
                    Vector vector = box.loc.toVector().subtract(player.getLocation().toVector());

                    double atan2 = Math.atan2(vector.getZ(), vector.getX());
                    box.getBox().setYawRotation(player,(float)Math.toDegrees(atan2) + 90);

                   }

            });
                //GLOBAL PARTICLES
                UtilParticle.sendParticle(box.middleLoc, Particle.CLOUD,1,new Vector(0,0,0),0);
                UtilParticle.sendParticle(box.middleLoc, Particle.FLAME,1,new Vector(0.1,0.1,0.1),0.01F);

                if(box.isAnimated) {
                    // Each tick adds π/18 (10 degrees), so a ring takes 36 ticks. The first spark,
                    // at height 0.5, runs 1.5π (270 degrees) ahead of the second, at height 1,
                    // both at radius 1.
                    double angle = (tickCount*Math.PI/18) + (1.5*Math.PI) ;
                    UtilParticle.sendParticle(box.loc.clone().add(Math.cos(angle),0.5,Math.sin(angle)), Particle.FIREWORKS_SPARK,1,new Vector(0,0,0),0);
                    UtilParticle.sendParticle(box.loc.clone().add(Math.cos((tickCount*Math.PI/18)),1,Math.sin((tickCount*Math.PI/18))), Particle.FIREWORKS_SPARK,1,new Vector(0,0,0),0);
                }

                // Class equality, not instanceof, picks the effect. GoldChest gets 10 yellow dust
                // points, DiamondChest 10 cyan ones plus end rods, and a null chest gets end rod
                // and dragon breath. Any other class gets only the shared cloud below.
                if(box.getTreasureChest() != null) {
                    if(box.getTreasureChest().getClass().equals(GoldChest.class)) {
                        for(int i = 0; i < 10; i++) {
                            // Each point is drawn at random in -2..2 on x and z and -1..2 on y
                            // around the base; the vector carries the RGB colour.
                            new ColoredParticle(ColoredParticle.ParticleType.REDSTONE,box.loc.clone().add(UtilMath.randomRange(-2.0F,2.0F),UtilMath.randomRange(-1.0F,2.0F),UtilMath.randomRange(-2.0F,2.0F)),new Vector(255,255,0)).send();
                        }

                    } else if (box.getTreasureChest().getClass().equals(DiamondChest.class)) {
                        for(int i = 0; i < 10; i++) {
                            new ColoredParticle(ColoredParticle.ParticleType.REDSTONE,box.loc.clone().add(UtilMath.randomRange(-2.0F,2.0F),UtilMath.randomRange(-1.0F,2.0F),UtilMath.randomRange(-2.0F,2.0F)),new Vector(0,255,255)).send();
                        }


                            UtilParticle.sendParticle(box.loc,Particle.END_ROD,2, new Vector(0.5,0.5,0.5),0.05f);

                    }

                } else {

                     //TODO imperial
                        UtilParticle.sendParticle(box.loc,Particle.END_ROD,2, new Vector(0.5,0.5,0.5),0.05f);
                        UtilParticle.sendParticle(box.loc,Particle.DRAGON_BREATH,1, new Vector(0.5,0.5,0.5),0.05f);

                }
                // Emitted every tick for every box, whatever its chest.
                UtilParticle.sendParticle(box.loc,Particle.CLOUD,2, new Vector(0.5,0.5,0.5),0.05f);

                //TODO not working if player if box is out

               box.excluded.forEach(uuid -> {
                    //rotate spawned items by +3
                   Player player = Bukkit.getPlayer(uuid);
                    // Only items whose isSpawned is true get the extra 3-degree step, each rotated
                    // for the player its Item3D belongs to.
                    if(player != null && player.isOnline() && ProdigyPlayer.instanceOf(player).getBox().containsKey(box)) {
                        ProdigyPlayer.instanceOf(Bukkit.getPlayer(uuid)).getBox().get(box).getItems().stream().filter(interactableItem -> interactableItem.getItem().isSpawned()).forEach(interactableItem ->  {
                            interactableItem.getItem().getItemDisplay().setRotation(interactableItem.getItem().getPlayer(),interactableItem.getItem().getItemDisplay().getYaw() + 3,0);

                        });

                    }
                });

          });
        // Resets to 0 at 9999999, keeping the counter well below the int limit.
        tickCount++;
        if(tickCount >= 9999999)
            tickCount = 0;


    }



    @EventHandler
    public void quitEvent(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // A player listed by any box loses the whole map of menu entries, for every box, not just
        // this one's.
        for(ProdigyBox box : prodigyChests) if(box.excluded.contains(player.getUniqueId())) {
            ProdigyPlayer.instanceOf(player).getBox().clear();
            box.excluded.remove(player.getUniqueId());
        }
    }







    public ReflectedShulker getBox() {
        return box;
    }

    /**
     * Returns the live static list, so changes made through it alter what every handler iterates.
     */
    public static LinkedList<ProdigyBox> getProdigyChests() {
        return prodigyChests;
    }

    public int getId() {
        return id;
    }

    public boolean isOpenned() {
        return isOpenned;
    }

    public void setOpenned(boolean openned) {
        isOpenned = openned;
    }

    public Location getMiddleLoc() {
        return middleLoc;
    }

    public Location getLocation() {
        return loc;
    }

    public TreasureChest getTreasureChest() {
        return treasureChest;
    }

    public void setTreasureChest(TreasureChest treasureChest) {
        this.treasureChest = treasureChest;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Overrides the index that the constructor derived from the last box in the list.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
