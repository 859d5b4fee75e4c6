// Stand-in for the server API's Block: a block of a type at a location; a chest holds an inventory.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Block {
	private final Material type;
	private final Location location;
	private final BlockState state;

	public Block(Material type, Location location) {
		this.type = type;
		this.location = location;
		this.state = type == Material.CHEST || type == Material.TRAPPED_CHEST ? new Chest(new Inventory(27)) : new BlockState();
	}

	public Material getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Same object each call; Bukkit returns a fresh snapshot.
	 */
	public BlockState getState() {
		return state;
	}
}
