// Stand-in for the Bukkit API (no registry serves it): a flat world, STONE at y 63 and below and
// AIR above, where the host can set single blocks.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {

    private final Map<String, Material> changed = new HashMap<>();
    /** The players and boats in the world; the host adds and removes them. */
    public final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() {
        return entities;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material typeAt(int x, int y, int z) {
        Material m = changed.get(x + " " + y + " " + z);
        if (m != null) return m;
        return y <= 63 ? Material.STONE : Material.AIR;
    }

    public void setTypeAt(int x, int y, int z, Material type) {
        changed.put(x + " " + y + " " + z, type);
    }
}
