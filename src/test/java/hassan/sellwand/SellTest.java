/*
 * Checks what a right-click on a chest does once Steve holds a wand. startWith starts the plugin
 * with an economy, has the console give Steve the wand into his first slot, which the test player
 * holds, and clears his messages. Each case then fills a chest, clicks it through the base class,
 * and checks the event's cancel flag, Steve's balance and messages, what is left in the chest and
 * the wand's uses line. Cases cover the price multiplier, wear, a chest with nothing priced,
 * GriefPrevention claims, ShopGUIPlus prices and an item only named like a wand.
 */
package hassan.sellwand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.ryanhamshire.griefprevention.Claim;
import me.ryanhamshire.griefprevention.GriefPrevention;
import net.brcdev.shopgui.ShopGuiPlusApi;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class SellTest extends PluginTest {

	private Main startWith(String wand) throws Exception {
		Main main = start(true);
		run(console, "sellwands give Steve " + wand);
		// Drops the "You got a sell wand." notice so the tests see only what the sale says.
		steve.getMessages().clear();
		return main;
	}

	private String usesLine() {
		return steve.getItemInHand().getItemMeta().getLore().get(1);
	}

	private static List<ItemStack> left(Block chest) {
		// Empty slots are null and are left out, so the list holds only real stacks.
		List<ItemStack> left = new ArrayList<>();
		for (ItemStack item : contents(chest)) {
			if (item != null) {
				left.add(item);
			}
		}
		return left;
	}

	@Test
	public void aSalePaysPricedItemsTimesTheMultiplier() throws Exception {
		startWith("basic");
		Block chest = chestAt(0, item(Material.COBBLESTONE, 64, 0), item(Material.STICK, 1, 0),
				item(Material.DIAMOND, 2, 0), item(Material.INK_SACK, 10, 4), item(Material.INK_SACK, 5, 0));
		assertTrue(click(chest).isCancelled());
		// (64 x 0.5 + 2 x 1000 + 10 x 2) x 1.5
		assertEquals(3078.0, economy.getBalance(steve), 0);
		// 32 + 2000 + 20 = 2052, times 1.5 gives 3078, shown grouped with two decimals.
		assertEquals(Arrays.asList("\u00a7aYou sold the chest for \u00a7e$3,078.00"), steve.getMessages());
		// The stick has no price, and the ink sack with data 0 stays while the one with data 4
		// sold.
		assertEquals(Arrays.asList(item(Material.STICK, 1, 0), item(Material.INK_SACK, 5, 0)), left(chest));
		// One use spent: 5 becomes 4.
		assertEquals("\u00a7bUses: \u00a7e4", usesLine());
	}

	@Test
	public void theLastUseBreaksTheWandAndAnInfiniteWandKeepsItsLore() throws Exception {
		startWith("basic");
		// Each sale pays 2 x 0.5 x 1.5 = 1.5, so five uses pay 7.5 and the fifth breaks the wand.
		for (int use = 5; use > 0; use--) {
			click(chestAt(0, item(Material.COBBLESTONE, 2, 0)));
		}
		assertEquals(Material.AIR, steve.getItemInHand().getType());
		assertEquals("\u00a7cYour sell wand broke.", steve.getMessages().get(steve.getMessages().size() - 1));
		assertEquals(5 * 1.5, economy.getBalance(steve), 0);

		// The broken wand freed the first slot, so the infinite wand lands there and is the held
		// item.
		run(console, "sellwands give Steve infinite");
		click(chestAt(0, item(Material.COBBLESTONE, 2, 0)));
		assertEquals("\u00a7bUses: \u00a7eInfinite", usesLine());
		// 2 x 0.5 x m = 1 means the infinite wand's multiplier is 1.
		assertEquals(5 * 1.5 + 1, economy.getBalance(steve), 0);
	}

	@Test
	public void nothingPricedSellsNothing() throws Exception {
		startWith("basic");
		Block chest = chestAt(0, item(Material.STICK, 3, 0));
		// The click is cancelled even when nothing sells, but no use is spent.
		assertTrue(click(chest).isCancelled());
		assertEquals(Arrays.asList("\u00a7cThere is nothing to sell in this chest."), steve.getMessages());
		assertEquals(0, economy.getBalance(steve), 0);
		assertEquals(1, left(chest).size());
		assertEquals("\u00a7bUses: \u00a7e5", usesLine());
	}

	@Test
	public void withGriefPreventionOnlyTheClaimsThePlayerMayUseSell() throws Exception {
		GriefPrevention griefPrevention = new GriefPrevention();
		// Steve owns x and z from 0 to 20, and Alex owns them from 100 to 120.
		griefPrevention.dataStore.addClaim(new Claim("world", 0, 0, 20, 20, "Steve"));
		griefPrevention.dataStore.addClaim(new Claim("world", 100, 100, 120, 120, "Alex"));
		// Added before startWith, so it is installed when the plugin is enabled.
		server.getPluginManager().addPlugin("GriefPrevention", griefPrevention);
		startWith("basic");

		Block outside = chestAt(50, item(Material.DIAMOND, 1, 0));
		Block othersClaim = chestAt(110, item(Material.DIAMOND, 1, 0));
		// Outside any claim, and in Alex's claim, the click is cancelled but nothing sells and
		// nothing is paid.
		assertTrue(click(outside).isCancelled());
		assertTrue(click(othersClaim).isCancelled());
		assertEquals(1, left(outside).size());
		assertEquals(1, left(othersClaim).size());
		assertEquals(0, economy.getBalance(steve), 0);

		Block own = chestAt(10, item(Material.DIAMOND, 1, 0));
		click(own);
		assertEquals(0, left(own).size());
		// One diamond: 1000 x 1.5 = 1500.
		assertEquals(1500, economy.getBalance(steve), 0);
	}

	@Test
	public void withShopGuiPlusItsPricesCount() throws Exception {
		// A plain plugin under that name is enough; the prices come from the static API map.
		server.getPluginManager().addPlugin("ShopGUIPlus", new JavaPlugin());
		ShopGuiPlusApi.setPriceSell(Material.STICK, 3);
		startWith("basic");
		Block chest = chestAt(0, item(Material.STICK, 4, 0), item(Material.COBBLESTONE, 64, 0));
		assertTrue(click(chest).isCancelled());
		// Four sticks at 3 each make 12, and 12 x 1.5 gives 18; the cobblestone has no shop price
		// and stays, so the config's 0.5 is not used here.
		assertEquals(18, economy.getBalance(steve), 0);
		assertEquals(Arrays.asList("\u00a7aYou sold the chest for \u00a7e$18.00"), steve.getMessages());
		assertEquals(Arrays.asList(item(Material.COBBLESTONE, 64, 0)), left(chest));
		assertEquals("\u00a7bUses: \u00a7e4", usesLine());
	}

	@Test
	public void anItemThatOnlyLooksLikeAWandSellsNothing() throws Exception {
		// No wand is given; the rod copies only the wand's display name and has no lore.
		start(true);
		ItemStack lookalike = item(Material.BLAZE_ROD, 1, 0);
		ItemMeta meta = lookalike.getItemMeta();
		meta.setDisplayName("\u00a76Sell Wand");
		lookalike.setItemMeta(meta);
		steve.getInventory().addItem(lookalike);
		Block chest = chestAt(0, item(Material.DIAMOND, 1, 0));
		// Not cancelled, nothing sold and no message: the display name alone does not make a wand.
		assertFalse(click(chest).isCancelled());
		assertEquals(1, left(chest).size());
		assertEquals(Collections.emptyList(), steve.getMessages());
	}
}
