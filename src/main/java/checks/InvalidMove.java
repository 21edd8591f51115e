/*
 * Handles every player move, returning only for dead players and players in vehicles. It measures
 * the straight distance between the from and to locations. A match goes on only if Utile.getConfig
 * passes for InvalidMove.TypeA and the player is in Main.options and Main.invalid. It then reports
 * through Check.onFlag, undoes the move and adds a violation. At a count of 5, 10 or 15 it runs
 * the matching InvalidMove.VLs console command.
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
 * Flags a move of more than 10 blocks at once, further than any move goes between two
 * updates.
 */
public class InvalidMove implements Listener {
	Main m;
	public InvalidMove(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isInsideVehicle()) return;
		// Location.distance is the straight 3D distance. A step of 8 in x and 7 in z gives about
		// 10.63, which is over 10. The vertical part counts too.
		if (e.getFrom().distance(e.getTo()) > 10) {
			if(Utile.getConfig("InvalidMove.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.invalid.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.InvalidMove + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// The player stays at the start of the move.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("InvalidMove.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("InvalidMove.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("InvalidMove.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("InvalidMove.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.invalid.contains(p)) return;
				}
			}
		}
	}
}
