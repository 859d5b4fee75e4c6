/*
 * Holds one configured wand type: the template item, sell multiplier, optional sound, messages,
 * starting uses, the infinite text and the lore line that shows remaining uses. CreateItem fills
 * it through the setters, and the chest listeners read it back. isItem decides whether a held
 * stack is this wand by material, display name and lore, and it skips the uses line so a wand that
 * has been used still matches.
 */
package hassan.plugin;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SellWand {

	/**
	 * Starting uses from config, where 0 stands for infinite; this class only stores it.
	 */
	private long usage;
	/**
	 * A 1-based lore line number; hasWandLore skips index lorelin - 1 and the listeners read the
	 * uses from the same line.
	 */
	private int lorelin;
	/**
	 * The text that stands in the uses line in place of a number.
	 */
	private String infite;
	private String BrokenWandMessage;
	private ItemStack itemStack;
	private float multiplier;
	/**
	 * Null means no sound is played.
	 */
	private Sound sound;
	private String messageWhenGiven;
	private String messageWhenUsed;

	public String getBrokenWandmessage() {
		return BrokenWandMessage;
	}
	public void setBrokenWandMessage(String brokenWandMessage) {
		BrokenWandMessage = brokenWandMessage;
	}
	

	public long getUsage() {
		return usage;
	}
	
	public String getInfite() {
		return infite;
	}
	public void setInfite(String infiniteLore) {
		 this.infite = infiniteLore;
	}
	
	public int getusesLine() {
		return lorelin;
	}
	public void setusesline(int usesLine) {
		 this.lorelin = usesLine;
	}
	public void setUsage(long number) {
		 this.usage = number;
	}

	public ItemStack getWandItem() {
		return itemStack;
	}

	public void setWandItem(ItemStack wandItem) {
		this.itemStack = wandItem;
	}

	public float getMultiplier() {
		return multiplier;
	}

	public void setMultiplier(float multiplier) {
		this.multiplier = multiplier;
	}

	public Sound getSound() {
		return this.sound;
	}

	public void setSound(Sound sound) {
		this.sound = sound;
	}

	public String getMessageWhenGiven() {
		return messageWhenGiven;
	}

	public void setMessageWhenGiven(String messageWhenGiven) {
		// Colour codes are translated when the value is stored, so the getter returns text ready
		// to send.
		this.messageWhenGiven = ChatColor.translateAlternateColorCodes('&', messageWhenGiven);
	}

	public String getMessageWhenUsed() {
		return messageWhenUsed;
	}

	public void setMessageWhenUsed(String messageWhenUsed) {
		this.messageWhenUsed = ChatColor.translateAlternateColorCodes('&', messageWhenUsed);
	}

	public boolean isItem(ItemStack item) {
		if (item == null) {
			return false;
		}
		// Material and exact display name must match, and the display name must not be null; the
		// damage value is not compared.
		if (item.getType() == itemStack.getType() && item.getItemMeta().getDisplayName() != null && item.getItemMeta().getDisplayName().equals(itemStack.getItemMeta().getDisplayName())
				&& hasWandLore(item.getItemMeta())) {
			return true;
		}else {
			return false;
		}
	}

	// every lore line of the wand must match, except the line that shows the remaining uses
	private boolean hasWandLore(ItemMeta meta) {
		List<String> expected = itemStack.getItemMeta().getLore();
		List<String> actual = meta.getLore();
		// A template with no lore matches only an item that also has no lore.
		if (expected == null || expected.isEmpty()) {
			return actual == null || actual.isEmpty();
		}
		if (actual == null || actual.size() != expected.size()) {
			return false;
		}
		for (int i = 0; i < expected.size(); i++) {
			// With lorelin 2, index 1 is skipped, so "Uses: 10" and "Uses: 9" still match.
			if (i != lorelin - 1 && !expected.get(i).equals(actual.get(i))) {
				return false;
			}
		}
		return true;
	}
}
