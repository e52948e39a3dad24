// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.util;

public class Vector {

	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector subtract(Vector v) {
		x -= v.x;
		y -= v.y;
		z -= v.z;
		return this;
	}

	// The angle between the two, in radians
	public float angle(Vector v) {
		double cos = (x * v.x + y * v.y + z * v.z) / (length() * v.length());
		return (float) Math.acos(cos);
	}

	private double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}
}
