// Stand-in for the Bukkit API (no registry serves it): the owner of an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
