/*
 * Plugin entry point. On enable it loads the config, then registers the Chat listener and one
 * Commands executor for each of dc and neverlandadmin.
 */
package cf.anarkynetwork.donatorchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public void onEnable() {
		// saveDefaultConfig writes the bundled config only when no file exists yet. The reload
		// that follows makes the keys Chat and Commands read available before either is
		// registered.
		saveDefaultConfig();
		reloadConfig();
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aNeverland Donator Chat Enabled"));
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aJoin Neverland Network &bplay.sample-network.example"));
		registerEvents();
		registerCommands();
	}

	public void onDisable() {

	}
	public void registerCommands()
	{
		// Each command gets its own Commands, but the toggle state is shared through the static
		// inDonatorChat list.
		getCommand("dc").setExecutor(new Commands(this));
		getCommand("neverlandadmin").setExecutor(new Commands(this));
	}
	public void registerEvents()
	{
		PluginManager pm = Bukkit.getServer().getPluginManager();
		// Registering the listener under this plugin ties it to the plugin's lifecycle.
		pm.registerEvents(new Chat(this), this);
	}

}
