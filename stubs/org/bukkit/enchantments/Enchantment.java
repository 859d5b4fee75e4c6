// Stand-in for the server API's Enchantment: the one enchantment the plugin names.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment SILK_TOUCH = new Enchantment();
}
