// Stand-in for the Paper API's org.bukkit.scheduler.BukkitScheduler.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs the task on the server's main thread. */
    void runTask(Plugin plugin, Runnable task);

    /** Runs the task off the server's main thread. */
    void runTaskAsynchronously(Plugin plugin, Runnable task);
}
