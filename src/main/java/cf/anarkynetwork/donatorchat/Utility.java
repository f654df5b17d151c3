/*
 * Sends a player a message after turning &-codes into colour codes.
 */
package cf.anarkynetwork.donatorchat;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utility {
	public static void msgsend(Player p, String msg)
	{
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
}
