/*
 * On each move of a living player that is not flying, not in creative and not riding, it compares
 * the height at the end of the move with the height at the start. It flags a rise over 0.6 when
 * the player reports being on the ground. The flag reports, undoes the move, adds a violation and
 * dispatches the command configured for 5, 10 or 15 violations.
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

import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a player that lands on the ground more than 0.6 higher than where it started, in one
 * move: walking steps up at most 0.6, a higher block takes a jump.
 */
public class Step implements Listener {
	Main m;
	public Step(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isInsideVehicle()) return;
		// Positive means the move went up.
		double dy = e.getTo().getY() - e.getFrom().getY();
		// e.g. from Y 64.0 to 65.0 on the ground gives 1.0 and flags, while a 0.5 rise does not.
		if (p.isOnGround() && dy > 0.6) {
			if(Utile.getConfig("Step.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.step.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Step + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Setting the destination to the start undoes the step.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						// Thresholds compare the raised count exactly, so each command fires once
						// as the count passes it.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Step.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Step.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Step.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Step.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.step.contains(p)) return;
				}
			}
		}
	}
}
