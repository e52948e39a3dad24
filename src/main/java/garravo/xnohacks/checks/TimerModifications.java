/*
 * Counts each player's interactions in the static cps map at MONITOR priority, skipping cancelled
 * events. Every interaction schedules a check one second later on the main thread. That check
 * alerts when the count is from ALERT_LEVEL up to below MAX; at MAX or more it also counts toward
 * an autoban at MAX_VIOLATION.
 */
package garravo.xnohacks.checks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import garravo.xnohacks.alerts.Alert;
import garravo.xnohacks.core.xDetect;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class TimerModifications implements Listener {
	
	
	//Scheduler that checks the click count one second after a click
	
	
	HashSet<String> hasClicked = new HashSet<String>();
	
	//Clicks per second
	public static Map<String, Integer> cps = new HashMap<String, Integer>();
	
	//Violations
	Map<String, Integer> violation = new HashMap<String, Integer>();
	
	/**
	 * Inclusive lower bound of the count that raises an alert.
	 */
	final int ALERT_LEVEL = 20;
	
	/**
	 * Counts at or above this value alert and can lead to an autoban.
	 */
	final int MAX = 50;
	
	/**
	 * Violations from both bands share one map, so lower-band alerts also bring a player closer to
	 * this limit, which is checked only in the upper band.
	 */
	final int MAX_VIOLATION = 15;
	
	
	/**
	 * Counts interactions per player and alerts when the count gets too high
	 * 
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onInteract(PlayerInteractEvent e) {
		
		
		if (e.isCancelled()) return;
		
		
		if (e.getAction() == null) return;

		
		final Player p = e.getPlayer();
		
		//Player tracking
		if (!cps.containsKey(e.getPlayer().getName())) {
			// A first interaction stores 1, and the step below raises it to 2.
			cps.put(p.getName(), 1);
		}
		
		if (cps.containsKey(p.getName())) {
			
			cps.put(p.getName(), cps.get(p.getName()) + 1);
		}
		
		
		hasClicked.add(p.getName());
		
		// Each interaction schedules its own task, so 30 interactions give 30 checks one second
		// later, each reading the count at that moment.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("xDetect"), new Runnable() {
			

			public void run() {
				
				if (hasClicked.contains(p.getName())) return;
				
				//If not tracking anything
				if (!cps.containsKey(p.getName())) return;
				
				if (xDetect.autoban.contains(p.getName())) return;
				
					//The following will alert always if suspected
					if (cps.get(p.getName()) >= ALERT_LEVEL && cps.get(p.getName()) < MAX) {
						
						if (!violation.containsKey(p.getName())) {
							violation.put(p.getName(), 0);
						}
						
						violation.put(p.getName(), violation.get(p.getName()) + 1);
						double percent = 100 * cps.get(p.getName());

						
						new Alert(p, "timer modifications", percent + "%", violation.get(p.getName()));
								
						
					} else if (cps.get(p.getName()) >= MAX) {
						
						if (!violation.containsKey(p.getName())) {
							violation.put(p.getName(), 0);
						}
						
						violation.put(p.getName(), violation.get(p.getName()) + 1);
						double percent = 100 * cps.get(p.getName());

						
						new Alert(p, "timer modifications", percent + "%", violation.get(p.getName()));
								
						if (violation.get(p.getName()) >= MAX_VIOLATION) xDetect.autoban(p, 30);
						
					}
				
				
			}
			
		}, 20L);
		
		
		
		
		
		hasClicked.remove(p.getName());

		
		
		
		
		
		
	}
	
	
	
}
