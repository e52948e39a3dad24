// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends Entity implements CommandSender {

	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory open;
	private boolean allowFlight;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, boolean op, Set<String> permissions, Location location) {
		super(location);
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	// The same name always has the same UUID, as on an offline-mode server
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// An op holds every permission in this stub, while Bukkit gives an op only the permissions
		// whose default allows ops.
		return op || permissions.contains(permission);
	}

	public boolean isOp() {
		return op;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inv) {
		closeInventory();
		open = inv;
		inv.getViewers().add(this);
		Bukkit.getServer().print(name + " opens " + inv);
	}

	public void closeInventory() {
		if (open != null) open.getViewers().remove(this);
		open = null;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	/**
	 * Only the mode changes in this stub, while a Bukkit server also resets whether the player may
	 * fly when the game mode switches.
	 */
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().disconnect(this, message);
	}
}
