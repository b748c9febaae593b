/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Loads plug-ins (from jars or from the class path, by their plugin.yml, dependencies first),
 * enables and disables them, and registers and calls event handlers.
 */
public class PluginManager {

    /** One handler method of one listener. */
    private static final class Registration {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final Class<?> eventClass;
        final Class<?> handlerClass;

        Registration(Plugin plugin, Listener listener, Method method, Class<?> eventClass, Class<?> handlerClass) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.eventClass = eventClass;
            this.handlerClass = handlerClass;
        }
    }

    private final CraftServer server;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    public PluginManager(CraftServer server) {
        this.server = server;
    }

    public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }

    /** Stand-in: adds an already made plug-in (the built-in PacketListenerApi and Vault). */
    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    /**
     * Loads the plug-ins of the jars in the folder, each after the plug-ins it depends on. One that cannot load is reported and skipped.
     */
    public Plugin[] loadPlugins(File directory) {
        Map<PluginDescriptionFile, File> found = new LinkedHashMap<>();
        File[] jars = directory.listFiles((dir, n) -> n.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars) {
                try (JarFile jf = new JarFile(jar)) {
                    ZipEntry entry = jf.getEntry("plugin.yml");
                    if (entry == null) throw new InvalidDescriptionException("Jar does not contain plugin.yml");
                    try (InputStream in = jf.getInputStream(entry)) {
                        found.put(new PluginDescriptionFile(in), jar);
                    }
                } catch (Exception e) {
                    server.logError("Could not load '" + jar.getPath() + "' in folder '" + directory.getPath() + "'", e);
                }
            }
        }
        List<Plugin> loaded = new ArrayList<>();
        boolean progress = true;
        while (progress && !found.isEmpty()) {
            progress = false;
            for (PluginDescriptionFile desc : new ArrayList<>(found.keySet())) {
                // Only depend is waited for; unlike Bukkit, softdepend and loadbefore play no part
                // in the load order.
                if (!plugins.keySet().containsAll(desc.getDepend())) continue;
                File jar = found.remove(desc);
                progress = true;
                if (plugins.containsKey(desc.getName())) {
                    server.logError("Ambiguous plugin name '" + desc.getName() + "'", null);
                    continue;
                }
                try {
                    // Each jar gets its own loader whose parent is this class's loader, so one
                    // plug-in cannot find the classes of another plug-in's jar. Bukkit's plug-in
                    // class loaders look such classes up across the loaded plug-ins.
                    ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
                    Class<? extends JavaPlugin> main = Class.forName(desc.getMain(), true, loader).asSubclass(JavaPlugin.class);
                    JavaPlugin plugin = main.getDeclaredConstructor().newInstance();
                    JavaPluginLoader.init(plugin, server, desc, new File(directory, desc.getName()));
                    addPlugin(plugin);
                    loaded.add(plugin);
                } catch (Throwable e) {
                    server.logError("Could not load plugin " + desc.getFullName(), e);
                }
            }
        }
        for (PluginDescriptionFile desc : found.keySet()) {
            List<String> missing = new ArrayList<>(desc.getDepend());
            missing.removeAll(plugins.keySet());
            server.logError("Could not load plugin " + desc.getFullName() + ": Unknown/missing dependency plugins: " + missing, null);
        }
        return loaded.toArray(new Plugin[0]);
    }

    /** Runs onEnable, then fires PluginEnableEvent. */
    public void enablePlugin(Plugin plugin) {
        // Unlike Bukkit's enablePlugin, which first registers the commands listed in plugin.yml,
        // this one registers no commands.
        if (plugin.isEnabled()) return;
        plugin.getLogger().info("Enabling " + plugin.getDescription().getFullName());
        try {
            JavaPluginLoader.setEnabled((JavaPlugin) plugin, true);
        } catch (Throwable e) {
            server.logError("Error occurred while enabling " + plugin.getDescription().getFullName() + " (Is it up to date?)", e);
        }
        callEvent(new PluginEnableEvent(plugin));
    }

    /**
     * Fires PluginDisableEvent, runs onDisable, then cancels the plug-in's tasks, drops its
     * services and unregisters its listeners.
     */
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) return;
        plugin.getLogger().info("Disabling " + plugin.getDescription().getFullName());
        callEvent(new PluginDisableEvent(plugin));
        try {
            JavaPluginLoader.setEnabled((JavaPlugin) plugin, false);
        } catch (Throwable e) {
            server.logError("Error occurred while disabling " + plugin.getDescription().getFullName() + " (Is it up to date?)", e);
        }
        server.getScheduler().cancelTasks(plugin);
        server.getServicesManager().unregisterAll(plugin);
        registrations.removeIf(r -> r.plugin == plugin);
    }

    /** Disables every plug-in, the last loaded first. */
    public void disablePlugins() {
        Plugin[] all = getPlugins();
        for (int i = all.length - 1; i >= 0; i--) disablePlugin(all[i]);
    }

    /**
     * Registers the listener's @EventHandler methods: its public methods (inherited ones too) and
     * the methods its own class declares.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalPluginAccessException("Plugin attempted to register " + listener + " while not enabled");
        }
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            if (!method.isAnnotationPresent(EventHandler.class) || method.isBridge() || method.isSynthetic()) continue;
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                server.logError(plugin.getDescription().getFullName() + " attempted to register an invalid EventHandler method signature \"" + method.toGenericString() + "\" in " + listener.getClass(), null);
                continue;
            }
            Class<?> handlerClass = handlerClass(params[0]);
            if (handlerClass == null) {
                throw new IllegalPluginAccessException("Unable to find handler list for event " + params[0].getName() + ". Static getHandlerList method required!");
            }
            method.setAccessible(true);
            // The priority and ignoreCancelled of @EventHandler are not kept, so handlers run in
            // registration order and also get cancelled events. Bukkit runs them from LOWEST to
            // MONITOR priority and skips ignoreCancelled handlers for a cancelled event.
            registrations.add(new Registration(plugin, listener, method, params[0], handlerClass));
        }
    }

    /** The class whose handler list the event uses: the nearest one declaring getHandlerList(). */
    private static Class<?> handlerClass(Class<?> eventClass) {
        for (Class<?> c = eventClass; c != null && c != Event.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("getHandlerList");
                return c;
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        return null;
    }

    /** Stand-in for HandlerList.unregisterAll(Listener). */
    public void unregisterAll(Listener listener) {
        registrations.removeIf(r -> r.listener == listener);
    }

    /**
     * Calls the handlers that share the event's handler list and take its class, in registration
     * order. A handler's exception is reported and the others still run.
     */
    public void callEvent(Event event) {
        Class<?> handlerClass = handlerClass(event.getClass());
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.handlerClass != handlerClass || !r.eventClass.isInstance(event)) continue;
            if (!r.plugin.isEnabled()) continue;
            try {
                r.method.invoke(r.listener, event);
            } catch (InvocationTargetException e) {
                server.logError("Could not pass event " + event.getEventName() + " to " + r.plugin.getDescription().getFullName(), e.getCause());
            } catch (IllegalAccessException e) {
                // Bukkit wraps any failure to call a handler in an EventException and logs it;
                // here an access failure is thrown to the caller.
                throw new IllegalStateException(e);
            }
        }
    }
}
