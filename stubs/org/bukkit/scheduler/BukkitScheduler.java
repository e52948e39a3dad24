// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private static class Task {
		int id;
		long next, period;
		Runnable run;
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;
	private int lastId;

	private int schedule(Runnable run, long delay, long period) {
		Task t = new Task();
		t.id = ++lastId;
		t.next = tick + delay;
		t.period = period;
		t.run = run;
		tasks.add(t);
		return t.id;
	}

	/**
	 * This runs on the ticking thread here, unlike Bukkit, which runs it off the main thread.
	 */
	public void runTaskTimerAsynchronously(Plugin plugin, Runnable run, long delay, long period) {
		schedule(run, delay, period);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable run, long delay, long period) {
		return schedule(run, delay, period);
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable run, long delay) {
		return schedule(run, delay, 0);
	}

	public void runTaskLater(Plugin plugin, Runnable run, long delay) {
		schedule(run, delay, 0);
	}

	public void cancelTask(int id) {
		tasks.removeIf(t -> t.id == id);
	}

	// Lets the ticks pass, 50 ms each, running what falls due: earliest first, then in the order scheduled
	public void tick(int ticks) throws InterruptedException {
		for (int i = 0; i < ticks; i++) {
			Thread.sleep(50);
			tick++;
			for (Task t = due(); t != null; t = due()) {
				if (t.period > 0) t.next += t.period;
				else tasks.remove(t);
				t.run.run();
			}
		}
	}

	private Task due() {
		Task first = null;
		for (Task t : tasks) if (t.next <= tick && (first == null || t.next < first.next)) first = t;
		return first;
	}
}
