/*
 * Dispatches /chatmanager subcommands, matched ignoring case. reload, clear, pclear, on and off
 * each need their own alnotec permission and call FileManager, ChatClear or ChatToggle. Exactly
 * one argument selects a subcommand. Any other argument count prints the help-message list from
 * lang.yml, and an unknown single argument gets wrong-use.
 */
package me.alnotec.commands;

import me.alnotec.FileManager;
import me.alnotec.methods.ChatClear;
import me.alnotec.methods.ChatToggle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChatManager implements CommandExecutor{

	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("chatmanager")){
			if(args.length == 1){
				if(args[0].equalsIgnoreCase("reload")){
					if(!sender.hasPermission("alnotec.reload")){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
								FileManager.getLang().getString("no-permission")));
					    return false;
					}else{
						// The reload runs before the confirmation is looked up, so the reload
						// message comes from the freshly read lang.yml.
						FileManager.reload(sender);
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								FileManager.getLang().getString("reload")));
					}
				}else if(args[0].equalsIgnoreCase("clear")){
					if(!sender.hasPermission("alnotec.clear")){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
								FileManager.getLang().getString("no-permission")));
						return false;
					}else{
						// This is the same call /chatclear makes through Clear, so both commands
						// behave alike.
						ChatClear.chatClear(sender);
					}
				}else if(args[0].equalsIgnoreCase("pclear")){
					if(!sender.hasPermission("alnotec.pclear")){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								FileManager.getLang().getString("no-permission")));
						return false;
					}else{
						ChatClear.personalChatClear(sender);
					}
				}else if(args[0].equalsIgnoreCase("on")){
					if(!sender.hasPermission("alnotec.on")){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("no-permission")));
						return false;
					}else if(ChatToggle.chatOn()){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
								FileManager.getLang().getString("chat-already-on")));
					}else{
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
								FileManager.getLang().getString("chat-on"))
								.replaceAll("%player%", sender.getName()));
					}
				}else if(args[0].equalsIgnoreCase("off")){
					if(!sender.hasPermission("alnotec.off")){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("no-permission")));
						return false;
					}else if(ChatToggle.chatOff()){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								FileManager.getLang().getString("chat-already-off")));
					}else{
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
								FileManager.getLang().getString("chat-off")).replaceAll("%player%", sender.getName()));
					}
					
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',FileManager.getLang().getString("wrong-use")));
				}
			}else{
				// Reached with zero arguments or with two or more. Each help line is
				// colour-translated and sent as its own message.
				for(String s : FileManager.getLang().getStringList("help-message")){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
				}
			}
		}
		return false;
	}

}
