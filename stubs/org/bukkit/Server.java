// Stand-in for the server (the host program): loads a plugin from plugin.yml, keeps online players,
// the commands of plugin.yml, the installed plugins and services, and dispatches a command line.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final CommandSender console = new CommandSender("CONSOLE", true);

	public Server() {
		// Each new server replaces the static one, whereas Bukkit's setServer refuses a second.
		Bukkit.server = this;
	}

	public Player addPlayer(String name, boolean op) {
		Player player = new Player(name, op);
		players.put(name.toLowerCase(), player);
		return player;
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	// reads plugin.yml from the classpath, creates the main class, registers its commands and enables it
	public JavaPlugin loadPlugin(File dataFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) description.get("name"), dataFolder);
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) command, new PluginCommand());
		}
		pluginManager.addPlugin((String) description.get("name"), plugin);
		plugin.onEnable();
		return plugin;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		// A command without an executor gives false here; in Bukkit a PluginCommand falls back to
		// its plugin's onCommand.
		if (command == null || command.getExecutor() == null) {
			return false;
		}
		// A false answer is only returned; Bukkit would also send the sender the command's usage
		// message.
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
