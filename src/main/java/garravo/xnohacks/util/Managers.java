/*
 * Wires the plug-in into Bukkit. setupListeners registers one new instance of each of seven check
 * classes with the server's plugin manager, and setupCommands sets the executors for the insight,
 * testff, testfly and cancel commands.
 */
package garravo.xnohacks.util;

import garravo.xnohacks.checks.AttackSpeed;
import garravo.xnohacks.checks.Autosoup;
import garravo.xnohacks.checks.CombatLog;
import garravo.xnohacks.checks.Forcefield;
import garravo.xnohacks.checks.SelfHit;
import garravo.xnohacks.checks.Spam;
import garravo.xnohacks.checks.TimerModifications;
import garravo.xnohacks.commands.Cancel;
import garravo.xnohacks.commands.Insight;
import garravo.xnohacks.commands.TestFF;
import garravo.xnohacks.commands.TestFly;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Managers {
	
	public static void setupListeners(JavaPlugin plugin) {
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new AttackSpeed(), plugin);
		pm.registerEvents(new Autosoup(), plugin);
		pm.registerEvents(new CombatLog(), plugin);
		pm.registerEvents(new Forcefield(), plugin);
		pm.registerEvents(new SelfHit(), plugin);
		pm.registerEvents(new Spam(), plugin);
		pm.registerEvents(new TimerModifications(), plugin);
	}
	
	public static void setupCommands(JavaPlugin plugin) {
		// getCommand gives null for a name that plugin.yml does not declare, so each of these four
		// names must be listed there or this line fails with a NullPointerException.
		plugin.getCommand("insight").setExecutor(new Insight());
		plugin.getCommand("testff").setExecutor(new TestFF());
		plugin.getCommand("testfly").setExecutor(new TestFly());
		plugin.getCommand("cancel").setExecutor(new Cancel());
	}
	
}
