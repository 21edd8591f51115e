/*
 * On each move of a living player, it reads the pitch of the destination. Outside -90 to 90, it
 * reports, undoes the move, adds a violation and dispatches the command for 5, 10 or 15
 * violations. Its switch is Retard.TypeA and its player list is Main.retard.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a head turned past straight up or straight down: a pitch above 90 or below -90 is not
 * one the game sends. It reports as Headless, with the Headless thresholds.
 */
public class Retard implements Listener {
	Main m;
	public Retard(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		// Exactly 90 or -90 passes; e.g. 90.5 is flagged.
		if (e.getTo().getPitch() > 90 || e.getTo().getPitch() < -90) {
			if(Utile.getConfig("Retard.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.retard.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Headless + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Setting the destination to the start also restores the earlier pitch.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						// The count here already includes this flag and must match exactly, so
						// each command fires once.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Headless.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Headless.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Headless.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Retard.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.retard.contains(p)) return;
				}
			}
		}
	}
}
