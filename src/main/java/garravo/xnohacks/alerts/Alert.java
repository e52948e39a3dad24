/*
 * Broadcasts a suspected-cheat notice to every online player whose name is in xDetect.alerts.
 * Building an Alert sends the message at once, and the object keeps no state.
 */
package garravo.xnohacks.alerts;

import garravo.xnohacks.core.xDetect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Alert {

	/**
	 * The float violation level appears in parentheses after the suspect's name, and the detail
	 * goes in brackets at the end.
	 */
	public Alert(Player p, String alert, String detail, float violation) {
		
		
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (xDetect.alerts.contains(player.getName())) {
				player.sendMessage(ChatColor.GRAY + "[" + ChatColor.RED + "!" + ChatColor.GRAY + "]" + ChatColor.RESET + " " + p.getDisplayName() + ChatColor.GRAY + " (" + violation + ") " + ChatColor.GRAY + "might be using " + ChatColor.RED + alert + ChatColor.GRAY + " [" + detail + "]");
			}
		}
		
	}
	
	
	/**
	 * This form has no detail text, and the integer violation count takes the trailing brackets
	 * instead.
	 */
	public Alert(Player p, String alert, Integer violation) {
		
		
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (xDetect.alerts.contains(player.getName())) {
				player.sendMessage(ChatColor.GRAY + "[" + ChatColor.RED + "!" + ChatColor.GRAY + "]" + ChatColor.RESET + " " + p.getDisplayName() + ChatColor.GRAY + " " + ChatColor.GRAY + "might be using " + ChatColor.RED + alert + ChatColor.GRAY + " [" + violation + "]");
			}
		}
		
	}
	
	
}
