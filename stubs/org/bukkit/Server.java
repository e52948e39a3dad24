// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final PrintStream out;
	protected final Logger logger = Logger.getAnonymousLogger();
	protected final PluginManager pluginManager = new PluginManager();
	protected final BukkitScheduler scheduler = new BukkitScheduler();
	protected final World world = new World("world");
	protected final List<Player> players = new ArrayList<Player>();
	protected final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();

	public Server(PrintStream out) {
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord r) {
				print("[" + r.getLevel() + "] " + r.getMessage());
				if (r.getThrown() != null) r.getThrown().printStackTrace(out);
			}
			public void flush() {}
			public void close() {}
		});
		Bukkit.setServer(this);
	}

	// What people on the server would see, colour codes stripped
	public void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	/**
	 * Matches only the whole name, ignoring case; CraftBukkit's getPlayer also accepts a prefix of
	 * an online name, which this stub does not.
	 */
	public Player getPlayer(String name) {
		for (Player p : players) if (p.getName().equalsIgnoreCase(name)) return p;
		return null;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	// Permissions granted by name, kept across logins as a permissions plug-in keeps them
	public Set<String> getPermissions(String name) {
		if (!permissions.containsKey(name)) permissions.put(name, new HashSet<String>());
		return permissions.get(name);
	}

	// A quit, or a kick when there is a reason
	public void disconnect(Player p, String reason) {
		if (!players.contains(p)) return;
		print(p.getName() + (reason == null ? " left the game." : " was kicked: " + reason));
		// A kick here fires only PlayerQuitEvent; CraftBukkit first fires PlayerKickEvent, which
		// this stub never does.
		pluginManager.callEvent(new PlayerQuitEvent(p));
		players.remove(p);
	}
}
