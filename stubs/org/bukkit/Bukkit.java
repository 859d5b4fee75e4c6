// Stand-in for the server API's Bukkit: the static door to the one running stand-in Server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	/**
	 * Replaced by each new Server; Bukkit refuses a second one.
	 */
	static Server server;

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
}
