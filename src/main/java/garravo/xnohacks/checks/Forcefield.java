/*
 * Runs two separate hit checks. onDamage treats any player hit on an invisible bat as forcefield,
 * counts it in xDetect.forcefield and autobans at 5. onDm alerts when the struck entity is more
 * than 177 degrees from the attacker's look direction, unless a zombie in the world named "world"
 * carries the attacker's name.
 */
package garravo.xnohacks.checks;

import garravo.xnohacks.alerts.Alert;
import garravo.xnohacks.core.xDetect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Forcefield implements Listener {
	
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		
		if (!(e.getEntity() instanceof Bat)) return;
		if (!(e.getDamager() instanceof Player)) return;
		
		Bat bat = (Bat) e.getEntity();
		Player dmger = (Player) e.getDamager();
		
		if (bat.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
			
			//Hitting an invisible bat counts as forcefield
			
			if (!xDetect.forcefield.containsKey(dmger.getName())) {
				xDetect.forcefield.put(dmger.getName(), 1);
				// On the first hit the count is stored as 1. The increment below then makes it 2,
				// and a second alert fires with that value.
				xDetect.alert(dmger, "forcefield", 1);
			} else {
				
				if (xDetect.autoban.contains(dmger.getName())) return;
				// Across the first four hits the counts go 2, 3, 4 and 5, so the fifth hit sees 5
				// and triggers the ban.
				if (xDetect.forcefield.get(dmger.getName()) >= 5) {
					xDetect.autoban(dmger, 30);
					return;
				}
				
			}
			
			
			if (!xDetect.forcefield.containsKey(dmger.getName())) {
				xDetect.forcefield.put(dmger.getName(), 1);
				
			}
			
			xDetect.forcefield.put(dmger.getName(), xDetect.forcefield.get(dmger.getName()) + 1);
			new Alert(dmger, "forcefield", "hit a bat", xDetect.forcefield.get(dmger.getName()));
			
			
			
			
			
		}
		
	}

	
	/**
	 * Forcefields - hitting entities behind the player (more than 177 degrees off the look direction)
	 * 
	 * @param e
	 */
	@EventHandler
	public void onDm(EntityDamageByEntityEvent e) {
		
		
		if (!(e.getDamager() instanceof Player)) return;
		
		Player p = (Player) e.getDamager();
		
		Entity ent = e.getEntity();
		
		
		Vector p_vec = p.getLocation().getDirection();
		
		Location locA = p.getLocation();
		Location locB = ent.getLocation();
		
		Vector ent_vec = locB.toVector().subtract(locA.toVector());
		
		// Vector.angle returns radians, from 0 to pi.
		float angle = p_vec.angle(ent_vec);
		
		boolean shouldAlert = true;
		
		
		if ((float) Math.toDegrees(angle) > 177) {
			
			for (Entity enti : Bukkit.getWorld("world").getEntities()) {
				
				if (enti instanceof Zombie) {
					
					Zombie z = (Zombie) enti;
					
					// The zombie's name, with colour codes stripped, is cut at its first
					// apostrophe and must equal the player's name, ignoring case.
					if (z.getCustomName() != null && ChatColor.stripColor(z.getCustomName().split("'")[0]).equalsIgnoreCase(p.getName())) {
						
						shouldAlert = false;
						
					}
					
				}
				
			}
			
			if (shouldAlert == true) {
				
				float fAngle = (float) Math.toDegrees(angle);
				
				new Alert(p, "forcefield", "offset head", fAngle);
				
				
			}
			
		}
		
		
	}
	
	
}
