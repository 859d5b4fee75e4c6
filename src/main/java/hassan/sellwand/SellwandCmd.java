/*
 * Handles /sellwands for senders with sellwands.admin: reload, give <player> <wand> and list. The
 * argument checks run one after another instead of as one chain, and the method always ends by
 * returning true.
 */
package hassan.sellwand;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SellwandCmd implements CommandExecutor{

	Main plugin;
	
	public SellwandCmd(Main main) {
		plugin = main;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!sender.hasPermission("sellwands.admin")) {
			// Returning false makes Bukkit show the command's usage text.
			return false;
		}
		if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			sender.sendMessage(ChatColor.GREEN + "Reloaded!");
			// Only the config file is reread; the prices in Main and the wands in CreateItem keep
			// what they loaded at enable.
			plugin.reloadConfig();
			return true;
		}
		// There is no return here; the later branches need one or three arguments, so control
		// falls through to the final return.
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "/sellwands give <player> <wandname>");
			sender.sendMessage(ChatColor.RED + "/sellwands list");
			}
		
		//check if the arguments length
		if(args.length == 3 && args[0].equalsIgnoreCase("give")) {
			Player p = Bukkit.getPlayer(args[1]);

			if(p == null || !p.isOnline()) {
				sender.sendMessage(ChatColor.RED + "This player is not online");
				return true;
			}
			
			
			
				//wand names are case sensitive
				if(Main.getInstance().getProps().getSellwands().containsKey(args[2])) {
					SellWand sellwand = Main.getInstance().getProps().getSellwands().get(args[2]);
					

						// The clone is given because the listeners edit the lore of the held
						// stack, which must not change the template.
						p.getInventory().addItem(sellwand.getWandItem().clone());
						p.sendMessage(sellwand.getMessageWhenGiven());
				
				}else {
					
				sender.sendMessage(ChatColor.RED+ "This wand does not exist. Wands are case sensitive");
				}} 
			
			
//this command lists all sellwand in the config
			if (args.length == 1 && args[0].equalsIgnoreCase("list")) {
			    List<String> sellwandsList = new ArrayList<>();

			    // Iterate over each key in the 'SellWands' section of the config
			    for (String wand : plugin.getConfig().getConfigurationSection("SellWands").getKeys(false)) {
			        // The list comes from config keys, so a wand that failed to load in CreateItem
			        // is still named.
			        String SellwandsList = plugin.getConfig().getString("SellwandsList");
			         
			        SellwandsList = SellwandsList.replace("%wand%", wand);
			        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', SellwandsList));
			    

			}
			}
			
			// "/sellwands give" with no other arguments matches none of the branches and prints
			// nothing.
			if (args.length == 1 && !(args[0].equalsIgnoreCase("give")| args[0].equalsIgnoreCase("list"))){
				sender.sendMessage(ChatColor.RED + "/sellwands give <player> <wandname>");
				sender.sendMessage(ChatColor.RED + "/sellwands list");
			}
			
		
		
		return true;
	}

}
