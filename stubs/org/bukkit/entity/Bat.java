// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Bat extends Entity {

	private final Set<PotionEffectType> effects = new HashSet<PotionEffectType>();

	public Bat(Location location) {
		super(location);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.contains(type);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect.getType());
	}

	// Nothing here reads these back
	public void setCanPickupItems(boolean pickup) {
	}

	public void setMaxHealth(double health) {
	}

	public void setHealth(double health) {
	}
}
