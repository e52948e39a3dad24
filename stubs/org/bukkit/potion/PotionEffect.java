// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;

	/**
	 * Duration and amplifier are dropped here, while Bukkit keeps them.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
	}

	public PotionEffectType getType() {
		return type;
	}
}
