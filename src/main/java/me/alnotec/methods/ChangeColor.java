/*
 * Stores each player's chat color and format choices in the data file and confirms each change to
 * the player. Each method updates playersdata.<player name>.color or .format, saves the whole data
 * config to database.yml in the plugin folder right away, and sends a lang message. A new color
 * replaces the old one, while formats build up; choosing bold and then italic stores "&l&o". A
 * reset sets the key to null, which removes it, so ChatMessage stops adding that prefix. Entries
 * are keyed by player name.
 */
package me.alnotec.methods;

import java.io.File;
import java.io.IOException;

import me.alnotec.FileManager;
import me.alnotec.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ChangeColor {
	
	public static void changeColor(Player p, String c, String color) {
		//Change Message Color
		FileManager.getData().set("playersdata." + p.getName() + ".color", "&" + c);
		File file = new File(Main.getInst().getDataFolder(), "database.yml");
		try {
			// If saving fails, the error is only printed, and the value in memory stays changed.
			FileManager.getData().save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// %message-color% is replaced with the color name given by the caller, not with the code.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("message-color-set")).replaceAll("%message-color%", color));
	}
	
	
	public static void changeFormat(Player p, String c, String format) {
		//Change Message Format
		if(FileManager.getData().isSet("playersdata." + p.getName() + ".format")) {
			// The code is appended even if it is already there, so choosing "&l" twice stores
			// "&l&l".
			FileManager.getData().set("playersdata." + p.getName() + ".format", FileManager.getData().get("playersdata." + p.getName() + ".format") + "&" + c);
		} else {
			FileManager.getData().set("playersdata." + p.getName() + ".format", "&" + c);
		}
		File file = new File(Main.getInst().getDataFolder(), "database.yml");
		try {
			FileManager.getData().save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("message-format-set")).replaceAll("%message-format%", format));
	}
	
	
	public static void resetColor(Player p) {
		// Setting the key to null removes it, so isSet returns false afterwards.
		FileManager.getData().set("playersdata." + p.getName() + ".color", null);
		File file = new File(Main.getInst().getDataFolder(), "database.yml");
		try {
			FileManager.getData().save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("message-color-reset")));
	}

	
	public static void resetFormat(Player p) {
		FileManager.getData().set("playersdata." + p.getName() + ".format", null);
		File file = new File(Main.getInst().getDataFolder(), "database.yml");
		try {
			FileManager.getData().save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', FileManager.getLang().getString("message-format-reset")));
	}
}
