// Stand-in for the server API's Action: the action the plugin answers.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
