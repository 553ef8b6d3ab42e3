/*
 * Replaces or hides the server's join and leave announcements based on config. In each handler, a
 * true disable flag removes the message. Otherwise a custom text that is not "default" (in any
 * case) is color-translated and has %player% replaced by the player's name; for example,
 * "&e%player% joined" becomes "§eSteve joined". The text "default" leaves the server's own message
 * unchanged.
 */
package me.alnotec.listeners;

import me.alnotec.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoinQuit implements Listener{

	@EventHandler
	public static void onJoin(PlayerJoinEvent e) {
		//Join custom message
		if(!Main.getInst().getConfig().getBoolean("join-message.disable") == true) {
			if(!Main.getInst().getConfig().getString("join-message.custom").equalsIgnoreCase("default")) {
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("join-message.custom")).replaceAll("%player%", e.getPlayer().getName()));
			}
		} else {
			// Setting the message to null means nothing is broadcast for this join.
			e.setJoinMessage(null);
		}
	}
	
	@EventHandler
	public static void onQuit(PlayerQuitEvent e) {
		//Leave custom message
		Player p = e.getPlayer();
		if(!Main.getInst().getConfig().getBoolean("leave-message.disable") == true) {
			if(!Main.getInst().getConfig().getString("leave-message.custom").equalsIgnoreCase("default")) {
				e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("leave-message.custom")).replaceAll("%player%", p.getName()));
			}
		} else {
			// Setting the message to null means nothing is broadcast for this quit.
			e.setQuitMessage(null);
		}
	}
	
}
