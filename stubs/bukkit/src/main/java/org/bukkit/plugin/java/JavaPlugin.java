// Stand-in for the Bukkit API (no registry serves it): only the members the plugin calls.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

    /** Set by the host before it creates the plugin, as a server hands a plugin its folder. */
    public static File nextDataFolder;

    // Set in the constructor, which runs before the plugin's own field initialisers.
    private final File dataFolder = nextDataFolder;
    private final Server server = Bukkit.getServer();

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return server;
    }

    /** The stand-in keeps no configuration behind getConfig, so there is nothing to re-read. */
    public void reloadConfig() {
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
