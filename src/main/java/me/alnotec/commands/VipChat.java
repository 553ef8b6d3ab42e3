/*
 * Handles /vipchat for senders with alnotec.vipchat while vip-chat.enable is true, in the same way
 * AdminChat handles its command. Once the permission, enable and argument checks pass, the joined
 * message goes to every online player holding that permission, formatted by vip-chat.display.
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

public class VipChat implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
		if(!cmd.getName().equalsIgnoreCase("vipchat")){
			return false;
		}
		if(!sender.hasPermission("alnotec.vipchat")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
					FileManager.getLang().getString("no-permission")));
			return false;
		}
		// This is checked after the permission, so a sender without it sees no-permission even
		// while VIP chat is disabled.
		if(!Main.getInst().getConfig().getBoolean("vip-chat.enable")){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					FileManager.getLang().getString("vip-chat-disabled")));
			return false;
		}
		if(args.length < 1){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
					FileManager.getLang().getString("wrong-use")));
			return false;
		}
		// Each argument is followed by one space, so the arguments "a" and "b" become "a b ".
		String message = "";
		for(int i = 0; i < args.length; i++){
			message = message + args[i] + " ";
		}
		for(Player p : Bukkit.getOnlinePlayers()){
			if(p.hasPermission("alnotec.vipchat")){
				// Template colour codes are translated first and %player% and %message% are filled
				// in afterwards, so codes the sender typed stay untranslated.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("vip-chat.display"))
						.replaceAll("%player%", sender.getName()).replace("%message%", message));
			}
		}
		return false;
	}

}
