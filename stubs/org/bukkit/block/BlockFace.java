// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.block;

public enum BlockFace {

	DOWN(-1);

	private final int modY;

	BlockFace(int modY) {
		this.modY = modY;
	}

	public int getModY() {
		return modY;
	}
}
