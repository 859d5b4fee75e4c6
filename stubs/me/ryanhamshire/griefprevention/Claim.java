// Stand-in for GriefPrevention's Claim: a rectangle of a world, its owner and the players trusted with its containers.
package me.ryanhamshire.griefprevention;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Claim {
	private final String world;
	private final int minX, minZ, maxX, maxZ;
	private final String owner;
	private final List<String> containerTrusted;

	public Claim(String world, int x1, int z1, int x2, int z2, String owner, String... containerTrusted) {
		this.world = world;
		minX = Math.min(x1, x2);
		maxX = Math.max(x1, x2);
		minZ = Math.min(z1, z2);
		maxZ = Math.max(z1, z2);
		this.owner = owner;
		this.containerTrusted = Arrays.asList(containerTrusted);
	}

	boolean contains(Location location) {
		return world.equals(location.getWorld()) && location.getX() >= minX && location.getX() < maxX + 1
				&& location.getZ() >= minZ && location.getZ() < maxZ + 1;
	}

	// null when the player may use the claim's containers, else the reason
	public String allowContainers(Player player) {
		if (player.getName().equals(owner) || containerTrusted.contains(player.getName())) {
			return null;
		}
		return "That belongs to " + owner + ".";
	}
}
