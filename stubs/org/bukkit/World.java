// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;

public class World {

	private final String name;
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	// Spawned entities; entity number n is at n - 1
	public List<Entity> getEntities() {
		// This returns the live list; Bukkit returns a new copy.
		return entities;
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		int id = entities.size() + 1;
		Entity e = type == EntityType.BAT ? new Bat(loc) : type == EntityType.ZOMBIE ? new Zombie(loc) : new Entity(loc);
		entities.add(e);
		Bukkit.getServer().print("Spawned " + type + " #" + id + " at " + loc);
		return e;
	}
}
