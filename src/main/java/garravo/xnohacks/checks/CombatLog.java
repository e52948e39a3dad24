/*
 * Tags both players in a player-on-player hit as in combat with a counter of 30, which the task
 * from run lowers by one every 20 ticks. Quitting with a counter above 0 fires a CombatLogEvent.
 * onCombatLog handles it by storing a ban expiry 30 minutes ahead in tempBan, and onLogin refuses
 * that player until the expiry passes.
 */
package garravo.xnohacks.checks;

import java.util.HashMap;
import java.util.Map;

import garravo.xnohacks.core.Core;
import garravo.xnohacks.core.xDetect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CombatLog implements Listener {
	
	//Get temp bans
	public static Map<String, Long> tempBan = new HashMap<String, Long>();
	
	//What players are in combat and for how long?
	public static Map<String, Integer> inCombat = new HashMap<String, Integer>();
	
	@EventHandler
	public void onCombatLog(CombatLogEvent e) {
		
		final Player p = e.getPlayer();
		
		//Ban temporarily
		tempBan.put(p.getName(), System.currentTimeMillis() + 1800000);
		
		//Alert
		
		for (Player pl : Bukkit.getOnlinePlayers()) {
			if (xDetect.alerts.contains(pl.getName())) {
				pl.sendMessage(ChatColor.GRAY + "[" + ChatColor.RED + "!" + ChatColor.GRAY + "] " + ChatColor.RESET + p.getDisplayName() + ChatColor.RED + " just combat logged.");			
			}
		}
		

		
	}
	
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		
		Player p = e.getPlayer();
		
		if (!tempBan.containsKey(p.getName())) return;
		
		long expire = tempBan.get(p.getName());
		
		// Both sides are compared in whole seconds. For example, an expiry 1,800,000 ms ahead
		// gives 1800 seconds in the kick message.
		if (expire / 1000L > (System.currentTimeMillis() / 1000L)) {
			
			//Kick with time remaining
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "\u00a7cYou have been temporarily banned for combat logging. \n" +
										   "Time remaining: " + ((expire / 1000L) - (System.currentTimeMillis() / 1000L)) + " seconds.");

		}
		
		
	}
	
	
	@EventHandler
	public void onDmg(EntityDamageByEntityEvent e) {
		
		if (e.isCancelled()) return;
		
		if (!(e.getEntity() instanceof Player)) return;
		if (!(e.getDamager() instanceof Player)) return;
		final Player p = (Player) e.getDamager();
		final Player hit = (Player) e.getEntity();
		
		//Both players enter combat for 30 seconds unless they are already in it
		
		addToCombat(p);
		addToCombat(hit);
		
	}
	
	
	/**
	 * A counter of 0 that run has not yet removed counts as out of combat, so only a positive
	 * counter fires the combat-log event.
	 */
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		
		//If not in combat return
		if (!inCombat.containsKey(e.getPlayer().getName())) return;
		//If not in combat return
		if (inCombat.get(e.getPlayer().getName()) <= 0) return;
		
		//If it hasn't returned it means they are in combat
		Bukkit.getPluginManager().callEvent(new CombatLogEvent(e.getPlayer()));
			
		
	}
	
	
	
	/**
	 * Sets 30 and warns the player only when they have no entry or it has reached 0, so a hit
	 * during running combat does not restart the countdown.
	 */
	public static void addToCombat(final Player p) {
		
		if (inCombat.containsKey(p.getName())) {
			
			if (inCombat.get(p.getName()) <= 0) {
				
				inCombat.put(p.getName(), 30);
				
				p.sendMessage(ChatColor.GRAY + "You are now in combat.  Do not logout.");
				
			}
			
		} 
		
		if (!inCombat.containsKey(p.getName())) {
			
			inCombat.put(p.getName(), 30);
			p.sendMessage(ChatColor.GRAY + "You are now in combat.  Do not logout.");
			
		}
		
	}

	/**
	 * Counters fall only while this task runs. It runs asynchronously, waits 100 ticks, then fires
	 * every 20 ticks. A counter of 30 reaches 0 after 30 runs, and the entry is removed with a
	 * message on the next run.
	 */
	public static void run() {
		
		//Minus 1 every second for combat log catcher
		Bukkit.getScheduler().runTaskTimerAsynchronously(Core.getPlugin(), new Runnable() {

			@Override
			public void run() {
				
				//for every player online, get their value and subtract 1
				for (Player p : Bukkit.getOnlinePlayers()) {
					
					if (inCombat.containsKey(p.getName())) {
						
						if (inCombat.get(p.getName()) > 0)
							inCombat.put(p.getName(), inCombat.get(p.getName()) - 1);
						else if (inCombat.get(p.getName()) <= 0) {
							
							p.sendMessage(ChatColor.GRAY + "You are no longer in combat.");
							
							inCombat.remove(p.getName());
								
						}
					}
					
				}
				
			}
		}, 100L, 20L);
	}
	
	
	
	
	
	
	
	
	
}
