package garravo.xnohacks.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One YAML file per player, named by UUID, in the players folder of the plugin's data folder
 */
public class PlayerFile {
	
	private static File folder;
	
	private File file;
	private YamlConfiguration data;
	
	/**
	 * Must run before any PlayerFile is made; while folder is still null, files land in the
	 * working directory.
	 */
	public static void setup(JavaPlugin plugin) {
		folder = new File(plugin.getDataFolder(), "players");
		folder.mkdirs();
	}
	
	public PlayerFile(String uuid) {
		file = new File(folder, uuid + ".yml");
		// A file that does not exist yet loads as empty data.
		data = YamlConfiguration.loadConfiguration(file);
	}
	
	public YamlConfiguration getData() {
		return data;
	}
	
	public void save() {
		try {
			data.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
