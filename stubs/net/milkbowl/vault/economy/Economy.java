// Stand-in for Vault's Economy, with a small economy behind it that keeps each player's balance.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {
	private final Map<String, Double> balances = new HashMap<>();

	/**
	 * Returns nothing here; Vault's returns an EconomyResponse.
	 */
	public void depositPlayer(Player player, double amount) {
		balances.merge(player.getName(), amount, Double::sum);
	}

	public double getBalance(Player player) {
		return balances.getOrDefault(player.getName(), 0.0);
	}
}
