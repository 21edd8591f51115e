// Stand-in for the Bukkit API (no registry serves it): a boat, an entity in the world.
package org.bukkit.entity;

public class Boat extends Entity {
}
