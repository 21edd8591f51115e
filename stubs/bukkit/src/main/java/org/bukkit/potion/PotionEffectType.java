// Stand-in for the Bukkit API (no registry serves it): the effect types the plugin names.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, JUMP
}
