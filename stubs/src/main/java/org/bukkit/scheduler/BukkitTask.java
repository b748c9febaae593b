/* Part of the stand-in for the Minecraft server (Spigot 1.12.2 API), not the real thing. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * A scheduled task: runs once or every period ticks on the main thread.
 */
public class BukkitTask {
    private final int id;
    private final Plugin owner;
    private final Runnable task;
    private final long period;
    private long nextRun;
    private boolean cancelled;

    BukkitTask(int id, Plugin owner, Runnable task, long nextRun, long period) {
        this.id = id;
        this.owner = owner;
        this.task = task;
        this.nextRun = nextRun;
        this.period = period;
    }

    public int getTaskId() { return id; }
    public Plugin getOwner() { return owner; }
    public boolean isCancelled() { return cancelled; }

    Runnable getTask() { return task; }
    long getPeriod() { return period; }
    long getNextRun() { return nextRun; }
    void setNextRun(long nextRun) { this.nextRun = nextRun; }
    void setCancelled() { cancelled = true; }
}
