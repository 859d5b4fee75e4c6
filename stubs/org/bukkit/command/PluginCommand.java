// Stand-in for the server API's PluginCommand: a command of plugin.yml and the executor that answers it.
package org.bukkit.command;

public class PluginCommand extends Command {
	/**
	 * Null until set; Bukkit's starts with the owning plugin.
	 */
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
