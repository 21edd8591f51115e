// Stand-in for the Bukkit API (no registry serves it): only the members the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

    /** Where the entity is; the stand-in server moves it. */
    public Location location;

    public Location getLocation() {
        return location;
    }
}
