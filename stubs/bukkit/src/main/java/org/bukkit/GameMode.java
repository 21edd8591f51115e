// Stand-in for the Bukkit API (no registry serves it): only the members the plugin calls.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
