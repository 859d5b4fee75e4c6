package hassan.sellwand;

import java.util.HashMap;
import java.util.List;

import me.ryanhamshire.griefprevention.GriefPrevention;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static Main instance;
	public Economy econ = null;
	private CreateItem properties;
	private GriefPrevention griefPrevention;

	public void onEnable() {
	}

	public void LoadConfig() {

	}

	public static Main getInstance() {
		return instance;
	}

	public CreateItem getProps() {
		return properties;
	}

	private boolean setupEconomy() {
		return false;
	}


	public boolean checkplayer(Player player, Location location) {
		

		return false;
	}

	public String formatNumbers(Double number) {
		return null;

	}

	public List<Double> getWorthList() {
		return null;
	}

	public boolean isSellable(Material material) {
		
		return false;
		
	}



	public boolean isEmpty(Inventory inven) {
		return false;
	}

	public HashMap<ItemStack, Double> getBlockList() {
		return null;
	}

	public static boolean isNumeric(String string) {
		return false;
	}

	public void onDisable() {
		
	}

	
	
}
