// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private File dataFolder;
	private YamlConfiguration config;

	public final void init(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}

	// The plug-in's own config.yml
	public YamlConfiguration getConfig() {
		if (config == null) {
			config = new YamlConfiguration();
			// Only the jar copy is read here; Bukkit prefers the data folder's config.yml.
			config.load(getClass().getResourceAsStream("/config.yml"));
		}
		return config;
	}
}
