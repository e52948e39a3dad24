// Stand-in for the CraftBukkit server (see README), not the real one: only what xDetect calls.
package net.minecraft.server.v1_7_R2;

public class PlayerConnection {

	public final EntityPlayer player;

	public PlayerConnection(EntityPlayer player) {
		this.player = player;
	}
}
