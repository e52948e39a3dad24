// Stand-in for the Bukkit API (see README), not the real one: only what xDetect calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				config.load(in);
			} catch (IOException e) {
				// Bukkit logs a read failure and returns the config; this stub throws instead.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void load(InputStream in) {
		Map<String, Object> loaded = new Yaml().load(in);
		if (loaded != null) map.putAll(loaded);
	}

	public void save(File file) throws IOException {
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(map, out);
		}
	}

	// Defaults come from the plug-in's own config.yml; nothing is written back
	public YamlConfiguration options() {
		return this;
	}

	public YamlConfiguration copyDefaults(boolean copy) {
		return this;
	}

	/**
	 * Paths are flat keys here; Bukkit reads dots in a path as nested sections.
	 */
	public boolean contains(String path) {
		return map.containsKey(path);
	}

	public void set(String path, Object value) {
		map.put(path, value);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(map.get(path));
	}

	public long getLong(String path) {
		Object value = map.get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public int getInt(String path) {
		return (int) getLong(path);
	}
}
