/*
 * Plugin entry point. The constructor stores the instance in a static field so other classes reach
 * the plugin through getInst. onEnable then prepares the data files, binds each command to its
 * executor, registers the three listeners and starts the automatic messages. File setup comes
 * first because the executors read lang.yml through FileManager.
 */
package me.alnotec;

import me.alnotec.commands.AdminChat;
import me.alnotec.commands.ChatManager;
import me.alnotec.commands.Clear;
import me.alnotec.commands.MessageColor;
import me.alnotec.commands.VipChat;
import me.alnotec.listeners.ChatMessage;
import me.alnotec.listeners.ClickGui;
import me.alnotec.listeners.PlayerJoinQuit;
import me.alnotec.methods.AutoMsg;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	
	private static Main inst;
	
	public Main(){
		// Set in the constructor, so getInst already returns this instance before onEnable runs.
		inst = this;
	}
	
	@Override
	public void onEnable() {
		FileManager.checkFiles();
		getCommand("chatmanager").setExecutor(new ChatManager());
		getCommand("personalchatclear").setExecutor(new Clear());
		// A second Clear instance serves this command; Clear tells the two commands apart by their
		// name.
		getCommand("chatclear").setExecutor(new Clear());
		getCommand("adminchat").setExecutor(new AdminChat());
		getCommand("vipchat").setExecutor(new VipChat());
		getCommand("messagecolor").setExecutor(new MessageColor());
		Bukkit.getPluginManager().registerEvents(new ChatMessage(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerJoinQuit(), this);
		Bukkit.getPluginManager().registerEvents(new ClickGui(), this);
		
		AutoMsg.autoMsg();
		

	}
	public static Main getInst(){
		return inst;
	}
	
	
}
