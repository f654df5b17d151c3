// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private Map<String, Command> commands = new HashMap<>();
	private File configFile;
	private FileConfiguration config;

	public static JavaPlugin load(File folder) throws Exception {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> plugin.commands.put(name, new Command(name, command.get("usage"))));
		plugin.configFile = new File(folder, "plugins/" + description.get("name") + "/config.yml");
		return plugin;
	}

	public void onEnable() {}
	public Bukkit getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return commands.get(name); }
	/**
	 * Null until reloadConfig runs; Bukkit loads the file on first call.
	 */
	public FileConfiguration getConfig() { return config; }

	public void saveDefaultConfig() {
		try {
			configFile.getParentFile().mkdirs();
			if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void reloadConfig() {
		try {
			// No defaults from the bundled config.yml are set, as Bukkit would.
			config = new Yaml().loadAs(Files.readString(configFile.toPath()), FileConfiguration.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static class FileConfiguration extends HashMap<String, String> {
		public String getString(String path) { return get(path); }
	}
}
