/*
 * JUnit builds a new instance per test, so each test gets its own server, economy, non-op Steve
 * and console, and the Server constructor makes that server the one Bukkit's static calls reach.
 * start optionally registers the economy and then loads the plugin into a new temporary folder.
 * The other helpers dispatch commands, fill chests and right-click them as Steve.
 */
package hassan.sellwand;

import java.io.File;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// the stand-in server of stubs/ with its economy and Steve online; the plugin is loaded from plugin.yml
public abstract class PluginTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected final Server server = new Server();
	protected final Economy economy = new Economy();
	protected final Player steve = server.addPlayer("Steve", false);
	protected final CommandSender console = server.getConsoleSender();
	protected File dataFolder;

	protected Main start(boolean withEconomy) throws Exception {
		if (withEconomy) {
			// Registered before loading, since the plugin checks for an economy while it is
			// enabled; see withoutAnEconomyNothingIsRegistered.
			server.getServicesManager().register(Economy.class, economy);
		}
		dataFolder = folder.newFolder();
		return (Main) server.loadPlugin(dataFolder);
	}

	protected List<String> run(CommandSender sender, String commandLine) {
		// Cleared first so only this command's replies come back; the list returned is the
		// sender's own, so the next run clears it too.
		sender.getMessages().clear();
		server.dispatchCommand(sender, commandLine);
		return sender.getMessages();
	}

	protected static Block chestAt(int x, ItemStack... items) {
		// x serves as both x and z at height 64; x 10 lies in SellTest's claim from 0 to 20, and
		// 50 lies in none.
		Block block = new Block(Material.CHEST, new Location("world", x, 64, x));
		for (ItemStack item : items) {
			// Each item is copied into the next empty slot of the 27.
			contents(block).addItem(item);
		}
		return block;
	}

	protected static Inventory contents(Block block) {
		return ((Chest) block.getState()).getInventory();
	}

	protected PlayerInteractEvent click(Block block) {
		PlayerInteractEvent event = new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, block);
		server.getPluginManager().callEvent(event);
		return event;
	}

	protected static ItemStack item(Material type, int amount, int data) {
		return new ItemStack(type, amount, (short) data);
	}
}
