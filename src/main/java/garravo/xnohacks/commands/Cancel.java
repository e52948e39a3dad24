/*
 * Handles the cancel command. For a sender holding xdetect.cancel, it removes every entry equal to
 * the given name (case-sensitive) from the shared xDetect.autoban collection. It then tells each
 * online player listed in xDetect.alerts who cancelled it.
 */
package garravo.xnohacks.commands;

import java.util.Collections;

import garravo.xnohacks.core.xDetect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cancel implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("xdetect.cancel")) {
			sender.sendMessage(ChatColor.DARK_RED + "You are not allowed to do this.");
			return true;
		}
		if(args.length == 0) {
			sender.sendMessage(ChatColor.DARK_RED + "Specify a player.");
			return true;
		}
		String name = sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName();
		//A pending autoban does nothing once the name has left the list
		xDetect.autoban.removeAll(Collections.singleton(args[0]));
		// The notice goes out even when no autoban for that name was pending, since nothing checks
		// whether the removal changed the collection.
		for(Player player : Bukkit.getOnlinePlayers()) {
			if(xDetect.alerts.contains(player.getName())) {
				player.sendMessage("§7[§c!§7]§r " + name + "§7 has cancelled the autoban of§r " + args[0] + "§7.");
			}
		}
		return true;
	}

}
