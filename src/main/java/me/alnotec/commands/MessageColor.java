/*
 * Handles /messagecolor by opening the message-colour GUI for a player holding alnotec.message.
 * Console senders and any arguments get wrong-use before the permission is checked. So
 * no-permission only reaches players who used the command correctly.
 */
package me.alnotec.commands;

import me.alnotec.FileManager;
import me.alnotec.listeners.MessageGui;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageColor implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!cmd.getName().equalsIgnoreCase("messagecolor")){
			return false;
		}
		// The GUI opens only for a player who gives no arguments. Anything else gets wrong-use.
		if(args.length == 0 && sender instanceof Player){
			if(sender.hasPermission("alnotec.message")){
				// The instanceof test above guarantees this cast succeeds.
				MessageGui.openGui((Player) sender);
			}else{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
						FileManager.getLang().getString("no-permission")));
			}
		}else{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
					FileManager.getLang().getString("wrong-use")));
		}
		return false;
	}

}
