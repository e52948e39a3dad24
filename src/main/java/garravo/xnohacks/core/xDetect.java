/*
 * Holds the shared static detection state, keyed by player name, together with helpers that
 * broadcast alerts, schedule automatic bans and format remaining time. Checks and commands read
 * and write these lists and maps directly. Alerts go to whoever is in the alerts list. autoban
 * queues a name, waits, and then writes ban fields to the player's file, which Core's login check
 * enforces.
 */
package garravo.xnohacks.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import garravo.xnohacks.util.PlayerFile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class xDetect extends Core {
	
	public static List<String> autoban = new ArrayList<String>();
	
	public static Map<String, Integer> forcefield = new HashMap<String, Integer>();
	public static Map<String, Integer> attackSpeed = new HashMap<String, Integer>();
	public static Map<String, Integer> peakCPS = new HashMap<String, Integer>();
	
	public static List<String> alerts = new ArrayList<String>();
	
	/**
	 * The three alert overloads differ only in the number type printed as the violation value.
	 */
	public static void alert(Player p, String alert, int violation) {
		for(Player pl : Bukkit.getOnlinePlayers()) {
			if(alerts.contains(pl.getName())) {
				pl.sendMessage("§7[§c!§7] §r" + p.getDisplayName() + " §7might be using §c" + alert + " §7(§f" + violation + "§7)");
			}
		}
		
		return;
	}
	public static void alert(Player p, String alert, float violation) {
		for(Player pl : Bukkit.getOnlinePlayers()) {
			if(alerts.contains(pl.getName())) {
				pl.sendMessage("§7[§c!§7] §r" + p.getDisplayName() + " §7might be using §c" + alert + " §7(§f" + violation + "§7)");
			}
		}
		
		return;
	}
	public static void alert(Player p, String alert, double violation) {
		for(Player pl : Bukkit.getOnlinePlayers()) {
			if(alerts.contains(pl.getName())) {
				pl.sendMessage("§7[§c!§7] §r" + p.getDisplayName() + " §7might be using §c" + alert + " §7(§f" + violation + "§7)");
			}
		}
		
		return;
	}
	
	/**
	 * The warning goes to holders of the permission, not to the alert list, and only when the name
	 * is not already queued. The name is added again on every call. The delay is seconds*20 ticks,
	 * so 30 seconds is 600 ticks.
	 */
	public static void autoban(Player p, int seconds) {
		PlayerFile pf = new PlayerFile(p.getUniqueId().toString());
		if(!autoban.contains(p.getName())){
			for(Player player: Bukkit.getOnlinePlayers()) {
				if(player.hasPermission("xdetect.alerts")) {
					player.sendMessage(p.getDisplayName() + " §awill be autobanned in 30 seconds.");
					player.sendMessage(ChatColor.GREEN + "If you wish to cancel this, please type §e" + ChatColor.ITALIC + "/cancel " + p.getName());
				}
			}
		}
		autoban.add(p.getName());

		Bukkit.getServer().getScheduler().runTaskLater(Bukkit.getServer().getPluginManager().getPlugin("xDetect"), new Runnable() {
			@Override
			public void run() {
				// If the name is removed from autoban before the delay ends, the ban is skipped.
				if(!autoban.contains(p.getName())) {
					return;
				}
				pf.getData().set("banned", true);
				pf.getData().set("ban-reason", "Automatically banned");
				pf.getData().set("banned-by", "CONSOLE");
				pf.getData().set("ban-start-time", System.currentTimeMillis());
				// 1800000 ms is 30 minutes, fixed regardless of the delay passed in.
				long endTime = System.currentTimeMillis() + 1800000L;
				pf.getData().set("ban-end-time", endTime);
				pf.save();
				autoban.remove(p.getName());
				// The counters restart at zero for when the player returns.
				forcefield.put(p.getName(), 0);
				attackSpeed.put(p.getName(), 0);
				if(p.getName() != null) {
					p.kickPlayer(ChatColor.RED + "You have been automatically banned for 30 minutes.");
				
				}
				for(Player pl : Bukkit.getOnlinePlayers()) {
					if(xDetect.alerts.contains(pl.getName())) {
						pl.sendMessage("§7[§c!§7] " + p.getName() + " §7has been §cautobanned.");
					}
				}
			}
		}, seconds*20);
		return;
	}
	
	protected void kickPlayer(String message) {}
	
	/**
	 * Hours are dropped. Example: 3725 seconds gives 3725 % 3600 = 125, and 125 / 60 = 2 minutes;
	 * 3725 % 60 = 5, so the result is "2 minutes and 5 seconds".
	 */
	public static String getRemainingInMinutes(int time) {
		int minutes = ((time % 3600) / 60);
		int seconds = time % 60;
		return minutes + " minutes and " + seconds + " seconds";
	}
	
	public static long getBanTimeLeftMins(long seconds) {
		return ((seconds % 3600) / 60);
	}
	
	/**
	 * Example: 125000 ms gives 2 whole minutes and 125 - 120 = 5 seconds. Minutes are not capped
	 * at 60.
	 */
	public static String getRemainingInMinutesFromMillis(long millis) {
		return String.format("%d minutes and %d seconds",
			    TimeUnit.MILLISECONDS.toMinutes(millis),
			    TimeUnit.MILLISECONDS.toSeconds(millis) - 
			    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
			);
	}
	
}
