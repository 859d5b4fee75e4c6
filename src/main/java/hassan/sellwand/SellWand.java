/*
 * Holds one wand's settings as read by CreateItem: the template item, price multiplier, starting
 * uses, infinite-lore text, uses line and messages. The listeners read these getters after isItem
 * says the held stack is this wand. Message setters translate '&' colour codes once at load time,
 * so the getters return text ready to send.
 */
package hassan.sellwand;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;

public class SellWand {
	
	// variables 
	private ItemStack itemStack;
	private float multiplier;
	private long usage;
	private String infite;
	/**
	 * The uses line is 1-based; the listeners read lore index getusesLine() - 1.
	 */
	private int lorelin;
	private String BrokenWandMessage;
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
	public void setInfite(String infiniteText) {
		infite = infiniteText;
	}
	public int getusesLine() {
		return lorelin;
	}
	public void setusesline(int usesLine) {
		lorelin = usesLine;
	}
	public void setUsage(long number) {
		usage = number;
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
	public String getMessageWhenGiven() {
		return messageWhenGiven;
	}
	public void setMessageWhenGiven(String messageWhenGiven) {
		this.messageWhenGiven = ChatColor.translateAlternateColorCodes('&', messageWhenGiven);
	}
	public String getMessageWhenUsed() {
		return messageWhenUsed;
	}
	public void setMessageWhenUsed(String messageWhenUsed) {
		this.messageWhenUsed = ChatColor.translateAlternateColorCodes('&', messageWhenUsed);
	}
	
	public boolean isItem ( ItemStack item ) {
	//is it the right item?
		if(item == null || !item.hasItemMeta()) {
			return false;
		}
		//wands are always created with hidden attributes, which an anvil cannot add
		if(!item.getItemMeta().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES)) {
			return false;
		}
		//check if the name of the items, are the same and if the sell wand equals the itemStakt
		if( (item.getType() == itemStack.getType()) && item.getItemMeta().getDisplayName() != null && (item.getItemMeta().getDisplayName().equals(itemStack.getItemMeta().getDisplayName())) ) {
			return true;
		}
		return false;
		
	}

}
