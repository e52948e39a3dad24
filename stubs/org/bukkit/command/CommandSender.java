// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String permission);

	String getName();
}
