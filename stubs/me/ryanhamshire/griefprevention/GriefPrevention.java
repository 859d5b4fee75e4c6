// Stand-in for the GriefPrevention plugin: its claims are in its data store.
package me.ryanhamshire.griefprevention;

import org.bukkit.plugin.java.JavaPlugin;

public class GriefPrevention extends JavaPlugin {
	public final DataStore dataStore = new DataStore();
}
