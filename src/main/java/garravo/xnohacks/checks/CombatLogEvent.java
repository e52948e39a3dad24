/*
 * A custom Bukkit event carrying one player; its single static HandlerList, returned by both
 * getHandlers and getHandlerList, is what Bukkit uses to register and call its listeners.
 */
package garravo.xnohacks.checks;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player quits while in combat
 */
public class CombatLogEvent extends Event {
	
	private static final HandlerList handlers = new HandlerList();
	
	private Player p;
	
	public CombatLogEvent(Player p) {
		this.p = p;
	}
	
	public Player getPlayer() {
		return p;
	}
	
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
	
}
