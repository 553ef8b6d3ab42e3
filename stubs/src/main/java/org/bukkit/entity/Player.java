// Stand-in for the Bukkit API: an online player, who holds the permissions it joined with.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements HumanEntity {
	private final String name;
	private final Collection<String> permissions;
	private InventoryView openInventory;

	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only the join-time list counts; Bukkit adds defaults and op status.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/** Prints the inventory's title and each filled slot, as the player would see them. */
	public InventoryView openInventory(Inventory inventory) {
		openInventory = new InventoryView(this, inventory);
		System.out.println("[" + name + "] opens " + openInventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				System.out.println("  " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName());
			}
		}
		return openInventory;
	}

	public InventoryView getOpenInventory() {
		return openInventory;
	}
}
