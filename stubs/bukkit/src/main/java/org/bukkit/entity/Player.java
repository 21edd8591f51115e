// Stand-in for the Bukkit API (no registry serves it): a player whose state the stand-in server
// sets through the public fields, with the members the plugin calls.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffectType;

public class Player extends HumanEntity implements CommandSender {

    private final String name;
    public boolean op;
    public boolean flying;
    public boolean sprinting;
    public boolean gliding;
    public boolean insideVehicle;
    public boolean dead;
    public boolean onGround = true;
    public float fallDistance;
    public GameMode gameMode = GameMode.SURVIVAL;
    public final Set<PotionEffectType> effects = new HashSet<>();
    /** The inventory the player has open, or null. */
    public Inventory openInventory;
    public final Handle handle = new Handle();

    /** The server's own player object, which keeps the connection's ping in milliseconds. */
    public static class Handle {
        public int ping;
    }

    public Player(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    /** Follows the permission's default from plugin.yml; an undeclared permission is for ops. */
    @Override
    public boolean hasPermission(String permission) {
        String def = Bukkit.getServer().permissionDefaults.getOrDefault(permission, "op");
        return def.equals("true") || (def.equals("op") && op) || (def.equals("not op") && !op);
    }

    public Handle getHandle() {
        return handle;
    }

    public boolean isDead() {
        return dead;
    }

    public boolean isFlying() {
        return flying;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public boolean isGliding() {
        return gliding;
    }

    public boolean isInsideVehicle() {
        return insideVehicle;
    }

    public boolean isOnGround() {
        return onGround;
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.contains(type);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    /** The stand-in's view is never out of step with the server, so there is nothing to send. */
    public void updateInventory() {
    }
}
