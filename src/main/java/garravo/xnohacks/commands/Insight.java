/*
 * Builds a nine-slot inventory view of one target player's detection counters and opens it for the
 * command sender. The /insight handler checks the permission, requires a player sender and a name
 * argument, and resolves the online target before calling insInv. Each counter is read from the
 * static maps in xDetect, keyed by player name.
 */
package garravo.xnohacks.commands;

import java.util.ArrayList;
import java.util.List;

import garravo.xnohacks.core.xDetect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Insight implements CommandExecutor {
	
	/**
	 * Reads xDetect.forcefield and xDetect.peakCPS by the target's name. When a map has no entry,
	 * string concatenation makes the lore line show "null". Slots 0 and 2 are filled, leaving slot
	 * 1 and slots 3 to 8 empty.
	 */
	public Inventory insInv(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.DARK_AQUA + "Insight: " + p.getName());
		
		//Forcefield (Killaura)
		ItemStack item = new ItemStack(Material.DIAMOND);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Forcefield");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.RED + "Amount of times hit a bat: " + xDetect.forcefield.get(p.getName()));
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(0, item);
		
		//Attack speed modifications (killaura)
		ItemStack attackItem = new ItemStack(Material.DIAMOND);
		ItemMeta attackMeta = attackItem.getItemMeta();
		attackMeta.setDisplayName(ChatColor.AQUA + "Attack Speed");
		List<String> attackLore = new ArrayList<String>();
		attackLore.add(ChatColor.RED + "Peak cps: " + xDetect.peakCPS.get(p.getName()));
		attackMeta.setLore(attackLore);
		attackItem.setItemMeta(attackMeta);
		inv.setItem(2, attackItem);
		return inv;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("xdetect.insight")) {
			sender.sendMessage(ChatColor.DARK_RED + "You are not allowed to do this.");
			return true;
		}
		
		// Console senders cannot open an inventory, so they get no reply at all, not even a usage
		// message.
		if(!(sender instanceof Player)) {
			return true;
		}
		
		Player p = (Player) sender;
		if(args.length == 0) {
			p.sendMessage(ChatColor.RED + "Usage: /insight <player>");
			return true;
		}
		
		Player t = Bukkit.getPlayer(args[0]);
		if(t == null) {
			p.sendMessage(ChatColor.DARK_RED + "Player not found!");
			return true;
		}
		p.openInventory(insInv(t));
		
		return true;
	}

}
