/*
 * Checks Main's helpers on the bundled config: the price list, which materials sell, whether an
 * inventory holds anything, that a price for a material the server lacks is dropped, and the
 * number formatting and integer check at their limits.
 */
package hassan.sellwand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class MainTest extends PluginTest {

	@Test
	public void thePriceListOfTheBundledConfig() throws Exception {
		Main main = start(true);
		// Prices come in config order: cobblestone 0.5, diamond 1000, ink sack 2, as SellTest's
		// sums show.
		assertEquals(Arrays.asList(0.5, 1000.0, 2.0), main.getWorthList());
		assertTrue(main.isSellable(Material.INK_SACK));
		assertFalse(main.isSellable(Material.STICK));
		Inventory inventory = new Inventory(3);
		assertTrue(main.isEmpty(inventory));
		inventory.addItem(item(Material.STICK, 1, 0));
		assertFalse(main.isEmpty(inventory));
	}

	@Test
	public void aPriceOfAnUnknownMaterialIsSkipped() throws Exception {
		File config = new File(folder.getRoot(), "config.yml");
		try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			// The edited copy is in place before loading, so the plugin reads it instead of the
			// bundled file.
			Files.copy(bundled, config.toPath());
		}
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath()), "UTF-8")
				.replace("COBBLESTONE", "STONE_BRICK").getBytes("UTF-8"));
		Main main = (Main) server.loadPlugin(folder.getRoot());
		assertEquals(Arrays.asList(1000.0, 2.0), main.getWorthList());
	}

	@Test
	public void numbersAreFormattedAndParsedAtTheirEdges() {
		Main main = new Main();
		// Commas group the thousands and two decimals stay: .891 becomes .89, and 0.5 becomes
		// 0.50.
		assertEquals("1,234,567.89", main.formatNumbers(1234567.891));
		assertEquals("0.50", main.formatNumbers(0.5));
		// 2147483647 is Integer.MAX_VALUE; one more, or an empty string, is rejected.
		assertTrue(Main.isNumeric("2147483647"));
		assertFalse(Main.isNumeric("2147483648"));
		assertFalse(Main.isNumeric(""));
	}
}
