// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.event.block;

public enum Action {

	LEFT_CLICK_AIR
}
