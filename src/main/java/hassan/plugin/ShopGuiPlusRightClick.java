/*
 * Follows the same chest sell flow as RightClick, but prices come from ShopGuiPlusApi for the
 * clicking player instead of the plugin's worth list. Each non-empty stack with a sell price other
 * than -1 is added to the total and collected, and the collected stacks are removed after the
 * loop. Uses come off the wand lore when the unmultiplied total is above zero; the multiplier is
 * applied after that, and then the money is sent, deposited and the sound played. A total of
 * exactly zero sends NothingSellable instead.
 */
package hassan.plugin;

import java.util.ArrayList;
import java.util.List;

import net.brcdev.shopgui.ShopGuiPlusApi;
import net.brcdev.shopgui.api.exception.PlayerDataNotLoadedException;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShopGuiPlusRightClick implements Listener {

	Main plugin;

	public ShopGuiPlusRightClick(Main main) {
		this.plugin = main;
	}

	// smallest number on the given lore line, ignoring digits that belong to color codes
	public int getUsesFromLore(int line, List<String> lores) {
		// Returns -2 when no number is found, because hold.get(0) throws and the catch leaves min
		// unchanged.
		int min = -2;
		String found = "";
		for (int i = 0; i < lores.get(line - 1).length(); i++) {
			if (Character.isDigit(lores.get(line - 1).charAt(i))) {
				if (i != 0) {
					// A digit after '§' is a colour code and becomes a separator, so only real
					// numbers reach the split.
					if (lores.get(line - 1).charAt(i - 1) != '§') {
						found += lores.get(line - 1).charAt(i);
					} else {
						found += "-";
					}
				} else {
					found += lores.get(line - 1).charAt(i);
				}
			} else {
				found += "-";
			}
		}
		String[] split = found.split("-");
		List<Integer> hold = new ArrayList<>();

		for (int i = 0; i < split.length; i++) {
			if (Main.isNumeric(split[i])) {
				hold.add(Integer.parseInt(split[i]));
			}
		}
		try {
			min = hold.get(0);
		} catch (Exception ex) {
			System.out.println(2);
			System.out.println("The problem seems to be that your sellstick useline number has changed.");
			System.out.println(ex);
		}
		// Keeps the smallest number on the line, so "5 of 10" gives 5.
		for (int i = 0; i < hold.size(); i++) {
			if (hold.get(i) < min) {
				min = hold.get(i);
			}
		}
		return min;
	}

	public boolean isInfinite(String infiniteLore, List<String> lores, int line) {
		if (lores.get(line - 1).equalsIgnoreCase(infiniteLore)) {
			return true;
		}
		return false;
	}

	public void RemoveUsesFromLore(String infiniteLore, Player player, ItemStack item, List<String> lores, int line,
			String message) {
		if (getUsesFromLore(line, lores) > 0) {
			int uses = getUsesFromLore(line, lores);
			// Only a match not next to '§' or another digit is replaced, so "Uses: 10" becomes
			// "Uses: 9" and colour codes stay as they are.
			lores.set(line - 1, lores.get(line - 1).replaceAll("(?<![§\\d])" + uses + "(?!\\d)", String.valueOf(uses - 1)));
			ItemMeta im = item.getItemMeta();
			im.setLore(lores);
			item.setItemMeta(im);
		}
		// Checks again after the decrement, so going from 1 to 0 removes every stack equal to the
		// item in hand.
		if (getUsesFromLore(line, lores) == 0) {
			player.getInventory().remove(player.getItemInHand());
			player.updateInventory();
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
		}
	}

	@EventHandler
	public void onChestClickShopGuiplus(PlayerInteractEvent event) throws PlayerDataNotLoadedException {
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		Player player = event.getPlayer();
		ItemStack is = player.getItemInHand();
		ItemMeta im = is.getItemMeta();
		if (event.getClickedBlock() != null) {
			if ((event.getClickedBlock().getType() == Material.CHEST
					|| event.getClickedBlock().getType() == Material.TRAPPED_CHEST)
					&& event.getPlayer().getItemInHand() != null
					&& event.getPlayer().getItemInHand().getType() != Material.AIR) {
				for (SellWand sellwand : Main.getInstance().getProps().getSellwands().values()) {
					if (sellwand.isItem(event.getPlayer().getItemInHand())) {
						float multiplier = sellwand.getMultiplier();
						// Adds up as a float, so very large totals lose precision.
						float moneyMade = 0;
						List<String> lores = im.getLore();
						event.setCancelled(true);

						// Stacks are collected first and removed after the loop, so the chest is
						// not changed while it is being walked.
						ArrayList<ItemStack> itemsToRemove = new ArrayList<>();
						Inventory inventory = ((Chest) event.getClickedBlock().getState()).getInventory();
						for (ItemStack item : inventory) {
							if (item == null) {
								continue;
							}
							if (item.getType() == Material.AIR) {
								continue;
							}
							// The price covers the whole stack; -1 means the shop gives no sell
							// price, and that stack is left in the chest.
							double item_worth = ShopGuiPlusApi.getItemStackPriceSell(event.getPlayer(), item);
							if(item_worth != -1) {
								moneyMade += item_worth;
								itemsToRemove.add(item);
							}
						}
						for (ItemStack item : itemsToRemove) {
							// removeItem takes away that type and amount, which may be spread
							// across several matching stacks.
							inventory.removeItem(item);
						}
						// Runs before the multiplier is applied, so with a multiplier of 0 a use
						// is still spent and NothingSellable is sent.
						if (moneyMade > 0 && !lores.get(sellwand.getusesLine() - 1).contains(sellwand.getInfite())) {
							RemoveUsesFromLore(sellwand.getInfite(), event.getPlayer(), player.getItemInHand(), lores,
									sellwand.getusesLine(), sellwand.getBrokenWandmessage());
						}
						// A shop total of 40.0 with multiplier 1.5 becomes 60.0.
						moneyMade *= multiplier;
						if (moneyMade > 0) {
							event.getPlayer().sendMessage(
									sellwand.getMessageWhenUsed().replaceAll("%MONEY%", String.valueOf(moneyMade)));
							plugin.econ.depositPlayer(player, moneyMade);
							if (sellwand.getSound() != null) {
								event.getPlayer().playSound(event.getPlayer().getLocation(), sellwand.getSound(), 1.0f,
										1.0f);
							}
						}
						// An exact zero check: only a total that stays exactly 0 gets the
						// NothingSellable message.
						if (moneyMade == 0) {
							event.setCancelled(true);
							event.getPlayer().sendMessage(
									ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NothingSellable")));
						}
					}
				}
			}
		}
	}

}
