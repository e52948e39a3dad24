// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Bat extends Entity {

	private final Set<PotionEffectType> effects = new HashSet<PotionEffectType>();
	private boolean canPickupItems = true;
	private double maxHealth = 6, health = 6;

	public Bat(int id, Location location) {
		super(id, location);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.contains(type);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect.getType());
	}

	public void setCanPickupItems(boolean pickup) {
		canPickupItems = pickup;
	}

	public void setMaxHealth(double health) {
		maxHealth = health;
	}

	public void setHealth(double health) {
		this.health = health;
	}
}
