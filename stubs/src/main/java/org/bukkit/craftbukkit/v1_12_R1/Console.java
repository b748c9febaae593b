/* Part of the stand-in for the Minecraft server (CraftBukkit 1.12.2 internals), not the real thing. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;
import net.minecraft.server.v1_12_R1.PacketPlayInUseEntity;
import net.minecraft.server.v1_12_R1.PacketPlayInUseEntity.EnumEntityUseAction;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.util.EulerAngle;
import org.inventivetalent.packetlistener.PacketListenerAPI;

/**
 * The console of the stand-in server: one verb per line (join, cmd, tick, show, ...; see
 * {@link #run(String)}). Used by {@link Main} on standard input and by tests in-process:
 * <pre>
 *   Console console = Console.start(new File(""));   // the working directory is the server folder
 *   List&lt;String&gt; out = console.run("join Alice");     // the lines that verb printed
 *   console.server();                                // direct access
 *   console.run("stop");
 * </pre>
 * Every message a player receives is printed as "[Name] text"; console messages, plug-in logs and
 * System.out lines as they come.
 */
public class Console {
    private final CraftServer server;
    private static final PrintStream SYSTEM_OUT = System.out;
    private final List<String> lines = new ArrayList<>();
    private boolean stopped;

    private Console(File folder, PrintStream echo) {
        this.server = new CraftServer(folder);
        server.setOutput(line -> {
            lines.add(line);
            if (echo != null) echo.println(line);
        });
        System.setOut(new PrintStream(new LineForwarder(), true));
    }

    /** Starts a server in this folder (the working directory) and enables its plug-ins; prints nothing. */
    public static Console start(File folder) {
        return start(folder, null);
    }

    /** Starts a server in this folder; its lines are also printed on echo when not null. */
    public static Console start(File folder, PrintStream echo) {
        Console console = new Console(folder, echo);
        console.server.start();
        return console;
    }

    public CraftServer server() { return server; }

    public boolean isStopped() { return stopped; }

    /** The lines printed since the server started (startup included), not yet taken by run. */
    public List<String> drain() {
        List<String> out = new ArrayList<>(lines);
        lines.clear();
        return out;
    }

    /** Runs one console line and returns every line it printed (messages included). */
    public List<String> run(String line) {
        drain();
        try {
            verb(line.trim());
        } catch (RuntimeException e) {
            server.logError("Console line '" + line + "' failed", e);
        }
        return drain();
    }

    private void say(String text) {
        server.print(text);
    }

    private void verb(String line) {
        if (line.isEmpty() || line.startsWith("#")) return;
        String[] a = line.split("\\s+");
        String verb = a[0].toLowerCase(Locale.ROOT);
        if (stopped) {
            say("The server is stopped");
            return;
        }
        switch (verb) {
            case "join":
                if (!need(a, 2, "join NAME")) return;
                Player online = server.getPlayer(a[1]);
                if (online != null && online.getName().equalsIgnoreCase(a[1])) say(a[1] + " is already online");
                else server.join(a[1]);
                return;
            case "console":
                server.typeCommand(server.getConsoleSender(), line.substring(line.indexOf(' ') + 1).trim());
                return;
            case "tick":
                if (need(a, 2, "tick N")) for (int i = Integer.parseInt(a[1]); i > 0; i--) server.tick();
                return;
            case "entities":
                entities(a.length > 1 ? world(a[1]) : null);
                return;
            case "block":
                if (need(a, 5, "block WORLD X Y Z")) block(a);
                return;
            case "stop":
                stop();
                return;
            default:
        }
        Player p = a.length > 1 ? server.getPlayer(a[1]) : null;
        if (p == null || !p.getName().equalsIgnoreCase(a.length > 1 ? a[1] : "")) {
            say(a.length > 1 ? "No player " + a[1] + " online" : "Unknown line: " + line);
            return;
        }
        PlayerInventory inv = p.getInventory();
        switch (verb) {
            case "quit":
                server.quit(p);
                break;
            case "op":
                p.setOp(true);
                break;
            case "perm":
                if (need(a, 3, "perm NAME NODE")) {
                    RegisteredServiceProvider<Permission> perms = server.getServicesManager().getRegistration(Permission.class);
                    if (perms != null) perms.getProvider().playerAdd(p, a[2]);
                    else p.grantPermission(a[2]);
                }
                break;
            case "money":
                if (need(a, 3, "money NAME AMOUNT")) {
                    Economy economy = economy();
                    economy.withdrawPlayer(p, economy.getBalance(p));
                    economy.depositPlayer(p, Double.parseDouble(a[2]));
                }
                break;
            case "cmd":
                String command = line.replaceFirst("^\\S+\\s+\\S+\\s*", "");
                if (!command.startsWith("/")) say("Usage: cmd NAME /command ...");
                else server.typeCommand(p, command.substring(1));
                break;
            case "hold":
                if (need(a, 3, "hold NAME SLOT")) inv.setHeldItemSlot(Integer.parseInt(a[2]));
                break;
            case "right":
            case "left":
                click(p, verb.equals("right"), a);
                break;
            case "click":
                if (need(a, 3, "click NAME SLOT")) clickSlot(p, Integer.parseInt(a[2]));
                break;
            case "close":
                p.closeInventory();
                break;
            case "drop":
                drop(p);
                break;
            case "move":
                if (need(a, 5, "move NAME X Y Z [YAW PITCH]")) {
                    Location l = p.getLocation();
                    float yaw = a.length > 6 ? Float.parseFloat(a[5]) : l.getYaw();
                    float pitch = a.length > 6 ? Float.parseFloat(a[6]) : l.getPitch();
                    server.walk(p, new Location(p.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), yaw, pitch));
                }
                break;
            case "world":
                if (need(a, 3, "world NAME WORLD")) {
                    World w = world(a[2]);
                    if (w != null) p.teleport(w.getSpawnLocation());
                }
                break;
            case "sneak":
                if (need(a, 3, "sneak NAME on|off")) p.setSneaking(a[2].equals("on"));
                break;
            case "fish":
                fish(p);
                break;
            case "show":
                show(p);
                break;
            default:
                say("Unknown line: " + line);
        }
    }

    private boolean need(String[] a, int n, String usage) {
        if (a.length >= n) return true;
        say("Usage: " + usage);
        return false;
    }

    private World world(String name) {
        World w = server.getWorld(name);
        if (w == null) say("No world " + name);
        return w;
    }

    private Economy economy() {
        return server.getServicesManager().getRegistration(Economy.class).getProvider();
    }

    /** Clicks the air, a block, or an entity with the held item. */
    private void click(Player p, boolean right, String[] a) {
        ItemStack held = p.getInventory().getItemInMainHand();
        if (a.length > 2 && a[2].equals("entity")) {
            if (need(a, 4, (right ? "right" : "left") + " NAME entity ID")) clickEntity(p, right, Integer.parseInt(a[3]));
            return;
        }
        if (a.length > 2 && a[2].equals("block")) {
            if (!need(a, 6, "right NAME block X Y Z")) return;
            if (!right) {
                say("Only right clicks on blocks are supported");
                return;
            }
            server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, held, EquipmentSlot.HAND));
            return;
        }
        // As on a real client, a right click in the air with an empty hand sends nothing.
        if (right && held == null) return;
        server.getPluginManager().callEvent(new PlayerInteractEvent(p, right ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR, held, EquipmentSlot.HAND));
    }

    /**
     * "right NAME entity ID" / "left NAME entity ID". The click becomes a PacketPlayInUseEntity
     * (INTERACT_AT / ATTACK) through the PacketListenerApi handlers; if not cancelled and the id is
     * a real entity of the player's world, the matching Bukkit event follows (a cancelled hit is said).
     */
    private void clickEntity(Player p, boolean right, int id) {
        PacketPlayInUseEntity packet = new PacketPlayInUseEntity(id, right ? EnumEntityUseAction.INTERACT_AT : EnumEntityUseAction.ATTACK);
        if (!PacketListenerAPI.passReceived(p, packet)) return;
        for (Entity e : p.getWorld().getEntities()) {
            if (e.getEntityId() != id) continue;
            if (right) server.getPluginManager().callEvent(new PlayerInteractAtEntityEvent(p, e));
            else {
                EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(p, e, DamageCause.ENTITY_ATTACK);
                server.getPluginManager().callEvent(hit);
                if (hit.isCancelled()) say("The hit was cancelled");
            }
        }
    }

    /**
     * Clicks a raw slot of the open view (top inventory first, then slots 9-35, then the hotbar;
     * with no inventory open, 9-35 and 36-44 as on a real client). Not cancelled, the clicked item
     * goes onto the cursor; it comes back into the inventory when the view closes.
     */
    private void clickSlot(Player p, int rawSlot) {
        InventoryView view = p.getOpenInventory();
        if (rawSlot < 0 || rawSlot >= view.countSlots()) {
            say("No slot " + rawSlot);
            return;
        }
        ItemStack current = view.getItem(rawSlot);
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled() && current != null && view.getCursor() == null && view.getItem(rawSlot) != null) {
            view.setCursor(view.getItem(rawSlot));
            view.setItem(rawSlot, null);
        }
    }

    /** Drops the whole held stack (as with Ctrl+Q); cancelled, it goes back. */
    private void drop(Player p) {
        PlayerInventory inv = p.getInventory();
        ItemStack held = inv.getItemInMainHand();
        if (held == null) return;
        inv.setItemInMainHand(null);
        Item item = p.getWorld().dropItem(p.getEyeLocation().subtract(0, 0.3, 0), held);
        PlayerDropItemEvent event = new PlayerDropItemEvent(p, item);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            item.remove();
            if (inv.getItemInMainHand() == null) inv.setItemInMainHand(item.getItemStack());
            else inv.addItem(item.getItemStack());
        }
    }

    /** Reels in a raw fish from 5 blocks ahead; the catch goes into the inventory unless cancelled. */
    private void fish(Player p) {
        Location at = p.getLocation().add(p.getLocation().getDirection().multiply(5));
        Item caught = p.getWorld().dropItem(at, new ItemStack(Material.RAW_FISH));
        PlayerFishEvent event = new PlayerFishEvent(p, caught);
        server.getPluginManager().callEvent(event);
        caught.remove();
        if (!event.isCancelled()) p.getInventory().addItem(caught.getItemStack());
    }

    /** Location, inventory, open inventory, what the client sees, balance. */
    private void show(Player p) {
        say(p.getName() + ": " + loc(p.getLocation()) + ", held slot " + p.getInventory().getHeldItemSlot() + (p.isOp() ? ", op" : ""));
        PlayerInventory inv = p.getInventory();
        for (int i = 0; i < 36; i++) if (inv.getItem(i) != null) say("  slot " + i + ": " + item(inv.getItem(i)));
        String[] armour = {"boots", "leggings", "chestplate", "helmet", "off hand"};
        for (int i = 0; i < armour.length; i++) if (inv.getItem(36 + i) != null) say("  " + armour[i] + ": " + item(inv.getItem(36 + i)));
        if (p.hasOpenInventory()) {
            Inventory top = p.getOpenInventory().getTopInventory();
            say("  open: \"" + top.getTitle() + "\" (" + top.getSize() + " slots)");
            for (int i = 0; i < top.getSize(); i++) if (top.getItem(i) != null) say("    slot " + i + ": " + item(top.getItem(i)));
        }
        if (p.getOpenInventory().getCursor() != null) say("  cursor: " + item(p.getOpenInventory().getCursor()));
        ClientView view = p.getClientView();
        for (ClientView.Shown s : view.getEntities().values()) {
            StringBuilder b = new StringBuilder("  client entity " + s.id + ": " + s.type + " " + loc(s.location));
            if (s.name != null) b.append(" \"").append(s.name).append('"');
            for (Map.Entry<String, ItemStack> e : s.equipment.entrySet()) b.append(' ').append(e.getKey()).append('=').append(item(e.getValue()));
            say(b.toString());
        }
        for (Map.Entry<Block, String> e : view.getFakeBlocks().entrySet()) {
            Block b = e.getKey();
            say("  client block " + b.getWorld().getName() + " " + b.getX() + " " + b.getY() + " " + b.getZ() + ": " + e.getValue());
        }
        if (view.getActionBar() != null) say("  client action bar: \"" + view.getActionBar() + "\"");
        say("  client sounds: " + view.getSounds().size() + ", particles: " + view.getParticles());
        Map<String, Integer> heard = new LinkedHashMap<>();
        for (String sound : view.getSounds()) heard.merge(sound, 1, Integer::sum);
        for (Map.Entry<String, Integer> e : heard.entrySet()) say("    heard " + e.getKey() + " x" + e.getValue());
        say("  balance: " + economy().getBalance(p));
    }

    private void entities(World only) {
        for (World w : server.getWorlds()) {
            if (only != null && w != only) continue;
            for (Entity e : w.getEntities()) {
                String name = e instanceof Player ? ((Player) e).getName() : e.getCustomName();
                String pose = e instanceof ArmorStand ? " head " + angle(((ArmorStand) e).getHeadPose()) + " arms " + angle(((ArmorStand) e).getRightArmPose()) + " " + angle(((ArmorStand) e).getLeftArmPose()) : "";
                if (e instanceof Sheep) pose += " colour " + ((Sheep) e).getColor();
                say(e.getEntityId() + " " + e.getType() + " " + loc(e.getLocation()) + (name != null ? " \"" + name + "\"" : "") + pose);
            }
        }
    }

    private void block(String[] a) {
        World w = world(a[1]);
        if (w == null) return;
        Block b = w.getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
        say(w.getName() + " " + b.getX() + " " + b.getY() + " " + b.getZ() + ": " + b.getType() + ":" + b.getData());
    }

    private static String loc(Location l) {
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f yaw %.1f pitch %.1f", l.getWorld().getName(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
    }

    /** A pose in whole degrees, x/y/z. */
    private static String angle(EulerAngle a) {
        return Math.round(Math.toDegrees(a.getX())) + "/" + Math.round(Math.toDegrees(a.getY())) + "/" + Math.round(Math.toDegrees(a.getZ()));
    }

    /** TYPE:data xAMOUNT "display name", and for a head its owner and a short fingerprint of its texture. */
    private static String item(ItemStack i) {
        String s = i.getType() + ":" + i.getDurability() + " x" + i.getAmount();
        if (i.getType() != Material.AIR && i.getItemMeta() != null && i.getItemMeta().hasDisplayName()) s += " \"" + i.getItemMeta().getDisplayName() + "\"";
        GameProfile profile = i.getType() != Material.AIR && i.getItemMeta() instanceof SkullMeta ? ((SkullMeta) i.getItemMeta()).getProfile() : null;
        if (profile != null && profile.getName() != null) s += " owner " + profile.getName();
        if (profile != null) for (Property t : profile.getProperties().get("textures")) s += String.format(" texture %08x", t.getValue().hashCode());
        return s;
    }

    /** Disables the plug-ins and stops the server. */
    public void stop() {
        if (stopped) return;
        server.stop();
        stopped = true;
        System.setOut(SYSTEM_OUT);
    }

    /** Sends the lines written to System.out (by plug-ins) to the console. */
    private final class LineForwarder extends OutputStream {
        private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        @Override
        public void write(int b) {
            if (b == '\n') {
                server.print(new String(buffer.toByteArray(), StandardCharsets.UTF_8));
                buffer.reset();
            } else if (b != '\r') {
                buffer.write(b);
            }
        }
    }
}
