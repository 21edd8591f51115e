/*
 * On each move of a living player that is not flying, not in creative and has no Speed effect, it
 * measures the horizontal distance of the move. On the ground over soul sand, as
 * UtilBlock.isOnSoul judges, more than 0.2 is reported. The move is then undone, a violation is
 * added, and the command set for 5, 10 or 15 violations is dispatched from the console. Vehicles
 * do not return first.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

import utils.UtilBlock;
import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a player that walks more than 0.2 in one move on soul sand, which slows walking below
 * that. The Speed potion returns first.
 */
public class NoSlowdown implements Listener {
	Main m;
	public NoSlowdown(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.hasPotionEffect(PotionEffectType.SPEED)) return;
		// Only X and Z count; e.g. 0.15 along each axis gives about 0.21, over 0.2.
		double dh = Math.hypot(e.getTo().getX() - e.getFrom().getX(), e.getTo().getZ() - e.getFrom().getZ());
		// All three must hold, so a player in the air above soul sand is never flagged here.
		if (UtilBlock.isOnSoul(p) && p.isOnGround() && dh > 0.2) {
			if(Utile.getConfig("NoSlowdown.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.noslow.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.NoSlowdown + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Setting the destination to the start undoes the move.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						// Thresholds compare the raised count exactly, so each command fires once
						// as the count passes it.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("NoSlowdown.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("NoSlowdown.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("NoSlowdown.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("NoSlowdown.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.noslow.contains(p)) return;
				}
			}
		}
	}
}
