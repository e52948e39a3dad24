/*
 * Decides whether a named player is likely flying and reports the verdict only to players on the
 * xDetect.alerts list. onCommand announces the test and then calls testFly. testFly answers at
 * once for players who are allowed to fly, are in creative, stand on a block, or are at Y 10 or
 * below. Otherwise it starts a check that runs once per second and reports only after the player
 * has spent enough time over air.
 */
package garravo.xnohacks.commands;

import garravo.xnohacks.core.Core;
import garravo.xnohacks.core.xDetect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TestFly implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("xdetect.testfly")) {
			sender.sendMessage(ChatColor.DARK_RED + "You are not allowed to do this.");
			return true;
		}
		if(args.length == 0) {
			sender.sendMessage("§4Specify a player.");
			return true;
		}
		Player target = Bukkit.getPlayer(args[0]);
		String name = sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName();
		if(target == null) {
			sender.sendMessage(ChatColor.DARK_RED + "Player not found!");
			return true;
		}
		for(Player pl : Bukkit.getOnlinePlayers()) {
			if(xDetect.alerts.contains(pl.getName())) {
				pl.sendMessage("§7[§c!§7] §r" + name + " §7is now testing §r" + target.getDisplayName() + "§7 for §cfly§7.");
			}
		}
		
		testFly(target);
		
		return true;
	}
	
	public void testFly(Player p) {
		// One-element array so the anonymous task can read its own task id, which is only known
		// after scheduling returns.
		final int[] taskid = new int[1];
		Location pLoc = p.getLocation();
		if(p.getAllowFlight() == false && p.getGameMode() != GameMode.CREATIVE) {
			if(pLoc.getY() > 10) {
				if(pLoc.getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR) {
					for(Player pl : Bukkit.getOnlinePlayers()) {
						if(xDetect.alerts.contains(pl.getName())) {
							pl.sendMessage("§7[§c!§7] §r" + p.getDisplayName() + " §7is probably not §7fly hacking and is on the ground.");
						}
					}
					return;
				}
				// Counts down once per second while the block below the player is air
				taskid[0] = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Core.getPlugin(), new Runnable() {
					int countdown = 5;
					@Override
					public void run() {
						if(countdown == 0) {
							for(Player pl : Bukkit.getOnlinePlayers()) {
								if(xDetect.alerts.contains(pl.getName())) {
									pl.sendMessage("§7[§c!§7] §r" + p.getDisplayName() + " §7is §aprobably §7fly hacking.");
								}
							}
							// Cancelling only stops later runs; the rest of this run still changes
							// countdown.
							Bukkit.getServer().getScheduler().cancelTask(taskid[0]);
						}
						if(p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR) {
							countdown--;
						}else {
							countdown++;
						}
					}
					
				}, 20L, 20L);
				return;
			}
			for(Player pl : Bukkit.getOnlinePlayers()) {
				if(xDetect.alerts.contains(pl.getName())) {
					pl.sendMessage("§7[§c!§7] §r" + p.getDisplayName() + " §7is probably not §7fly hacking.");
				}
			}
			return;
				
			
		}else {
			for(Player pl : Bukkit.getOnlinePlayers()) {
				if(xDetect.alerts.contains(pl.getName())) {
					pl.sendMessage("§7[§c!§7] §r" + p.getDisplayName() + " §7is §aNOT §7fly hacking and has flight/creative enabled.");
				}
			}
		}
		
	}

}
