/*
 * Serves both /chatclear and /personalchatclear from one executor, telling them apart by command
 * name. Each command takes no arguments and checks alnotec.clear or alnotec.pclear respectively.
 * It then hands the sender to the matching ChatClear method. Arguments produce wrong-use, and a
 * missing permission produces no-permission.
 */
package me.alnotec.commands;

import me.alnotec.FileManager;
import me.alnotec.methods.ChatClear;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Clear implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("chatclear")){
			if(args.length == 0){
				if(sender.hasPermission("alnotec.clear")){
					ChatClear.chatClear(sender);
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("no-permission")));
				}
			}else{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("wrong-use")));
			}
		}
		// This is a separate if rather than an else, but a command name can match only one of the
		// two, so at most one branch runs.
		if(cmd.getName().equalsIgnoreCase("personalchatclear")){
			if(args.length == 0){
				if(sender.hasPermission("alnotec.pclear")){
					ChatClear.personalChatClear(sender);
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("no-permission")));
				}
			}else{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("wrong-use")));
			}
		}
		return false;
	}

}
