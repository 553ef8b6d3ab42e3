/*
 * Switches the global chat-enable flag in the data file, which ChatMessage checks. Each method
 * changes the flag and saves only when chat is not already in the requested state.
 */
package me.alnotec.methods;

import java.io.File;
import java.io.IOException;

import me.alnotec.FileManager;
import me.alnotec.Main;

public class ChatToggle {
	public static boolean chatOn() {
		//Enable
		if(!FileManager.getData().getBoolean("chat-enable")) {
			FileManager.getData().set("chat-enable", true);
			File file = new File(Main.getInst().getDataFolder(), "database.yml");
			try {
				FileManager.getData().save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// false means the state was changed and saved; a missing flag reads as false, so
			// chatOn writes it.
			return false;
		}
		// true means chat was already on, and the file is left unchanged.
		return true;
	}
	
	public static boolean chatOff() {
		//Disable
		if(FileManager.getData().getBoolean("chat-enable") == true) {
			FileManager.getData().set("chat-enable", false);
			File file = new File(Main.getInst().getDataFolder(), "database.yml");
			try {
				FileManager.getData().save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false; 
		}
		// true means chat was already off, and nothing is written.
		return true;
	}
}
