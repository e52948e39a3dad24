// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	// A copy: changing it changes the item only through setItemMeta
	public ItemMeta getItemMeta() {
		ItemMeta copy = new ItemMeta();
		if (meta != null) {
			copy.setDisplayName(meta.getDisplayName());
			// The same lore list is handed on here, whereas Bukkit copies it.
			copy.setLore(meta.getLore());
		}
		return copy;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public String toString() {
		return type + (meta == null ? "" : " " + meta.getDisplayName() + " " + meta.getLore());
	}
}
