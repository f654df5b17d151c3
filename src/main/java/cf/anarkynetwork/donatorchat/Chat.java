/*
 * Redirects chat from players in Commands' shared toggle list: it cancels their public message and
 * sends a copy, built from the config format, to each online player who holds the see permission.
 */
package cf.anarkynetwork.donatorchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat  implements Listener {
	public Main plugin;
	public Chat(Main pl)
	{
		plugin = pl;
	}
	/**
	 * LOWEST priority runs this handler first, so later listeners get the event already cancelled.
	 */
	@EventHandler(priority=EventPriority.LOWEST)
	public void onChat(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();
		String pmsg = e.getMessage();
		if (Commands.inDonatorChat.contains(p))
		{
			// Redirect the message from public chat to everyone allowed to see donator chat
			e.setCancelled(true);
			for ( Player donor : Bukkit.getServer().getOnlinePlayers())
			{
				if ( (e.isCancelled()) && (donor.hasPermission("neverland.donatorchat.see")) )
				{
					// Placeholders are filled in order and then & codes become colours. For
					// example, the format "%prefix% %p_name%: %msg%" with Bob typing "hi" yields
					// the prefix followed by "Bob: hi".
					donor.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("format")
							.replace("%prefix%", plugin.getConfig().getString("prefix"))
							.replace("%p_name%", p.getName())
							.replace("%p_displayname%", p.getDisplayName())
							.replace("%msg%", pmsg)));
				}
			}

		}
	}

}
