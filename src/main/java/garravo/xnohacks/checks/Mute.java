package garravo.xnohacks.checks;

import garravo.xnohacks.core.Core;

import org.bukkit.entity.Player;

/**
 * A Mute registers itself in Core.mutes under the player's name, replacing any earlier one.
 * remove() drops it.
 */
public class Mute {
	
	
	private Player p;
	
	private Long start;
	private Long end;
	
	/**
	 * Mutes a player for the given number of seconds and registers the mute
	 *
	 * @param p
	 * @param time
	 */
	
	
	public Mute(Player p, int time) {
		
		this.p = p;
		this.start = (System.currentTimeMillis());
		// time*1000 is int arithmetic, so time must stay below about 2147483 seconds or the
		// product wraps.
		this.end = (System.currentTimeMillis() + time*1000);
		
		Core.mutes.put(p.getName(), this);
		
	}
	
	public boolean isOver() {
		
		if (System.currentTimeMillis() >= end) return true;
			return false;
		
	}
	
	/**
	 * Whole seconds left, truncated toward zero. The value goes negative once the mute is over.
	 */
	public long getTimeLeft() {
		return ((end) - System.currentTimeMillis()) / 1000L;
	}
	
	public void remove() {
		
		Core.mutes.remove(p.getName());
		
	}
	
	public long getStartTime() {
		
		return start;
		
	}
	
	public long getEndTime() {
		
		return end;
		
	}
	
	
	
	

}
