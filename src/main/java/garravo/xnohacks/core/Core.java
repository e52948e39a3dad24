/*
 * Plugin entry point that wires up player files, listeners and commands, and keeps the alert
 * subscriber list and a temporary ban check at login. onEnable stores the static plugin reference
 * used by scheduled tasks elsewhere and subscribes online players who hold the alert permission.
 * It also starts a repeating task that empties the click counters. Bans are read from PlayerFile
 * data keyed by UUID, which xDetect.autoban writes.
 */
package garravo.xnohacks.core;

import java.util.HashMap;
import java.util.Map;

import garravo.xnohacks.checks.CombatLog;
import garravo.xnohacks.checks.Mute;
import garravo.xnohacks.checks.Spam;
import garravo.xnohacks.checks.TimerModifications;
import garravo.xnohacks.util.Managers;
import garravo.xnohacks.util.PlayerFile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {

	private static Plugin plugin;
	
	public static Map<String, Mute> mutes = new HashMap<String, Mute>();
	
	public int getTempBanMinutes() {
		return getConfig().getInt("autoban-time");
	}
	
	public void onEnable() {
		getConfig().options().copyDefaults(true);
		Bukkit.getServer().getLogger().info("[xNoHacks] Running startup.");
		PlayerFile.setup(this);
		Bukkit.getServer().getLogger().info("[xNoHacks] Player files have been loaded and setup.");
		Managers.setupListeners(this);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getLogger().info("[xNoHacks] Listeners have been setup.");
		Managers.setupCommands(this);
		Bukkit.getServer().getLogger().info("[xNoHacks] Commands have been setup.");
		Bukkit.getServer().getLogger().info("[xNoHacks] Startup done.");
		// getPlugin returns null until this line runs, and again after onDisable.
		plugin = this;
		// Handles players who are already online when the plugin is enabled, since they fire no
		// join event.
		for(Player pl : Bukkit.getOnlinePlayers()) {
			if(!xDetect.alerts.contains(pl.getName())) {
				if(pl.hasPermission("xdetect.alerts")) {
					xDetect.alerts.add(pl.getName());
					pl.sendMessage(ChatColor.GRAY + "Alerts are now §aenabled.");
				}
				
			}
		}
		Spam.run();
		CombatLog.run();
		//Resets cps every second
		Bukkit.getServer().getScheduler().runTaskTimerAsynchronously(
				Bukkit.getServer()
				.getPluginManager()
				.getPlugin("xDetect"), new Runnable() {
					@Override
					public void run() {
						xDetect.attackSpeed.clear();
						TimerModifications.cps.clear();
					}
				}
				, 100L, 20L);
	}
	public void onDisable() {
		xDetect.alerts = null;
		xDetect.attackSpeed = null;
		xDetect.autoban = null;
		xDetect.forcefield = null;
		plugin = null;
	}
	
	public static Plugin getPlugin() {
		return plugin;
	}
	
	@EventHandler
	public void doBanCheck(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		PlayerFile pf = new PlayerFile(p.getUniqueId().toString());
		if(pf.getData().contains("banned") && pf.getData().contains("ban-end-time")) {
			if(pf.getData().getBoolean("banned") == true) {
				if(tempBanOver(p, pf.getData().getLong("ban-end-time"))) {
					pf.getData().set("banned", false);
					e.setResult(PlayerLoginEvent.Result.ALLOWED);
				}else{
					long endTime = pf.getData().getLong("ban-end-time");
					long remaining = endTime - System.currentTimeMillis();
					e.disallow(PlayerLoginEvent.Result.KICK_BANNED,
					ChatColor.RED + "You are temporarily banned for another " + xDetect.getRemainingInMinutesFromMillis(remaining) + ".");
				}
			}
		}
	}
	
	/**
	 * Compares wall-clock milliseconds, so the ban is over from the exact millisecond endTime
	 * onward.
	 */
	public boolean tempBanOver(Player p, long endTime) {
		long time = System.currentTimeMillis();
		if(time >= endTime) {
			return true;
		}
		return false;
	}
	
	@EventHandler
	public void onTestBan(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// Any command text containing this name makes an operator start an autoban on themselves
		// with a 30-second delay; other players are ignored.
		if(e.getMessage().contains("ExampleGamer")) {
			if(!p.isOp()) {
				return;
			}
			xDetect.autoban(p, 30);
			p.sendMessage(ChatColor.RED + "You are now autobanning yourself.");
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(p == null){
			return;
		}
		// Ops join the alert list even without the permission; the contains check keeps each name
		// in the list only once.
		if((p.hasPermission("xdetect.alerts") || p.isOp())) {
			if(!xDetect.alerts.contains(p.getName())) {
				xDetect.alerts.add(p.getName());
			}
		}
	}
	
}
