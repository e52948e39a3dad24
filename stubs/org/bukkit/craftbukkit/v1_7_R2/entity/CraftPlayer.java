// Stand-in for the CraftBukkit server (see README), not the real one: only what xDetect calls.
package org.bukkit.craftbukkit.v1_7_R2.entity;

import java.util.Set;

import net.minecraft.server.v1_7_R2.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer();

	public CraftPlayer(String name, boolean op, Set<String> permissions, Location location) {
		super(name, op, permissions, location);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
