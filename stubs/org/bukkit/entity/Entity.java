// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private final int id;
	private Location location;

	public Entity(int id, Location location) {
		this.id = id;
		this.location = location;
	}

	public int getEntityId() {
		return id;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location location) {
		this.location = location;
	}
}
