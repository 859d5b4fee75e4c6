package hassan.sellwand;

import java.util.ArrayList;
import java.util.List;

import net.brcdev.shopgui.ShopGuiPlusApi;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// Start of ShopGuiPlusRightClick Class
//this class only sells shopguiPlus chests
public class ShopGuiPlusRightClick implements Listener {
    /**
     * Same flow as RightClick, but prices come from ShopGUIPlus for the clicking player. The
     * Prices section is not read here.
     */
    Main plugin;

    public ShopGuiPlusRightClick(Main main) {
        plugin = main;
    }


    /**
     * Same parsing as in RightClick. A digit after a section sign is a colour code. The smallest
     * number on the 1-based line wins, and -2 is returned if none is found.
     */
    public int getUsesFromLore(int lineNumber, List<String> lores) {

        int min = -2;
        String found = "";
        for (int i = 0; i < lores.get(lineNumber - 1).length(); i++) {
            if (Character.isDigit(lores.get(lineNumber - 1).charAt(i))) {
                if (i != 0) {
                    if (lores.get(lineNumber - 1).charAt(i - 1) != '§') {
                        found += lores.get(lineNumber - 1).charAt(i);
                    } else {
                        found += "-";
                    }

                } else {
                    found += lores.get(lineNumber - 1).charAt(i);
                }
            } else {
                found += "-";
            }

        }
        // The empty pieces between separators fail isNumeric and are dropped.
        String[] split = found.split("-");
        List<Integer> hold = new ArrayList<Integer>();
        for (int i = 0; i < split.length; i++) {

            // checking if the split is numeric or not
            if (Main.isNumeric(split[i])) {
                hold.add(Integer.parseInt(split[i]));
            }
        }
        try {
            min = hold.get(0);

        } catch (Exception ex) {
            System.out.println(2);
            System.out.println("The problem seems to be that your sellstick useline number has changed.");
            System.out.println(ex);
        }
        // With several numbers on the line, the smallest one is the count.
        for (int i = 0; i < hold.size(); i++) {
            if (hold.get(i) < min) {
                min = hold.get(i);
            }

        }

        return min;
    }

        public boolean isInfinite(String infiniteText, List<String> lores, int lineNumber) {
        if(lores.get(lineNumber - 1).equalsIgnoreCase(infiniteText)) {
            return true;
        }
        return false;
    }

    /**
     * Lowers the count on the lore line by one. At 0, it removes every stack equal to the held
     * wand and sends the broken message.
     */
    public void RemoveUsesFromLore(String infiniteText, Player player, ItemStack item, List<String> lores, int lineNumber,String message) {
        // Counts of 0 or -2 are not decremented. The lookarounds keep colour-code digits and
        // longer numbers from being replaced.
        if (getUsesFromLore(lineNumber, lores) > 0) {
            // current number of uses

            int uses = getUsesFromLore(lineNumber, lores);
            // replacing text in lore
            lores.set(lineNumber-1, lores.get(lineNumber - 1).replaceAll("(?<![§\\d])" + uses + "(?!\\d)", String.valueOf(uses - 1)));
            // re assigning lore
            ItemMeta im = item.getItemMeta();
            im.setLore(lores);
            item.setItemMeta(im);


        }
        // Checked after the decrement, so the sale that spends the last use also removes the wand.
        if (getUsesFromLore(lineNumber, lores) == 0 ) {
            player.getInventory().remove(player.getItemInHand());
            player.updateInventory();

            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));


        }


    }




    // checks if a chest is right clicked by a player using a sell stick
@SuppressWarnings("deprecation")
@EventHandler
public void onChestClickShopGuiplus(PlayerInteractEvent event) {
    // Only right-clicks on a block sell.
    if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
        return;
    }
    // clicked chest
    Player player = event.getPlayer();
    Block block = event.getClickedBlock();
    ItemStack is = player.getItemInHand();
    ItemMeta im = is.getItemMeta();
    if (event.getClickedBlock() == null) {
        return;
    }

    // If it's not a chest, stop
    if (!(event.getClickedBlock().getType() == Material.CHEST
            || event.getClickedBlock().getType() == Material.TRAPPED_CHEST)) {
        return;
    }

    // Ensuring they're holding something
    if (event.getPlayer().getItemInHand() == null) {
        return;
    }

    // Checking that it is not just air
    if (event.getPlayer().getItemInHand().getType() == Material.AIR) {
        return;
    }


        // Checking if the sell wand matches one in memory.
        for (SellWand sellwand : Main.getInstance().getProps().getSellwands().values()) {
            // Is the sell wand in the player's hand?
            if (sellwand.isItem(event.getPlayer().getItemInHand())) {

                // Check whether he's using it in a GriefPrevention claim
                if (!plugin.checkplayer(player, block.getLocation())) {
                    // If not, stop and cancel the event
                    event.setCancelled(true);
                    // In a denied claim the click is cancelled without selling, and other matching
                    // wands are still tried.
                    continue;
                }

                // Grabbing the cost multiplier from the sell wand
                float multiplier = sellwand.getMultiplier();
                float money = 0.0F;
                // getting lore in the item
                List<String> lores = im.getLore();

                // Cancel the event to stop the chest from opening
                event.setCancelled(true);

                // List to track items we need to remove
                ArrayList<ItemStack> itemsToRemove = new ArrayList<>();

                // Getting the chest's contents
                Inventory inventory = ((Chest) event.getClickedBlock().getState()).getInventory();

                // Items are collected first and removed after the loop, so the chest is not
                // changed while it is being iterated.
                for (ItemStack itemInInventory : inventory) {
                    if (itemInInventory != null && itemInInventory.getType() != Material.AIR) {
                        double amount = ShopGuiPlusApi.getItemStackPriceSell(event.getPlayer(), itemInInventory);

                        // -1 marks an item ShopGUIPlus will not buy. Any other value is added once
                        // for the whole stack.
                        if (amount != -1) {
                            money += amount;  // Increase the money by the value of the sold item
                            itemsToRemove.add(itemInInventory);  // Add the item to the removal list
                        }
                    }
                }

                // Now actually remove the items after the loop is complete
                for (ItemStack item : itemsToRemove) {
                    inventory.removeItem(item);
                }

                // Applying the multiplier to the total money
                money *= multiplier;

                // If we made money, give it to the player and show the message
                if (money > 0.0F) {
                    event.getPlayer().sendMessage(sellwand.getMessageWhenUsed().replaceAll("%MONEY%", plugin.formatNumbers((double)money)));
                    plugin.econ.depositPlayer(player, money);

                    // Take away one use if the sell wand isn't infinite
                    if (!lores.get(sellwand.getusesLine() -1).contains(sellwand.getInfite())) {
                        RemoveUsesFromLore(sellwand.getInfite(), event.getPlayer(), player.getItemInHand(), lores, sellwand.getusesLine(), sellwand.getBrokenWandmessage());
                    }
                }

                // If no items were sold, notify the player
                if (money == 0.0F) {
                    event.setCancelled(true);
                    event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NothingSellable")));
                }
            }
        }
    }


}// end of ShopGuiPlusRightClick Class
