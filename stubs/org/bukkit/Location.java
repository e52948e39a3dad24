// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {

	private final World world;
	private double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	// Yaw 0 looks along +z, yaw 90 along -x; pitch 90 looks down
	public Vector getDirection() {
		double yawR = Math.toRadians(yaw), pitchR = Math.toRadians(pitch);
		return new Vector(-Math.sin(yawR) * Math.cos(pitchR), -Math.sin(pitchR), Math.cos(yawR) * Math.cos(pitchR));
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public Block getBlock() {
		return new Block((int) Math.floor(y));
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Bukkit prints Location{world=...,x=...}; this prints only x y z.
	 */
	public String toString() {
		return x + " " + y + " " + z;
	}
}
