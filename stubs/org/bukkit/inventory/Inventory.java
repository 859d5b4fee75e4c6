// Stand-in for the server API's Inventory: a fixed number of slots, empty ones null.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Iterator;

public class Inventory implements Iterable<ItemStack> {
	private final ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	// a copy of the item goes into the first empty slot
	public void addItem(ItemStack item) {
		// Unlike Bukkit, never merges into similar stacks; when full, the item is dropped
		// silently.
		int slot = Arrays.asList(slots).indexOf(null);
		if (slot >= 0) {
			slots[slot] = item.clone();
		}
	}

	// takes the item's amount out of the similar stacks, first slots first
	public void removeItem(ItemStack item) {
		int left = item.getAmount();
		for (int i = 0; i < slots.length && left > 0; i++) {
			if (slots[i] != null && slots[i].isSimilar(item)) {
				int taken = Math.min(left, slots[i].getAmount());
				left -= taken;
				slots[i].setAmount(slots[i].getAmount() - taken);
				if (slots[i].getAmount() == 0) {
					slots[i] = null;
				}
			}
		}
	}

	// empties every slot holding the same stack
	public void remove(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (item.equals(slots[i])) {
				slots[i] = null;
			}
		}
	}

	@Override
	public Iterator<ItemStack> iterator() {
		return Arrays.asList(getContents()).iterator();
	}
}
