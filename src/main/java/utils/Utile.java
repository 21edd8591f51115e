package utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

import seldavel.Main;

/**
 * Short ways to the running plugin, its colour codes, its files and the Limba readers.
 */
public class Utile {

	public static Main getInstance() {
		return Main.instance;
	}

	/**
	 * Turns the & colour codes of the files into the section sign that the game shows.
	 */
	public static String replace(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	public static void save(File file, FileConfiguration cfg) {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getMessage(String key) {
		return Limba.getMessage(key);
	}

	public static String getVLs(String path) {
		return Limba.getVLs(path);
	}

	/**
	 * Reads a check switch from config.yml; def is returned when the path holds no boolean.
	 */
	public static boolean getConfig(String path, boolean def) {
		return getInstance().config.getBoolean(path, def);
	}
}
