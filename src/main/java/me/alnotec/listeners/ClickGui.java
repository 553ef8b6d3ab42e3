package me.alnotec.listeners;

import me.alnotec.Main;
import me.alnotec.methods.ChangeColor;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickGui implements Listener {
	@EventHandler
	public static void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// The GUI is recognised only by its translated title, so any inventory sharing this title
		// is treated as the color picker.
		if(e.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("colorgui.name")))) {
			// Every click is cancelled before the slot lookup, so no item can be put into the GUI and
			// items in the player's own inventory can't be moved while the GUI is open either.
			e.setCancelled(true);
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
				String code = Main.getInst().getConfig().getString("colorgui.colors." + e.getRawSlot() + ".color-code");
				String color = Main.getInst().getConfig().getString("colorgui.colors." + e.getRawSlot() + ".color-name");
				// Slots without a configured color code (e.g. the player's own inventory) do nothing
				if(code == null) {
					return;
				}
				
				// Digits and a to f are color codes, stored as the player's single color.
				if(code.equals("1") || code.equals("2") || code.equals("3") || code.equals("4") || code.equals("5") || code.equals("6") || code.equals("7") || code.equals("8") || code.equals("9") || code.equals("0") || code.equals("a") || code.equals("b") || code.equals("c") || code.equals("d") || code.equals("e") || code.equals("f")) {
					ChangeColor.changeColor(p, code, color);
				} else if (code.equals("l") || code.equals("n") || code.equals("m") || code.equals("o") || code.equals("k")) {
					ChangeColor.changeFormat(p, code, color);
				} else if (code.equals("reset-color")) {
					ChangeColor.resetColor(p);
				} else if (code.equals("reset-formats")) {
					ChangeColor.resetFormat(p);
				}
				
			}
		}
	}
}
