// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Inventory {

	private final ItemStack[] items;
	private final String title;
	private final List<Player> viewers = new ArrayList<Player>();

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public List<Player> getViewers() {
		return viewers;
	}

	public String toString() {
		String s = title;
		for (int i = 0; i < items.length; i++) if (items[i] != null) s += "\n  " + i + " " + items[i];
		return s;
	}
}
