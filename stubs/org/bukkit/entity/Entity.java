// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private Location location;

	public Entity(Location location) {
		this.location = location;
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
