// Stand-in for the Bukkit API (no registry serves it): a type that holds @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
