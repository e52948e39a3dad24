// Stand-in for the CraftBukkit server (see README), not the real one: only what xDetect calls.
package net.minecraft.server.v1_7_R2;

public class EntityPlayer {

	public int ping;
	public PlayerConnection playerConnection = new PlayerConnection(this);
}
