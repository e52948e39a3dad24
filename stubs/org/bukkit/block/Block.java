// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	// The height is all a flat world needs
	private final int y;

	public Block(int y) {
		this.y = y;
	}

	public Block getRelative(BlockFace face) {
		return new Block(y + face.getModY());
	}

	// The world is flat: stone below y 64, air above
	public Material getType() {
		return y < 64 ? Material.STONE : Material.AIR;
	}
}
