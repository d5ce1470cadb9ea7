// Stand-in for the Bukkit server API (no server can be had here).
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();

    /** Queues the task for the main thread, which runs it at its next tick. */
    public void runTask(JavaPlugin plugin, Runnable task) {
        // Returns no task handle, unlike Bukkit.
        pending.add(task);
    }

    /** The main thread's tick: runs the tasks queued so far. */
    public void tick() {
        for (Runnable task; (task = pending.poll()) != null; ) {
            task.run();
        }
    }
}
