/*
 * Schedules one repeating sync task that broadcasts the configured auto messages in turn, each
 * placed between two separator lines. The interval is read in seconds and multiplied by 20 to get
 * ticks. The static counter keeps its value between runs and between calls to autoMsg.
 */
package me.alnotec.methods;

import me.alnotec.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitScheduler;

public class AutoMsg {
	
	private static int i = 0;
	
	public static void autoMsg() {
		//Auto Messages
		int time = Main.getInst().getConfig().getInt("auto-messages.interval") * 20;
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
		// A delay of 0 makes the first broadcast happen right away.
		scheduler.scheduleSyncRepeatingTask(Main.getInst(), new Runnable() {
				
		@Override
			public void run() {
			int size = Main.getInst().getConfig().getConfigurationSection("auto-messages.messages").getKeys(false).size();
			// The counter goes up before it is used, so with three messages the keys run 1, 2, 0,
			// 1, and so on. A key that is not numeric or is missing is skipped silently for that
			// run.
			i++;
			if(i >= size) {
				i = 0;
			}
			if(Main.getInst().getConfig().isSet("auto-messages.messages." + i)) {
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("auto-messages.separator")));
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("auto-messages.messages." + i)));
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("auto-messages.separator")));
				}
			}
		}, 0, time);
	}
	
}
