package hassan.sellwand;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// Start of RightClick Class
// this class only sells chests
public class RightClick implements Listener {
	Main plugin;

	public RightClick(Main main) {
		plugin = main;
	}

	/**
	 * Reads the uses count from lore line lineNumber, which is 1-based. A digit right after a
	 * section sign is a colour code and acts as a separator. With "§aUses: §e12", the result is
	 * 12. If no number is found, -2 is returned after logging.
	 */
	public int getUsesFromLore(int lineNumber, List<String> lores) {

		int min = -2;
		String found = "";
		for (int i = 0; i < lores.get(lineNumber - 1).length(); i++) {
			if (Character.isDigit(lores.get(lineNumber - 1).charAt(i))) {
				if (i != 0) {
					if (lores.get(lineNumber - 1).charAt(i - 1) != '§') {
						found += lores.get(lineNumber - 1).charAt(i);
					} else {
						found += "-";
					}

				} else {
					found += lores.get(lineNumber - 1).charAt(i);
				}
			} else {
				found += "-";
			}

		}
		// The empty pieces between separators fail isNumeric and are dropped.
		String[] split = found.split("-");
		List<Integer> hold = new ArrayList<Integer>();
		for (int i = 0; i < split.length; i++) {

			// checking if the split is numeric or not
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
		// If the line holds several numbers, the smallest one is used.
		for (int i = 0; i < hold.size(); i++) {
			if (hold.get(i) < min) {
				min = hold.get(i);
			}

		}

		return min;
	}

	/**
	 * Whole-line, case-insensitive comparison.
	 */
	public boolean isInfinite(String infiniteText, List<String> lores, int lineNumber) {
		if (lores.get(lineNumber - 1).equalsIgnoreCase(infiniteText)) {
			return true;
		}
		return false;
	}

	/**
	 * Lowers the uses shown on the lore line by one, in place. At 0, it removes the wand and sends
	 * the broken message.
	 */
	public void RemoveUsesFromLore(String infiniteText, Player player, ItemStack item, List<String> lores,
			int lineNumber, String message) {
		// A count of 0, or -2 when unreadable, is never decremented. The lookarounds in the
		// replace leave colour-code digits and longer numbers untouched, so "§e12" becomes "§e11".
		if (getUsesFromLore(lineNumber, lores) > 0) {
			// current number of uses
			int uses = getUsesFromLore(lineNumber, lores);
			// replacing text in lore
			lores.set(lineNumber - 1,
					lores.get(lineNumber - 1).replaceAll("(?<![§\\d])" + uses + "(?!\\d)", String.valueOf(uses - 1)));
			// re assigning lore
			ItemMeta im = item.getItemMeta();
			im.setLore(lores);
			item.setItemMeta(im);

		}
		// Checked again after the decrement, so the sale that uses the last charge also removes
		// the wand. Inventory.remove drops every stack equal to the held item.
		if (getUsesFromLore(lineNumber, lores) == 0) {
			player.getInventory().remove(player.getItemInHand());
			player.updateInventory();

			player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));

		}

	}

	// checks if a chest is right clicked by a player using a sell stick
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onChestClick(PlayerInteractEvent event) {
		// Only right-clicks on a block sell.
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		// clicked chest
		Player player = event.getPlayer();
		Block block = event.getClickedBlock();
		ItemStack is = player.getItemInHand();
		ItemMeta im = is.getItemMeta();
		
		if (event.getClickedBlock() == null) {
			return;
		}

		// if it's not a chest stop
		if (!(event.getClickedBlock().getType() == Material.CHEST
				|| event.getClickedBlock().getType() == Material.TRAPPED_CHEST)) {
			return;
		}

		// make sure they're holding something
		if (event.getPlayer().getItemInHand() == null) {
			return;
		}

		// make sure that it's not just air
		if (event.getPlayer().getItemInHand().getType() == Material.AIR) {
			return;
		}

		// check all the sellwands. if compared to a sell wand (in the configuration.

		for (SellWand sellwand : Main.getInstance().getProps().getSellwands().values()) {

			if (sellwand.isItem(event.getPlayer().getItemInHand())) {

				// is it in a griefprevention claim?
				if (!plugin.checkplayer(player, block.getLocation())) {

					// if not, stop all functionality and cancel event
					event.setCancelled(true);
					// In a denied claim the click is cancelled but nothing is sold. Other matching
					// wands are still tried.
					continue;
				}
				// get the lore to reduce the number of uses after every sale
				List<String> lores = im.getLore();
				// get the multiplyer
				float multiplier = sellwand.getMultiplier();
				Double money = 0.0;

				// cancel event to stop placing of the stick
				event.setCancelled(true);

				Inventory inventory = ((Chest) event.getClickedBlock().getState()).getInventory();

				// for every item in the chest
				item_checkpoint: for (ItemStack item : inventory.getContents()) {
					// if the item is in the yaml config and if data values match
					if (item != null) {
						for (ItemStack itemInArray : plugin.getBlockList().keySet()) {
							// An item matches a price only when both the material and the legacy
							// data byte match. The first matching price entry wins.
							if (item.getType() == itemInArray.getType()
									&& item.getData().getData() == itemInArray.getData().getData()) {

								// For example, a price of 2.5, a stack of 64 and a multiplier of
								// 1.5 give 240.0.
								money += plugin.getBlockList().get(itemInArray) * item.getAmount() * multiplier;
								event.setCancelled(true);
								inventory.removeItem(item);
								continue item_checkpoint;
							
							}
						}

					} else {
						event.setCancelled(true);
					}

				}

				// is the money not 0?
				if (money > 0.0) {

					// give money to player
					plugin.econ.depositPlayer(player, money);
					event.getPlayer()
							.sendMessage(sellwand.getMessageWhenUsed().replaceAll("%MONEY%", plugin.formatNumbers(money)));
					event.setCancelled(true);

					// take away one use only if the sell wand isn't inifnite
					if (!lores.get(sellwand.getusesLine() - 1).contains(sellwand.getInfite())) {

						RemoveUsesFromLore(sellwand.getInfite(), event.getPlayer(), player.getItemInHand(), lores,
								sellwand.getusesLine(), sellwand.getBrokenWandmessage());

					}
				}
				// An empty sale only sends NothingSellable, so the wand keeps its uses.
				if (money == 0.0) {
					event.setCancelled(true);
					event.getPlayer().sendMessage(
							ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NothingSellable")));

				}
			}

		}
		return;

	}

}// end of RightClick Class
