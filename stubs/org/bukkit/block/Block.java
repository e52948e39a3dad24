// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	private final int x, y, z;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getRelative(BlockFace face) {
		return new Block(x, y + face.getModY(), z);
	}

	// The world is flat: stone below y 64, air above
	public Material getType() {
		return y < 64 ? Material.STONE : Material.AIR;
	}
}
