// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.potion;

public enum PotionEffectType {

	INVISIBILITY
}
