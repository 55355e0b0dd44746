// Stand-in for the Bukkit API, which no registry reachable here serves; a real build uses the real API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/** Runs tasks on server ticks (20 a second), which pass only through tick(). */
public class BukkitScheduler {

    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long currentTick;

    /** The task runs once delay ticks have passed (at least one). */
    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        // Returns no BukkitTask, unlike Bukkit, so the task cannot be cancelled.
        tasks.computeIfAbsent(currentTick + Math.max(1, delay), tick -> new ArrayList<>()).add(task);
    }

    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            List<Runnable> due = tasks.remove(++currentTick);
            if (due != null) {
                due.forEach(Runnable::run);
            }
        }
    }
}
