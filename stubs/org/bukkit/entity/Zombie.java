// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends Entity {

	private String customName;

	public Zombie(Location location) {
		super(location);
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}
}
