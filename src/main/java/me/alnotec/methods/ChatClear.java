/*
 * Clears chat by sending blank lines. chatClear sends them to everyone through a broadcast and
 * then says who cleared the chat. personalChatClear sends them only to the sender. The line counts
 * come from config. A count of zero or less sends no blank lines, but the closing message is still
 * sent.
 */
package me.alnotec.methods;

import me.alnotec.FileManager;
import me.alnotec.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ChatClear {

	public static void chatClear(CommandSender sender) {
		int lines = Main.getInst().getConfig().getInt("clear-chat-lines");
		for(int i = 0; i < lines; i++) {
			Bukkit.broadcastMessage(" ");
		}
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("chat-clear")).replaceAll("%player%", sender.getName()));
	}
	
	public static void personalChatClear(CommandSender sender) {
		int lines = Main.getInst().getConfig().getInt("personal-clear-chat-lines");
		for(int i = 0; i < lines; i++) {
			sender.sendMessage(" ");
		}
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("personal-chat-clear")));
	}
}
