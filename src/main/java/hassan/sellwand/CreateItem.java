package hassan.sellwand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds every wand under SellWands once, at construction, and keeps it by its config key, so
 * later lookups read memory instead of the config.
 */
public class CreateItem {
	private HashMap<String, SellWand> sellwands = new HashMap<String, SellWand>();
	public ArrayList<Integer> usage = new ArrayList<>();
	Main plugin;

	public CreateItem(Main main) {
		plugin = main;
		enable();
	}

	// this method is terrible I know
	public String makeInvis(String original) {

		// Puts the section sign before every character, so the result is twice as long: "ab"
		// becomes "§a§b". An empty string stays empty.
		char[] letters = original.toCharArray();
		String newLetters = "";
		for (int i = 0; i < original.length(); i++) {
			// prefix each letter with the color code character
			newLetters += "§" + letters[i];
		}
		return newLetters;
	}

	public void enable() {
		// adding all selling wands from config to memory variable for speedup and less
		// work to load them
		for (String itemName : plugin.getConfig().getConfigurationSection("SellWands").getKeys(false)) {

			// Errors are caught per wand, so one broken entry is logged and the remaining wands
			// still load.
			try {

				String path = "SellWands." + itemName;
				// retrieves material
				String InfiniteLore = plugin.getConfig().getString(path + ".InfiniteLore");
				// Material.valueOf throws on a name it does not know, so an invalid item goes to
				// the catch below.
				Material material = Material.valueOf(plugin.getConfig().getString(path + ".item"));
				if (material == null) {
					System.out.println(
							"The material " + plugin.getConfig().getStringList(path + ".item") + " is invalid");
					continue;
				}

				// Obtaining how many uses have left
				long usage = plugin.getConfig().getInt(path + ".uses");
				String usageText;
				// A uses value of 0 means infinite; a missing key also reads as 0. The lore then
				// shows the InfiniteLore text instead of a number.
				if (usage == 0) {
					usageText = InfiniteLore;
				} else {
					usageText = String.valueOf(usage);
				}
				int data = plugin.getConfig().getInt(path + ".data");
				float multiplier = (float) plugin.getConfig().getDouble(path + ".multiplier");
				// 1-based lore line index. The listeners read lore index usesLine - 1 to find the
				// remaining uses.
				int usesLine = plugin.getConfig().getInt(path + ".usesLine");
				String broken = plugin.getConfig().getString(path + ".BrokenMessage");

				// new item stack with material
				ItemStack wand = new ItemStack(material, 1, (short) data);
				List<String> lore = plugin.getConfig().getStringList(path + ".lore");
				// check if theres a lore
				ArrayList<String> formattedLore = new ArrayList<>();
				if (lore != null) {
					if (lore.size() > 0) {
						// filling the lore with text on the config like its from the
						// config
						for (String lineInLore : lore) {
							// The listeners later read and decrement the number written here, on
							// the usesLine line.
							lineInLore = lineInLore.replace("%usage%", String.valueOf(usageText));
							formattedLore.add(ChatColor.translateAlternateColorCodes('&', lineInLore));

						}
					}
				}
				// applying meta data to wand
				ItemMeta itemMeta = wand.getItemMeta();
				itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
						plugin.getConfig().getString(path + ".name")));
				itemMeta.setLore(formattedLore);
				if (plugin.getConfig().getBoolean(path + ".setGlow")) {
					itemMeta.addEnchant(Enchantment.SILK_TOUCH, 1, false);
					itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
				}
				// isItem rejects items without this flag, so every wand must get it.
				itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
				wand.setItemMeta(itemMeta);
				String messageWhenGiven = plugin.getConfig().getString(path + ".giveMessage");
				String messageUse = plugin.getConfig().getString(path + ".useMessage");
				// add new sell wand to memory
				SellWand sellwand = new SellWand();
				sellwand.setWandItem(wand);
				sellwand.setMultiplier(multiplier);
				sellwand.setMessageWhenGiven(messageWhenGiven);
				sellwand.setMessageWhenUsed(messageUse);
				sellwand.setUsage(usage);
				sellwand.setInfite(InfiniteLore);
				sellwand.setusesline(usesLine);
				sellwand.setBrokenWandMessage(broken);
				// The key is case sensitive; the give command looks wands up by this exact string.
				sellwands.put(itemName, sellwand);
			} catch (Exception e) {
				System.out.println("Error occurred while processing the item " + itemName);
				System.out.println("Details about the error: " + e);
			}
		}
	}

	public HashMap<String, SellWand> getSellwands() {
		return sellwands;
	}

}
