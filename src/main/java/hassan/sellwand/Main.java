/*
 * Prices from the config's Prices section are loaded into an in-memory table, the economy, claim
 * checks and sell wands are wired up on enable, and the listeners get shared helpers. onEnable
 * sets the static instance, loads prices, and needs Vault's Economy before anything else is built.
 * Only then does it create the CreateItem registry, register one chest-sell listener and bind the
 * sellwands command. Listeners reach this class through getInstance() or their stored reference
 * for prices, checkplayer, formatNumbers and econ.
 */
package hassan.sellwand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import me.ryanhamshire.griefprevention.Claim;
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
	/**
	 * Keys are one-item stacks carrying a data value. A LinkedHashMap keeps config order, so
	 * getWorthList returns prices in that order.
	 */
	private HashMap<ItemStack, Double> blockList = new LinkedHashMap<ItemStack, Double>();

	public void onEnable() {
		instance = this;
		LoadConfig();
		if (!setupEconomy()) {
			getLogger().severe("Vault's economy was not found: SellWands does nothing");
			// Returning here leaves properties null and registers no listener or command.
			return;
		}
		griefPrevention = (GriefPrevention) getServer().getPluginManager().getPlugin("GriefPrevention");
		properties = new CreateItem(this);
		// Only one listener is registered: ShopGUIPlus prices when that plugin is present,
		// otherwise the Prices table.
		if (getServer().getPluginManager().getPlugin("ShopGUIPlus") != null) {
			getServer().getPluginManager().registerEvents(new ShopGuiPlusRightClick(this), this);
		} else {
			getServer().getPluginManager().registerEvents(new RightClick(this), this);
		}
		getCommand("sellwands").setExecutor(new SellwandCmd(this));
	}

	public void LoadConfig() {
		saveDefaultConfig();
		blockList.clear();
		// each key is a material, with :data for a data value; each value is the price of one item
		for (String key : getConfig().getConfigurationSection("Prices").getKeys(false)) {
			String[] name = key.split(":");
			try {
				// For the key "STONE:1", name becomes ["STONE","1"] and data is 1; for "STONE" the
				// data is 0. A bad data value throws NumberFormatException, a subclass of
				// IllegalArgumentException, so the catch below also skips it.
				short data = name.length > 1 ? Short.parseShort(name[1]) : 0;
				blockList.put(new ItemStack(Material.valueOf(name[0]), 1, data), getConfig().getDouble("Prices." + key));
			} catch (IllegalArgumentException e) {
				System.out.println("The material " + key + " is invalid");
			}
		}
	}

	public static Main getInstance() {
		return instance;
	}

	public CreateItem getProps() {
		return properties;
	}

	private boolean setupEconomy() {
		econ = getServer().getServicesManager().load(Economy.class);
		return econ != null;
	}


	public boolean checkplayer(Player player, Location location) {
		if (griefPrevention == null) {
			return true;
		}
		// only inside a claim whose containers the player may use
		Claim claim = griefPrevention.dataStore.getClaimAt(location, true, null);
		// GriefPrevention's allowContainers returns null when it has no denial message, so a
		// location outside any claim is refused.
		return claim != null && claim.allowContainers(player) == null;
	}

	public String formatNumbers(Double number) {
		// Locale.US fixes the separators, so 1234.5 becomes "1,234.50".
		return String.format(Locale.US, "%,.2f", number);

	}

	public List<Double> getWorthList() {
		return new ArrayList<Double>(blockList.values());
	}

	/**
	 * Only the material is compared; the data value in the key is ignored.
	 */
	public boolean isSellable(Material material) {
		for (ItemStack item : blockList.keySet()) {
			if (item.getType() == material) {
				return true;
			}
		}
		return false;
		
	}



	public boolean isEmpty(Inventory inven) {
		for (ItemStack item : inven.getContents()) {
			if (item != null && item.getType() != Material.AIR) {
				return false;
			}
		}
		return true;
	}

	public HashMap<ItemStack, Double> getBlockList() {
		return blockList;
	}

	/**
	 * Only int range counts, so "" and "99999999999" give false.
	 */
	public static boolean isNumeric(String string) {
		try {
			Integer.parseInt(string);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public void onDisable() {
		
	}

	
	
}
