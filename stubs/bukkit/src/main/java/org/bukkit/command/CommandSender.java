// Stand-in for the Bukkit API (no registry serves it): only the members the plugin calls.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String permission);

    String getName();
}
