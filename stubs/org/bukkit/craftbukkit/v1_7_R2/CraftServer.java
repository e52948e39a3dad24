// Stand-in for the CraftBukkit server (see README), not the real one: it loads xDetect from plugin.yml,
// as CraftBukkit does, and plays console lines as the actions of players on it.
package org.bukkit.craftbukkit.v1_7_R2;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R2.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer extends Server {

	private final File pluginsFolder;
	private JavaPlugin plugin;

	// The server console: it holds every permission
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[CONSOLE] " + message);
		}
		public boolean hasPermission(String permission) {
			return true;
		}
		public String getName() {
			return "CONSOLE";
		}
	};

	public CraftServer(File pluginsFolder, PrintStream out) {
		super(out);
		this.pluginsFolder = pluginsFolder;
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("plugins"), System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			try {
				server.line(line);
			} catch (Exception e) {
				server.print("Could not do '" + line + "': " + e);
			}
		}
		server.stop();
	}

	// Creates the main class that plugin.yml names, registers it by its name, and enables it
	public void start() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) command, new Command());
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(new File(pluginsFolder, name));
		pluginManager.addPlugin(name, plugin);
		logger.info("Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
	}

	public void stop() {
		logger.info("Disabling the plug-in");
		plugin.onDisable();
	}

	// One console line, one action (see README)
	public void line(String line) throws InterruptedException {
		String[] a = line.trim().split(" +");
		Player p = a.length > 1 ? getPlayer(a[1]) : null;
		switch (a[0]) {
		case "join": join(a[1], a.length > 2 && a[2].equals("op")); break;
		case "quit": disconnect(p, null); break;
		case "perm": getPermissions(a[1]).add(a[2]); break;
		case "chat": chat(p, line.trim().split(" +", 3)[2]); break;
		case "cmd": command(p, line.trim().split(" +", 3)[2]); break;
		case "console": command(console, line.trim().split(" +", 2)[1]); break;
		case "hit":
			Entity target = a[2].matches("\\d+") ? world.getEntities().get(Integer.parseInt(a[2]) - 1) : getPlayer(a[2]);
			// Only the damage event is fired; nothing is applied afterwards, whereas on
			// CraftBukkit an uncancelled hit deals its damage.
			pluginManager.callEvent(new EntityDamageByEntityEvent(p, target, 1));
			break;
		case "click": pluginManager.callEvent(new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR)); break;
		case "open": p.openInventory(p.getInventory()); break;
		case "move": p.teleport(location(a, 2, a.length > 6 ? a[5] : "0", a.length > 6 ? a[6] : "0")); break;
		case "spawn":
			Entity e = world.spawnEntity(location(a, 2, "0", "0"), EntityType.valueOf(a[1].toUpperCase()));
			if (a.length > 5) ((Zombie) e).setCustomName(line.trim().split(" +", 6)[5]);
			break;
		case "ping": ((CraftPlayer) p).getHandle().ping = Integer.parseInt(a[2]); break;
		case "fly": p.setAllowFlight(true); break;
		case "gamemode": p.setGameMode(GameMode.valueOf(a[2].toUpperCase())); break;
		case "wait": scheduler.tick(Integer.parseInt(a[1])); break;
		default: print("Unknown line: " + line);
		}
	}

	private Location location(String[] a, int i, String yaw, String pitch) {
		return new Location(world, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]), Float.parseFloat(yaw), Float.parseFloat(pitch));
	}

	private void join(String name, boolean op) {
		CraftPlayer p = new CraftPlayer(name, op, getPermissions(name), new Location(world, 0.5, 64, 0.5, 0, 0));
		PlayerLoginEvent login = new PlayerLoginEvent(p);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(name + " could not join: " + login.getKickMessage());
			return;
		}
		players.add(p);
		print(name + " joined the game.");
		pluginManager.callEvent(new PlayerJoinEvent(p));
	}

	private void chat(Player p, String message) {
		// The chat event is fired on the calling thread; CraftBukkit fires AsyncPlayerChatEvent
		// for player chat off the main thread.
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, message);
		pluginManager.callEvent(e);
		if (!e.isCancelled()) print(String.format(e.getFormat(), p.getDisplayName(), e.getMessage()));
	}

	// As if the player, or the console, typed /line
	private void command(CommandSender p, String line) {
		// Cancelling or rewriting this event changes nothing here; on CraftBukkit a cancelled
		// preprocess event stops the command, and the message the event ends with is the one that
		// runs.
		if (p instanceof Player) pluginManager.callEvent(new PlayerCommandPreprocessEvent((Player) p, "/" + line));
		String[] args = line.split(" +");
		Command command = commands.get(args[0].toLowerCase());
		if (command == null || command.getExecutor() == null) {
			p.sendMessage("Unknown command.");
			return;
		}
		try {
			// The returned boolean is ignored; CraftBukkit sends the command's usage from
			// plugin.yml when onCommand returns false.
			command.getExecutor().onCommand(p, command, args[0], Arrays.copyOfRange(args, 1, args.length));
		} catch (RuntimeException e) {
			p.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			logger.log(Level.SEVERE, "Exception executing command " + args[0], e);
		}
	}
}
