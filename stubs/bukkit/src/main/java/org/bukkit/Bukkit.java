// Stand-in for the Bukkit API (no registry serves it): only the members the plugin calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

    private static Server server;

    private Bukkit() {
    }

    public static void setServer(Server s) {
        server = s;
    }

    public static Server getServer() {
        return server;
    }

    /** The stand-in runs no command: it prints what the sender would run. */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println("[server] " + sender.getName() + " runs: " + commandLine);
        return true;
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(owner, size, title);
    }

    public static String getVersion() {
        return server.version;
    }
}
