// Stand-in for the server API's JavaPlugin: a plugin with a data folder and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private Server server;
	private String name;
	private File dataFolder;
	private ConfigurationSection config;

	public void init(Server server, String name, File dataFolder) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public PluginCommand getCommand(String name) {
		return server.getCommand(name);
	}

	public ConfigurationSection getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		Map<?, ?> values = null;
		try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			// This also logs a missing file, which Bukkit's loader passes over silently.
			getLogger().severe("Cannot load config.yml: " + e);
		}
		// Unlike Bukkit, the bundled config.yml is not applied as defaults, so absent keys stay
		// absent.
		config = new ConfigurationSection(values == null ? new LinkedHashMap<>() : values);
	}

	// copies the bundled config.yml into the data folder when it has none
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
