// Bukkit server stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static Bukkit server;
	private Map<String, Player> players = new LinkedHashMap<>();
	private PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public Bukkit(File folder) throws Exception {
		server = this;
		plugin = JavaPlugin.load(folder);
		plugin.onEnable();
	}

	public static Bukkit getServer() { return server; }
	public CommandSender getConsoleSender() { return System.out::println; }
	public PluginManager getPluginManager() { return pluginManager; }
	public Iterable<Player> getOnlinePlayers() { return players.values(); }

	public void input(String line) throws Exception {
		String[] words = line.split(" ");
		int at = line.startsWith("/") ? 0 : 1;
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], List.of(words).subList(2, words.length)));
		} else if (words[at].startsWith("/")) {
			String label = words[at].substring(1);
			plugin.getCommand(label).execute(at == 0 ? getConsoleSender() : players.get(words[0]), label, Arrays.copyOfRange(words, at + 1, words.length));
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(words[0]), line.substring(words[0].length() + 1));
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				// Every online player gets the line here, while Bukkit sends only to the event's
				// recipients, formatted with its format string.
				for (Player online : players.values()) online.sendMessage("<" + words[0] + "> " + event.getMessage());
			}
		}
	}

	public static void main(String[] args) throws Exception {
		new Bukkit(new File("."));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.input(in.nextLine());
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}
}
