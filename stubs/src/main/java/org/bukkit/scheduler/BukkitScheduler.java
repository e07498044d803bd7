// Bukkit API stand-in: no registry here serves it.
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long tick;
    private int lastId;

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(new SimpleEntry<>(tick + delay, task));
        return ++lastId;
    }

    /**
     * Bukkit has no advance method; here, tasks run only inside this call.
     */
    public void advance(long ticks) {
        tick += ticks;
        for (Entry<Long, Runnable> task : new ArrayList<>(tasks)) {
            if (task.getKey() <= tick) {
                tasks.remove(task);
                task.getValue().run();
            }
        }
    }
}
