/*
 * Cancels and zeroes any hit where a player damages a player with the same name. Each one is
 * counted in violation, and staff are alerted with the total.
 */
package garravo.xnohacks.checks;

import java.util.HashMap;
import java.util.Map;

import garravo.xnohacks.alerts.Alert;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class SelfHit implements Listener {
	
	/**
	 * Not static, so the counts belong to this listener instance.
	 */
	private Map<String, Integer> violation = new HashMap<String, Integer>();

	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		
		
		if (e.isCancelled()) return;
		if (!(e.getEntity() instanceof Player)) return;
		if (!(e.getDamager() instanceof Player)) return;
		
		
		Player hit = (Player) e.getEntity();
		Player p = (Player) e.getDamager();
		
		if (hit.getName().equals(p.getName())) {
			
			e.setCancelled(true);
			e.setDamage(0.0);
			
			if (!violation.containsKey(p.getName())) {
				
				violation.put(p.getName(), 1);
				
			} else {
				
				violation.put(p.getName(), violation.get(p.getName()) + 1);
				
			}
			
			new Alert(p, "self hit", violation.get(p.getName()));
			
		}
		
		
		
		
	}
	
	
}
