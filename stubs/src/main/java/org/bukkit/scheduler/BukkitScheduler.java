// Stands in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<Runnable> tasks = new ArrayList<Runnable>();
    // For each task: the tick it next falls due on, and its period.
    private final List<long[]> times = new ArrayList<long[]>();
    private long tick;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(task);
        times.add(new long[] {tick + delay, period});
        return tasks.size();
    }

    /**
     * Runs one tick: each task due on it. A task that throws is printed and stays scheduled.
     */
    public void tick() {
        tick++;
        for (int i = 0; i < tasks.size(); i++) {
            long[] time = times.get(i);
            if (time[0] <= tick) {
                time[0] += time[1];
                try {
                    tasks.get(i).run();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }
}
