// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.entity;

public enum EntityType {

	BAT, PLAYER, ZOMBIE
}
