/*
 * Handles two commands. neverlandadmin shows help or reloads the config, and dc toggles the sender
 * in the static list of players whose chat Chat redirects. Membership lasts until the player runs
 * dc again, since nothing shown removes players who leave.
 */
package cf.anarkynetwork.donatorchat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	public Main plugin;

	public Commands(Main pl)
	{
		plugin = pl;
	}
	// Players whose chat messages currently go to donator chat
	public static List<Player> inDonatorChat = Collections.synchronizedList(new ArrayList<Player>());
	/**
	 * Dispatches on the command's name, not on the label, so aliases reach the same branch.
	 * Returning false makes the server print the usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("neverlandadmin")) {
			if(!sender.hasPermission("neverland.donatorchat.admin")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix") + " " + plugin.getConfig().getString("nopermission")));
				return true;
			}
			// With no arguments, and with any single argument other than reload, the admin sees
			// the same help text.
			if(args.length == 0) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&aNeverland Donator Chat\n" +
						"&a/neverlandadmin reload &7-&a Reloads the plugin."));
				return true;
			}
			if((args.length == 1)&&(!args[0].equalsIgnoreCase("reload"))) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&aNeverland Donator Chat\n" +
						"&a/neverlandadmin reload &7-&a Reloads the plugin."));
				return true;
			} if((args.length == 1)&&(args[0].equalsIgnoreCase("reload"))) {
					plugin.reloadConfig();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&aConfiguration file successfully reloaded."));
					return true;
			}
		}
		// neverlandadmin with two or more arguments skips every branch above and falls through
		// here, where the name check fails, so it returns false.
		if(cmd.getName().equalsIgnoreCase("dc")) {
			// Only a Player can be stored in the toggle list, so the console is turned away.
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player to use this command.");
				return true;
			}
			Player p = (Player)sender;
			if (!p.hasPermission("neverland.donatorchat.use")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						plugin.getConfig().getString("nopermission")
						.replace("%prefix%", plugin.getConfig().getString("prefix"))
						.replace("%p_name%", p.getName())
						.replace("%p_displayname%", p.getDisplayName())));
				return true;
			} if (args.length == 0 ) {
				// Toggle donator chat mode
				if ((inDonatorChat.contains(p))) {
					inDonatorChat.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("disabledmsg")
							.replace("%prefix%", plugin.getConfig().getString("prefix"))
							.replace("%p_name%", p.getName())
							.replace("%p_displayname%", p.getDisplayName())));
					return true;
				}
				inDonatorChat.add(p);
				p.sendMessage(
						ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("enabledmsg")
										.replace("%prefix%", plugin.getConfig().getString("prefix"))
										.replace("%p_name%", p.getName())
										.replace("%p_displayname%", p.getDisplayName())));
				return true;
			} if (args.length == 1) {
				Utility.msgsend(p, plugin.getConfig().getString("prefix") + " " + "&cUsage: /dc");
				return true;
			}
		}
		return false;
	}

}
