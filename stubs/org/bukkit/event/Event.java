// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.event;

public abstract class Event {

	/**
	 * Here every event can be cancelled; in Bukkit only events that implement Cancellable can.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
