/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.IllegalPluginAccessException;
import org.bukkit.plugin.Plugin;

/**
 * Runs tasks on the server's tick loop. A delay under one tick means the next tick.
 */
public class BukkitScheduler {
    private final CraftServer server;
    private final List<BukkitTask> tasks = new ArrayList<>();
    private int nextId = 1;
    private long currentTick;

    public BukkitScheduler(CraftServer server) {
        this.server = server;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return runTaskLater(plugin, task, 0);
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, -1);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        if (plugin == null) throw new IllegalArgumentException("Plugin cannot be null");
        if (!plugin.isEnabled()) throw new IllegalPluginAccessException("Plugin attempted to register task while disabled");
        // A period of zero or less makes a one-shot task here. Bukkit treats a period of zero as
        // one tick, so that task repeats every tick.
        BukkitTask t = new BukkitTask(nextId++, plugin, task, currentTick + Math.max(delay, 1), period <= 0 ? -1 : period);
        tasks.add(t);
        return t;
    }

    public void cancelTask(int taskId) {
        cancel(t -> t.getTaskId() == taskId);
    }

    public void cancelTasks(Plugin plugin) {
        cancel(t -> t.getOwner() == plugin);
    }

    private void cancel(Predicate<BukkitTask> which) {
        for (BukkitTask t : tasks) {
            if (which.test(t)) t.setCancelled();
        }
        tasks.removeIf(BukkitTask::isCancelled);
    }

    /** Stand-in: runs the tasks due at this tick, in the order they are due, then by id. */
    public void mainThreadHeartbeat(long tick) {
        currentTick = tick;
        List<BukkitTask> due = new ArrayList<>();
        for (BukkitTask t : tasks) if (t.getNextRun() <= tick) due.add(t);
        due.sort(Comparator.comparingLong(BukkitTask::getNextRun).thenComparingInt(BukkitTask::getTaskId));
        for (BukkitTask t : due) {
            if (t.isCancelled()) continue;
            try {
                t.getTask().run();
            } catch (Throwable e) {
                server.logError("Task #" + t.getTaskId() + " for " + t.getOwner().getDescription().getFullName() + " generated an exception", e);
            }
            if (t.getPeriod() > 0) {
                t.setNextRun(tick + t.getPeriod());
            } else {
                t.setCancelled();
            }
        }
        tasks.removeIf(BukkitTask::isCancelled);
    }
}
