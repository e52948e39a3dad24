/*
 * Spawns an invisible bat with high health just above a named online player. Every player on the
 * xDetect.alerts list is told who started the test. testFF is static and needs only the target
 * player, so it can be called without a command instance.
 */
package garravo.xnohacks.commands;

import garravo.xnohacks.core.xDetect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Bat;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class TestFF implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("xdetect.testff")) {
			sender.sendMessage(ChatColor.DARK_RED + "You are not allowed to do this.");
			return true;
		}
		if(args.length == 0) {
			sender.sendMessage(ChatColor.DARK_RED + "Specify a player.");
			return true;
		}
		Player t = Bukkit.getServer().getPlayer(args[0]);
		// Players are named by display name and the console by its sender name; the name is only
		// used in the alert text.
		String name = sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName();
		if(t == null) {
			sender.sendMessage(ChatColor.DARK_RED + "Player not found!");
			return true;
		}

		testFF(t);
		for(Player player : Bukkit.getOnlinePlayers()) {
			if(xDetect.alerts.contains(player.getName())) {
				player.sendMessage("§7[§c!§7]§r " + name + "§7 is now testing§r " + t.getDisplayName() + "§7 for §cforcefield.");
			}
		}
		return true;
	}
	
	public void testPlayerFF(Player p) {
		Location loc = p.getLocation();
		loc.setY(loc.getY() + 4);
		p.getWorld().spawnEntity(loc, EntityType.PLAYER);
	}
	
	/**
	 * The bat goes one block above the player's feet, and invisibility lasts Integer.MAX_VALUE
	 * ticks. Max health is raised to 100 before health is set to 100, because health cannot exceed
	 * the maximum; this lets the bat survive many hits.
	 */
	public static void testFF(Player p) {
		Location loc = p.getLocation();
		loc.setY(loc.getY() + 1);
		Bat bat = (Bat)p.getLocation().getWorld().spawnEntity(loc, EntityType.BAT);
		bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0));
		bat.setCanPickupItems(false);	
		bat.setMaxHealth(100);
		bat.setHealth(100);
	}

}
