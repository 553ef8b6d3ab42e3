/*
 * Filters and decorates each chat message using a global off switch in the data file, the player's
 * stored color and format codes, an optional config rule that lowercases text, and a bad-word
 * list. The steps run in a fixed order with no early return, so a message that was already
 * cancelled is still prefixed and checked, and one player can get both the chat-off and bad-word
 * notices. Color and format are read from playersdata.<player name>, where ChangeColor stores them
 * as "&"-prefixed codes.
 */
package me.alnotec.listeners;

import me.alnotec.FileManager;
import me.alnotec.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatMessage implements Listener {
	@SuppressWarnings("deprecation")
	@EventHandler
	public static void onChat(AsyncPlayerChatEvent e) {
		
		// When chat is disabled, only players with alnotec.bypass may talk; everyone else
		// is cancelled and told why, but processing continues below.
		if(FileManager.getData().getBoolean("chat-enable") == false) {
			if(!e.getPlayer().hasPermission("alnotec.bypass")) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("chat-is-off")));
			}
		}
		
		// Both values may be null here; each is only used after its own isSet check below.
		String color = FileManager.getData().getString("playersdata." + e.getPlayer().getName() + ".color");
		String format = FileManager.getData().getString("playersdata." + e.getPlayer().getName() + ".format");
		if(FileManager.getData().isSet("playersdata." + e.getPlayer().getName() + ".color")) {
			if(FileManager.getData().isSet("playersdata." + e.getPlayer().getName() + ".format")) {
				// Color goes before format, because in Minecraft chat a color code placed after a
				// format code cancels it; for example, color "&c" and format "&l" give "§c§l"
				// before the text.
				e.setMessage(ChatColor.translateAlternateColorCodes('&', color + format) + e.getMessage());
			} else {
				e.setMessage(ChatColor.translateAlternateColorCodes('&', color) + e.getMessage());
			}
		}
		
		// The format-only case needs its own check because the block above runs only when a color
		// is set.
		if (FileManager.getData().isSet("playersdata." + e.getPlayer().getName() + ".format") && !FileManager.getData().isSet("playersdata." + e.getPlayer().getName() + ".color")) {
			e.setMessage(ChatColor.translateAlternateColorCodes('&', format) + e.getMessage());
		}
		
		// The codes prefixed above are already lower case, so lowercasing keeps them.
		if(Main.getInst().getConfig().getBoolean("disable-upper-case")) {
			e.setMessage(e.getMessage().toLowerCase());
		}
		
		// Each listed word is matched as a substring in any case, and the notice is sent once for
		// every word that matches.
		for(String s : FileManager.getData().getStringList("bad-words")) {
			if(e.getMessage().toLowerCase().contains(s.toLowerCase())) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("bad-word-usage")));
			}
		}
	}
}
