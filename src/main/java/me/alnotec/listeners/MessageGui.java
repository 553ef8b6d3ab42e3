/*
 * Builds the color-choice inventory from config and opens it for one player. The title comes from
 * colorgui.name and the size from colorgui.size. Each slot index that has a
 * colorgui.colors.<index>.material entry gets one item with that entry's display name. ClickGui
 * reads the same index keys and compares against the same title, so one config entry sets both
 * where a choice appears and what it does.
 */
package me.alnotec.listeners;

import me.alnotec.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MessageGui implements Listener {
	public static void openGui(Player p) {
		String guiName = ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("colorgui.name"));
		int guiSize = Main.getInst().getConfig().getInt("colorgui.size");
		// Bukkit rejects a chest inventory whose size is not a multiple of 9.
		Inventory gui = Bukkit.createInventory(null, guiSize, guiName);
		
		// Entries whose index is at or above guiSize are never placed, and slots with no material
		// stay empty.
		for(int i = 0; i < guiSize; i++) {
			if(Main.getInst().getConfig().isSet("colorgui.colors." + i + ".material")) {
				Material m = Material.matchMaterial(Main.getInst().getConfig().getString("colorgui.colors." + i + ".material"));
				ItemStack item = new ItemStack(m, 1);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("colorgui.colors." + i + ".display")));
				item.setItemMeta(meta);
				gui.setItem(i, item);
			}
		}
		
		p.openInventory(gui);
	}
}
