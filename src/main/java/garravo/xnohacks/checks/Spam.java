/*
 * Filters chat in order. Muted players are blocked and told the seconds left on their Mute. A
 * player who speaks within 1.5 seconds of their last accepted message is blocked and warned, and
 * five warnings before the clear in run trigger xDetect.autoban.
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
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Spam implements Listener {
	
	public static Map<String, Integer> mps = new HashMap<String, Integer>();
	
	private Map<String, Long> slowedUntil = new HashMap<String, Long>();
	/**
	 * Static so that the timer in run can clear it. It counts blocked messages per player.
	 */
	private static Map<String, Integer> warnings = new HashMap<String, Integer>();
	
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		
		if (Core.mutes.containsKey(p.getName())) {
			
			Mute m = Core.mutes.get(p.getName());
			
			if (!m.isOver()) {
				
				e.setCancelled(true);
				p.sendMessage(ChatColor.RED + "You are muted for another " + m.getTimeLeft() + " seconds.");
				
				return;
				
			}
			
		} 
		
		
		 if (slowedUntil.containsKey(p.getName())) {
			 
	            // For example, a message accepted at t=0 sets the window to 1500 ms. A message at
	            // 1000 ms is blocked and counted, and one at 2000 ms is accepted and opens a new
	            // window to 3500 ms.
	            if (slowedUntil.get(p.getName()) >= System.currentTimeMillis()) {
	            	
	            	
	            	e.setMessage("");
	            	e.setFormat("");
	                e.setCancelled(true);
	   
	            	p.sendMessage(ChatColor.WHITE + "Chat has been slowed");
				
            		if (!warnings.containsKey(p.getName())) {
            		
            			warnings.put(p.getName(), 0);
            		
            		}	
            		
            		
            		warnings.put(p.getName(), warnings.get(p.getName()) + 1);
            		
            		if (warnings.get(p.getName()) >= 5) {
            			
            			xDetect.autoban(p, 30);
            			e.setCancelled(true);
            			
            		}
            		
	            	// Returning here keeps a blocked message from extending the slow window.
	            	return;
	                
	             }
	     }
		
			
		 slowedUntil.put(p.getName(), System.currentTimeMillis() + 1500);
		 
	}
	
	
	/**
	 * Clears the chat warnings periodically
	 * 
	 */
	public static void run() {
		
		Bukkit.getScheduler().runTaskTimerAsynchronously(Core.getPlugin(), new Runnable() {

			@Override
			public void run() {

				//Clear the storage every 4000 ticks
				warnings.clear();
				
			}
			
			
		}, 100L, 4000L);
		
	}
	
}
