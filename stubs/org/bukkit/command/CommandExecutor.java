// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
