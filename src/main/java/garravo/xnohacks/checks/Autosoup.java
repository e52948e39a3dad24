/*
 * Flags a player who damages another player while their own inventory has viewers. The hit is
 * counted in violation, staff are alerted and the inventory is closed.
 */
package garravo.xnohacks.checks;

import java.util.HashMap;
import java.util.Map;

import garravo.xnohacks.alerts.Alert;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Autosoup implements Listener {
	
	public static Map<String, Integer> violation = new HashMap<String, Integer>();
	
	
	/**
	 * True when at least one entity is viewing the player's inventory.
	 */
	public boolean inventoryOpen(Player p) {
		
		if (p.getInventory().getViewers().size() > 0) {
			return true;
		}
		
		return false;
		
	}
	
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		
		
		if (!(e.getEntity() instanceof Player)) return;
		if (!(e.getDamager() instanceof Player)) return;
		
		Player p = (Player) e.getDamager();
		
		
		if (inventoryOpen(p)) {
			
			// The first offence stores 1 and later ones add one, so the alert shows the running
			// total.
			if (!violation.containsKey(p.getName())) {
				violation.put(p.getName(), 1);
			} else {
				violation.put(p.getName(), violation.get(p.getName()) + 1);
			}
			
			new Alert(p, "autosoup_open_inventory", violation.get(p.getName()));
			
			p.closeInventory();
		}
		
	}
	
	
	
	
	
}
