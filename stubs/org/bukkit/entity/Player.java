// Stand-in for the server API's Player: an online player with an inventory, holding its first slot.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private final Inventory inventory = new Inventory(36);

	public Player(String name, boolean op) {
		super(name, op);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack held = inventory.getContents()[0];
		return held == null ? new ItemStack(Material.AIR, 0, (short) 0) : held;
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(getName()) == this;
	}

	/**
	 * Empty here; Bukkit resends the inventory.
	 */
	public void updateInventory() {
	}
}
