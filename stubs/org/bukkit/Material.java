// Stand-in for the server API's Material: the materials the plugin and its config.yml name.
package org.bukkit;

public enum Material {
	AIR, CHEST, TRAPPED_CHEST, STICK, BLAZE_ROD, COBBLESTONE, DIAMOND, INK_SACK
}
