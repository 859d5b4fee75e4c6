// Stand-in for the server API's Location: a point in a world, the world known by its name.
package org.bukkit;

public class Location {
	private final String world;
	private final double x, z;

	/**
	 * y is dropped, unlike Bukkit's Location.
	 */
	public Location(String world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public String getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getZ() {
		return z;
	}
}
