/*
 * Exercises the sellwands command through the base class: start loads the plugin into a fresh data
 * folder, with or without an economy service, and run dispatches a command line and returns what
 * the sender was told. The cases cover listing, giving a wand, a sender without permission,
 * reloading an edited config.yml, the usage text, and an enable without an economy, where neither
 * the command nor a chest click is answered.
 */
package hassan.sellwand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class CommandTest extends PluginTest {
	private static final String[] USAGE = { "\u00a7c/sellwands give <player> <wandname>", "\u00a7c/sellwands list" };

	@Test
	public void startBuildsTheWandsAndTheCommandAnswers() throws Exception {
		Main main = start(true);
		// The plugin writes config.yml into the empty data folder when it is enabled.
		assertTrue(new File(dataFolder, "config.yml").exists());
		assertEquals(new HashSet<>(Arrays.asList("basic", "infinite")), main.getProps().getSellwands().keySet());
		assertEquals(Arrays.asList("\u00a77- \u00a7abasic", "\u00a77- \u00a7ainfinite"), run(console, "sellwands list"));
	}

	@Test
	public void giveHandsTheWandToAnOnlinePlayer() throws Exception {
		start(true);
		assertEquals(Collections.emptyList(), run(console, "sellwands give Steve basic"));
		ItemMeta wand = steve.getItemInHand().getItemMeta();
		assertEquals("\u00a76Sell Wand", wand.getDisplayName());
		// The second lore line holds the uses; a basic wand starts with 5, which SellTest counts
		// down.
		assertEquals("\u00a7bUses: \u00a7e5", wand.getLore().get(1));
		assertEquals(Arrays.asList("\u00a7aYou got a sell wand."), steve.getMessages());

		// Alex was never added to the server, so the lookup finds no player.
		assertEquals(Arrays.asList("\u00a7cThis player is not online"), run(console, "sellwands give Alex basic"));
		// The server matches player names case-insensitively, but wand names are not: Basic is not
		// basic.
		assertEquals(Arrays.asList("\u00a7cThis wand does not exist. Wands are case sensitive"),
				run(console, "sellwands give Steve Basic"));
	}

	@Test
	public void aSenderWithoutPermissionGetsNothing() throws Exception {
		start(true);
		// Steve was added without op, and the test server grants a permission only to ops; the
		// refusal is silent.
		run(steve, "sellwands give Steve basic");
		assertEquals(Material.AIR, steve.getItemInHand().getType());
		assertEquals(Collections.emptyList(), steve.getMessages());
	}

	@Test
	public void reloadReadsTheConfigFromDisk() throws Exception {
		start(true);
		// The two-space indent puts extra inside the map that ends the bundled file, which the
		// list check below expects to be the wands.
		Files.write(new File(dataFolder, "config.yml").toPath(), "  extra:\n    item: STICK\n".getBytes(),
				StandardOpenOption.APPEND);
		assertEquals(Arrays.asList("\u00a7aReloaded!"), run(console, "sellwands reload"));
		// Index 2 is the entry after basic and infinite.
		assertEquals("\u00a77- \u00a7aextra", run(console, "sellwands list").get(2));
	}

	@Test
	public void noOrAnUnknownArgumentShowsTheUsage() throws Exception {
		start(true);
		assertEquals(Arrays.asList(USAGE), run(console, "sellwands"));
		assertEquals(Arrays.asList(USAGE), run(console, "sellwands sell"));
	}

	@Test
	public void withoutAnEconomyNothingIsRegistered() throws Exception {
		start(false);
		// False here means the command had no executor set.
		assertFalse(server.dispatchCommand(console, "sellwands list"));
		assertEquals(Collections.emptyList(), console.getMessages());
		Block chest = chestAt(0, item(Material.DIAMOND, 1, 0));
		// The click is not cancelled and the diamond stays, so no chest listener acted.
		assertFalse(click(chest).isCancelled());
		assertEquals(Material.DIAMOND, contents(chest).getContents()[0].getType());
	}
}
