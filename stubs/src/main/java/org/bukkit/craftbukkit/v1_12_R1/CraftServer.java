/* Part of the stand-in for the Minecraft server (CraftBukkit 1.12.2 internals), not the real thing. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.server.v1_12_R1.MinecraftServer;
import net.minecraft.server.v1_12_R1.PacketPlayOutNamedEntitySpawn;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server: two flat worlds ("world", "world1"), the online players, the plug-ins with their
 * commands, services and tasks, and the tick loop, all on the thread that drives it (the console
 * or a test). Lines for the console (messages, logs) go to {@link #setOutput}.
 */
public class CraftServer implements Server {
    private static final AtomicInteger ENTITY_IDS = new AtomicInteger();

    private final File pluginsFolder;
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
    private final Map<UUID, Player> players = new LinkedHashMap<>();
    private final Map<UUID, Player> known = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler(this);
    private final ServicesManager servicesManager = new ServicesManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Logger logger;
    private final List<Throwable> errors = new ArrayList<>();
    private Consumer<String> output = System.out::println;
    private long currentTick;

    /** The next entity id; packet-only entities take theirs here too, so ids never clash. */
    public static int nextEntityId() {
        return ENTITY_IDS.incrementAndGet();
    }

    /**
     * A server in this folder (the plug-in data goes to folder/plugins). The plug-in also uses
     * paths relative to the working directory, so the folder should be the working directory.
     */
    public CraftServer(File folder) {
        this.pluginsFolder = new File(folder.getAbsoluteFile(), "plugins");
        this.logger = createLogger("");
        worlds.put("world", new CraftWorld("world"));
        worlds.put("world1", new CraftWorld("world1"));
        Bukkit.setServer(this);
    }

    /** Stand-in: where console lines go (the console prints them, tests collect them). */
    public void setOutput(Consumer<String> output) { this.output = output; }

    /** Stand-in: prints one line on the console. */
    public void print(String line) { output.accept(line); }

    /** Stand-in: reports an error (with its stack trace) and keeps it for {@link #getErrors()}. */
    public void logError(String message, Throwable error) {
        errors.add(error != null ? error : new IllegalStateException(message));
        print("[SEVERE] " + message);
        if (error != null) {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            for (String line : trace.toString().split("\\r?\\n")) print(line);
        }
    }

    /** Stand-in: every error reported so far (plug-in exceptions in events, tasks, commands). */
    public List<Throwable> getErrors() { return errors; }

    /** Stand-in: a logger whose records are printed on the console with this prefix. */
    public Logger createLogger(String prefix) {
        Logger log = Logger.getAnonymousLogger();
        log.setUseParentHandlers(false);
        log.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String level = record.getLevel() == Level.INFO ? "" : "[" + record.getLevel() + "] ";
                if (record.getLevel().intValue() >= Level.SEVERE.intValue()) logError(prefix + record.getMessage(), record.getThrown());
                else print(level + prefix + record.getMessage());
            }

            @Override
            public void flush() { }

            @Override
            public void close() { }
        });
        return log;
    }

    /**
     * Stand-in: starts the server: the built-in PacketListenerApi and Vault, then the plug-ins of
     * plugins/; each is enabled after its commands are registered.
     */
    public void start() {
        pluginManager.addPlugin(BuiltinPlugin.create(this, "PacketListenerApi"));
        pluginManager.addPlugin(BuiltinPlugin.create(this, "Vault"));
        pluginsFolder.mkdirs();
        for (Plugin plugin : pluginManager.loadPlugins(pluginsFolder)) {
            plugin.getLogger().info("Loading " + plugin.getDescription().getFullName());
            try {
                plugin.onLoad();
            } catch (Throwable e) {
                logError(e.getMessage() + " initializing " + plugin.getDescription().getFullName() + " (Is it up to date?)", e);
            }
        }
        for (Plugin plugin : pluginManager.getPlugins()) {
            registerCommands(plugin);
            pluginManager.enablePlugin(plugin);
        }
    }

    /** Stand-in: disables every plug-in (the last loaded first), then the players leave. */
    public void stop() {
        pluginManager.disablePlugins();
        for (Player p : new ArrayList<>(players.values())) {
            ((CraftWorld) p.getWorld()).removeEntity(p);
            p.setOnline(false);
        }
        players.clear();
    }

    @Override
    public void shutdown() { stop(); }

    private void registerCommands(Plugin plugin) {
        for (Map.Entry<String, Map<String, Object>> e : plugin.getDescription().getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(e.getKey(), plugin);
            Map<String, Object> values = e.getValue();
            if (values.get("usage") != null) command.setUsage(values.get("usage").toString());
            List<String> aliases = new ArrayList<>();
            Object a = values.get("aliases");
            if (a instanceof List) for (Object o : (List<?>) a) aliases.add(o.toString());
            else if (a != null) aliases.add(a.toString());
            String name = e.getKey().toLowerCase();
            commands.putIfAbsent(name, command);
            commands.put(plugin.getName().toLowerCase() + ":" + name, command);
            for (String alias : aliases) {
                commands.putIfAbsent(alias.toLowerCase(), command);
                commands.put(plugin.getName().toLowerCase() + ":" + alias.toLowerCase(), command);
            }
        }
    }

    @Override
    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

    /** Runs the command line (without "/"); false when no command has that name or alias. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] args = commandLine.split(" ");
        if (args.length == 0 || args[0].isEmpty()) return false;
        String label = args[0].toLowerCase();
        PluginCommand target = commands.get(label);
        if (target == null) return false;
        String[] rest = new String[args.length - 1];
        System.arraycopy(args, 1, rest, 0, rest.length);
        target.execute(sender, label, rest);
        return true;
    }

    /** Stand-in: a command typed by a player ("/..." ) or the console, answered as a server does. */
    public void typeCommand(CommandSender sender, String commandLine) {
        try {
            if (!dispatchCommand(sender, commandLine)) sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } catch (CommandException e) {
            if (sender instanceof Player) sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
            logError("Could not run command '" + commandLine + "' of " + sender.getName(), e);
        }
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<>(players.values()));
    }

    @Override
    public Player getPlayer(UUID id) { return players.get(id); }

    /** The online player with this name, else the one whose name starts with it most closely. */
    @Override
    public Player getPlayer(String name) {
        Player found = null;
        int delta = Integer.MAX_VALUE;
        for (Player p : players.values()) {
            if (p.getName().equalsIgnoreCase(name)) return p;
            if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && p.getName().length() - name.length() < delta) {
                found = p;
                delta = p.getName().length() - name.length();
            }
        }
        return found;
    }

    @Override
    public World getWorld(String name) { return worlds.get(name); }

    public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }

    @Override
    public PluginManager getPluginManager() { return pluginManager; }

    @Override
    public BukkitScheduler getScheduler() { return scheduler; }

    @Override
    public ServicesManager getServicesManager() { return servicesManager; }

    @Override
    public ConsoleCommandSender getConsoleSender() { return console; }

    @Override
    public Logger getLogger() { return logger; }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        return new Inventory(size, title);
    }

    /**
     * Stand-in: one server tick: the scheduler's tasks, then every world's entities. The time it
     * took goes to MinecraftServer's tick rate.
     */
    public void tick() {
        long start = System.nanoTime();
        currentTick++;
        scheduler.mainThreadHeartbeat(currentTick);
        for (CraftWorld w : worlds.values()) w.tick();
        MinecraftServer.getServer().tickDone(System.nanoTime() - start);
    }

    /**
     * Stand-in: the player joins "world" at its spawn (a new Player object, keeping the op flag
     * and nodes of its last visit); PlayerJoinEvent, then the players see each other.
     */
    public Player join(String name) {
        CraftWorld world = worlds.get("world");
        Player player = new Player(name, world.getSpawnLocation());
        Player before = known.put(player.getUniqueId(), player);
        if (before != null) {
            player.setOp(before.isOp());
            for (String node : before.getGrantedPermissions()) player.grantPermission(node);
        }
        players.put(player.getUniqueId(), player);
        world.addEntity(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        trackEachOther(player, world);
        return player;
    }

    /** Stand-in: the player leaves: PlayerQuitEvent, its inventory closes, the others stop seeing it. */
    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        player.closeInventory();
        player.leaveVehicle();
        player.eject();
        players.remove(player.getUniqueId());
        ((CraftWorld) player.getWorld()).removeEntity(player);
        player.setOnline(false);
        for (Player other : players.values()) untrackPlayer(other, player);
    }

    /**
     * The viewer's client starts seeing the shown player (join, change of world, showPlayer): the
     * spawn goes through the viewer's PlayerConnection, past the PacketListenerApi handlers.
     */
    public void trackPlayer(Player viewer, Player shown) {
        if (viewer == shown || !viewer.canSee(shown) || viewer.getWorld() != shown.getWorld() || !shown.isOnline()) return;
        viewer.getHandle().playerConnection.sendPacket(new PacketPlayOutNamedEntitySpawn(shown.getHandle()));
    }

    /** The viewer's client stops seeing the shown player (it left, changed world, hidePlayer). */
    public void untrackPlayer(Player viewer, Player shown) {
        viewer.getClientView().destroy(shown.getEntityId());
    }

    /** Stand-in: the player walks there (in its world); the clients that show it follow. */
    public void walk(Player player, Location to) {
        player.setLocationDirect(to.clone());
        ((CraftWorld) player.getWorld()).addEntity(player);
        playerMoved(player, player.getWorld());
    }

    /**
     * After a player moved: in the same world the clients that show it follow; after a change of
     * world PlayerChangedWorldEvent fires and the players of the old and new world are updated.
     */
    public void playerMoved(Player player, World from) {
        if (from == player.getWorld()) {
            for (Player other : players.values()) {
                if (other != player && other.getClientView().getEntity(player.getEntityId()) != null) {
                    other.getClientView().move(player.getEntityId(), player.getLocation());
                }
            }
            return;
        }
        for (Player other : from.getPlayers()) untrackPlayer(other, player);
        player.getClientView().changeWorld();
        pluginManager.callEvent(new PlayerChangedWorldEvent(player, from));
        trackEachOther(player, player.getWorld());
    }

    /** The player and the players of that world start seeing each other. */
    private void trackEachOther(Player player, World world) {
        for (Player other : world.getPlayers()) {
            trackPlayer(other, player);
            trackPlayer(player, other);
        }
    }
}
