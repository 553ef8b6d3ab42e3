// Stand-in for the Bukkit API: runs repeating tasks as the server's ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long ticks;

	private static final class Task {
		private final Runnable runnable;
		private final long period;
		private long next;

		private Task(Runnable runnable, long period, long next) {
			this.runnable = runnable;
			this.period = period;
			this.next = next;
		}
	}

	/** Runs the task after delay ticks, then every period ticks; gives the task's id. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// Plugin is ignored here; Bukkit rejects a null or disabled one.
		tasks.add(new Task(task, Math.max(1, period), ticks + delay));
		return tasks.size();
	}

	/** Lets count ticks pass, running each task when it is due; a task's exception is printed. */
	public void tick(int count) {
		for (int i = 0; i < count; i++, ticks++) {
			for (Task task : tasks) {
				if (task.next <= ticks) {
					task.next += task.period;
					try {
						task.runnable.run();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
