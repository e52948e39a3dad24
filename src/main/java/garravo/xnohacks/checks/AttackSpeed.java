/*
 * Counts player-on-player hits per attacker in xDetect.attackSpeed and keeps the highest count in
 * xDetect.peakCPS. It raises autoclicker alerts once the count passes a threshold that depends on
 * ping. Violations live in the public static violation map, and players already in xDetect.autoban
 * are skipped.
 */
package garravo.xnohacks.checks;

import java.util.HashMap;
import java.util.Map;

import garravo.xnohacks.alerts.Alert;
import garravo.xnohacks.core.xDetect;

import org.bukkit.craftbukkit.v1_7_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Simple autoclicker/ attack speed detection by counting attacks
 * 
 * IF ping > 300 && >= 35 cps, AUTOCLICKER (MAX)
 * IF ping <= 300 && >= 20 cps, AUTOCLICKER
 * 
 */

public class AttackSpeed implements Listener {

	/**
	 * Per-player autoclicker violation count, keyed by player name; it starts at 0 on the player's
	 * first hit.
	 */
	public static Map<String, Integer> violation = new HashMap<String, Integer>();
	
	
	@EventHandler
	public void onAttackSpeed(EntityDamageByEntityEvent e) {
		
		if (!(e.getEntity() instanceof Player)) return;
		if (!(e.getDamager() instanceof Player)) return;
		
		if (e.isCancelled()) return;
		
		final Player dmger = (Player) e.getDamager();
		
		if (xDetect.autoban.contains(dmger.getName())) return;
		
		// A new attacker starts at 1 and is raised to 2 by the increment below, so the first
		// recorded hit reads as 2.
		if (!xDetect.attackSpeed.containsKey(dmger.getName())) {
			xDetect.attackSpeed.put(dmger.getName(), 1);
		}
		
		if (!violation.containsKey(dmger.getName())) {
			violation.put(dmger.getName(), 0);
		}
		
		if (!xDetect.peakCPS.containsKey(dmger.getName())) {
			xDetect.peakCPS.put(dmger.getName(), 0);
		}
		
		
		xDetect.attackSpeed.put(dmger.getName(), xDetect.attackSpeed.get(dmger.getName())+1);
		
		if (xDetect.peakCPS.get(dmger.getName()) < xDetect.attackSpeed.get(dmger.getName())) {
			xDetect.peakCPS.put(dmger.getName(), xDetect.attackSpeed.get(dmger.getName()));
		}
		
		// Ping is read through the CraftBukkit handle, so this cast needs the server to be running
		// CraftBukkit.
		CraftPlayer pl = (CraftPlayer) dmger;
		
		if (pl.getHandle().playerConnection.player.ping > 300) {
			
			if (xDetect.attackSpeed.get(dmger.getName()) >= 35) {
				
				violation.put(dmger.getName(), violation.get(dmger.getName()) + 1);
				
				int viol = violation.get(dmger.getName());
			
				// High-ping players alert on the first violation and on every even one: 1, 2, 4
				// and 6 alert, while 3, 5 and 7 return early. This branch never autobans.
				if (!(viol % 2 == 0) && !(viol == 1)) return;
				
				new Alert(dmger, "an autoclicker", xDetect.attackSpeed.get(dmger.getName()) + " max cps", violation.get(dmger.getName()));
				
			}
			
		} else {
			
			if (xDetect.attackSpeed.get(dmger.getName()) >= 20) {
				
				violation.put(dmger.getName(), violation.get(dmger.getName()) + 1);
				
				int viol = violation.get(dmger.getName());
			
				// Lower-ping players alert at violations 1, 5, 10, 15 and so on. They reach the
				// autoban after 25 qualifying hits.
				if (viol % 5 == 0 || viol == 1) {
					new Alert(dmger, "an autoclicker", xDetect.attackSpeed.get(dmger.getName()) + " max cps", violation.get(dmger.getName()));
				}
				
				if (violation.get(dmger.getName()) >= 25) xDetect.autoban(dmger, 30);
				
			}
			
		}
		
	}

}
