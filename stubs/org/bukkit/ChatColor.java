// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit;

public enum ChatColor {

	GRAY('7'), RED('c'), RESET('r'), GREEN('a'), ITALIC('o'), DARK_RED('4'), AQUA('b'), DARK_AQUA('3'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	/**
	 * Null throws here; Bukkit returns null.
	 */
	public static String stripColor(String s) {
		return s.replaceAll("\u00a7.", "");
	}
}
