/*
 * Handles /adminchat for senders with alnotec.adminchat while admin-chat.enable is true. The
 * message goes only to online players who hold the same permission. Each failed check sends the
 * matching line from lang.yml and stops.
 */
package me.alnotec.commands;

import me.alnotec.FileManager;
import me.alnotec.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminChat implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!cmd.getName().equalsIgnoreCase("adminchat")){
			return false;
		}
		if(!sender.hasPermission("alnotec.adminchat")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("no-permission")));
			return false;
		}
		if(!Main.getInst().getConfig().getBoolean("admin-chat.enable")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("admin-chat-disabled")));
			return false;
		}
		if(args.length < 1){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("wrong-use")));
			return false;
		}
		// Each argument is followed by one space, so the arguments "hi" and "all" become "hi all
		// ".
		String message = "";
		for(int i = 0; i < args.length; i++){
			message = message + args[i] + " ";
		}
		// Only online players receive the message, so a console sender passes the checks but never
		// sees its own message.
		for(Player p : Bukkit.getOnlinePlayers()){
			if(p.hasPermission("alnotec.adminchat")){
				// Colour codes in the display template are translated before the placeholders are
				// filled, so any & codes typed in the message itself are left as typed.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("admin-chat.display"))
						.replaceAll("%player%", sender.getName()).replace("%message%", message));
			}
		}
		return false;
	}


}
