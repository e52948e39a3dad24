package garravo.xnohacks.alerts;

import garravo.xnohacks.core.xDetect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Alert {

	public Alert(Player p, String alert, String violationMain, float fAngle) {
		
		
		for (Player players : Bukkit.getOnlinePlayers()) {
			if (xDetect.alerts.contains(players.getName())) {
				players.sendMessage(ChatColor.GRAY + "[" + ChatColor.RED + "!" + ChatColor.GRAY + "]" + ChatColor.RESET + " " + p.getDisplayName() + ChatColor.GRAY + " (" + fAngle + ") " + ChatColor.GRAY + "might be using " + ChatColor.RED + alert + ChatColor.GRAY + " [" + violationMain + "]");
			}
		}
		
	}
	
	
	public Alert(Player p, String alert, Integer integer) {
		
		
		for (Player players : Bukkit.getOnlinePlayers()) {
			if (xDetect.alerts.contains(players.getName())) {
				players.sendMessage(ChatColor.GRAY + "[" + ChatColor.RED + "!" + ChatColor.GRAY + "]" + ChatColor.RESET + " " + p.getDisplayName() + ChatColor.GRAY + " " + ChatColor.GRAY + "might be using " + ChatColor.RED + alert + ChatColor.GRAY + " [" + integer + "]");
			}
		}
		
	}
	
	
}
