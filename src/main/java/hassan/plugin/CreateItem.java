/*
 * Builds the sell wand types from the "SellWands" config section when the object is constructed,
 * because the constructor calls enable() right away. For each key it reads the material, damage
 * value, name, lore, glow flag, uses, multiplier, sound and messages, then builds the wand
 * ItemStack and wraps it in a SellWand stored under that key. An exception while reading one entry
 * is printed and that entry is skipped, so the others still load. The listeners get the finished
 * map through getSellwands().
 */
package hassan.plugin;

import de.tr7zw.itemnbtapi.NBTFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CreateItem {

	/**
	 * Keyed by the config section key, so each key gives at most one wand; the listeners loop over
	 * its values to recognise a held wand.
	 */
	private HashMap<String, SellWand> sellwands = new HashMap<>();
	public ArrayList<Integer> usage = new ArrayList<>();

	Main plugin;

	public CreateItem(Main main) {
		this.plugin = main;
		enable();
	}

	// prefixes every character with a section sign so the text is not shown
	public String makeInvis(String original) {
		// Each character gets its own section sign in front, so "ab" becomes "§a§b".
		char[] letters = original.toCharArray();
		String newLetters = "";
		for (int i = 0; i < original.length(); i++) {
			newLetters += "§" + letters[i];
		}
		return newLetters;
	}

	public void enable() {
		for (String itemName : plugin.getConfig().getConfigurationSection("SellWands").getKeys(false)) {
			try {

				String path = "SellWands." + itemName;
				String InfiniteLore = plugin.getConfig().getString(path + ".InfiniteLore");

				// Material.valueOf throws for an unknown name, and the catch below then skips this
				// entry.
				Material material = Material.valueOf(plugin.getConfig().getString(path + ".item"));
				if (material == null) {
					System.out.println("The material " + plugin.getConfig().getStringList(path + ".item") + " is invalid");
					continue;
				}
				// Zero uses means an infinite wand: the lore shows the InfiniteLore text instead
				// of a count, for example 50 uses puts "50" into %usage%.
				long usage = plugin.getConfig().getInt(path + ".uses");
				String usageText;
				if (usage == 0) {
					usageText = InfiniteLore;
				} else {
					usageText = String.valueOf(usage);
				}

				int data = plugin.getConfig().getInt(path + ".data");
				float multiplier = (float) plugin.getConfig().getDouble(path + ".multiplier");
				int usesLine = plugin.getConfig().getInt(path + ".usesLine");
				String broken = plugin.getConfig().getString(path + ".BrokenMessage");
				// The data value is cast to short and used as the stack's damage value, so numbers
				// above 32767 wrap around.
				ItemStack wand = new ItemStack(material, 1, (short) data);

				List<String> lore = plugin.getConfig().getStringList(path + ".lore");
				ArrayList<String> formattedLore = new ArrayList<>();
				if (lore != null && lore.size() > 0) {
					for (String lineInLore : lore) {
						// %usage% is replaced before '&' colour codes are translated, so the
						// InfiniteLore text can carry its own '&' codes.
						lineInLore = lineInLore.replace("%usage%", String.valueOf(usageText));
						formattedLore.add(ChatColor.translateAlternateColorCodes('&', lineInLore));
					}
				}

				ItemMeta itemMeta = wand.getItemMeta();
				itemMeta.setDisplayName(
						ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(path + ".name")));
				itemMeta.setLore(formattedLore);
				// The glow comes from a Silk Touch enchant added at level 1 with the level limit
				// kept, and HIDE_ENCHANTS keeps it out of the tooltip.
				if (plugin.getConfig().getBoolean(path + ".setGlow")) {
					itemMeta.addEnchant(Enchantment.SILK_TOUCH, 1, false);
					itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
				}
				wand.setItemMeta(itemMeta);
				Sound sound;
				// The word "none", in any case, turns the sound off; any other value must be a
				// Sound constant or valueOf throws and the entry is skipped.
				if (plugin.getConfig().getString(path + ".sound").equalsIgnoreCase("none")) {
					sound = null;
				} else {
					sound = Sound.valueOf(plugin.getConfig().getString(path + ".sound"));
				}
				String messageWhenGiven = plugin.getConfig().getString(path + ".giveMessage");
				String messageUse = plugin.getConfig().getString(path + ".useMessage");

				SellWand sellwand = new SellWand();
				sellwand.setWandItem(wand);
				sellwand.setMultiplier(multiplier);
				sellwand.setSound(sound);
				sellwand.setMessageWhenGiven(messageWhenGiven);
				sellwand.setMessageWhenUsed(messageUse);
				sellwand.setUsage(usage);
				sellwand.setInfite(InfiniteLore);
				sellwand.setusesline(usesLine);
				sellwand.setBrokenWandMessage(broken);

				sellwands.put(itemName, sellwand);

				// Runs again after each wand that loads, and saves Wands.nbt in the plugin data
				// folder without setting any values on it first.
				NBTFile file = new NBTFile(new File(plugin.getDataFolder(), "Wands.nbt"));
				file.save();

			} catch (Exception e) {
				// something is wrong with this guys formatting so he is skipped
				// debug error
				System.out.println("Error occurred while processing the item " + itemName);
				System.out.println("Details about the error: " + e);
			}
		}
	}
	/**
	 * Returns the map itself rather than a copy, so a change made through it also changes the
	 * wands this object holds.
	 */
	public HashMap<String, SellWand> getSellwands() {
		return sellwands;
	}
}
