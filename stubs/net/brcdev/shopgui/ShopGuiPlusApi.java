// Stand-in for ShopGUIPlus's API: sell prices per item, set by the host.
package net.brcdev.shopgui;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ShopGuiPlusApi {
	private static final Map<Material, Double> sellPrices = new HashMap<>();

	public static void setPriceSell(Material material, double price) {
		sellPrices.put(material, price);
	}

	// the sell price of the whole stack, -1 for an item the shop does not buy
	public static double getItemStackPriceSell(Player player, ItemStack item) {
		Double price = sellPrices.get(item.getType());
		return price == null ? -1 : price * item.getAmount();
	}
}
