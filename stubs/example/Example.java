// The example run (README): plays the host's part on the stand-in server of stubs/ and prints what happened.
package example;

import java.io.File;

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

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Economy economy = new Economy();
		server.getServicesManager().register(Economy.class, economy);
		Player steve = server.addPlayer("Steve", false);
		server.loadPlugin(new File("target/example"));

		CommandSender console = server.getConsoleSender();
		server.dispatchCommand(console, "sellwands list");
		server.dispatchCommand(console, "sellwands give Steve basic");

		Block block = new Block(Material.CHEST, new Location("world", 0, 64, 0));
		Inventory chest = ((Chest) block.getState()).getInventory();
		chest.addItem(new ItemStack(Material.COBBLESTONE, 64, (short) 0));
		chest.addItem(new ItemStack(Material.DIAMOND, 3, (short) 0));
		chest.addItem(new ItemStack(Material.INK_SACK, 10, (short) 4));
		chest.addItem(new ItemStack(Material.STICK, 1, (short) 0));
		server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, block));

		System.out.println("The console was told: " + console.getMessages());
		System.out.println("Steve was told: " + steve.getMessages());
		System.out.println("Steve's wand: " + steve.getItemInHand().getItemMeta().getLore());
		System.out.println("Steve's balance: " + economy.getBalance(steve));
		for (ItemStack left : chest) {
			if (left != null) {
				System.out.println("Left in the chest: " + left.getAmount() + " " + left.getType());
			}
		}
	}
}
