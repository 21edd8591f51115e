// Stand-in for the Bukkit API (no registry serves it): only the members the plugin calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    /** Permission defaults from plugin.yml ("op", "true", "false", "not op"), set by the host. */
    public final Map<String, String> permissionDefaults = new HashMap<>();
    public final World world = new World();
    public String version = "git-StandIn (MC: 1.12.2)";

    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println("[console] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public String getName() {
            return "console";
        }
    };

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }
}
