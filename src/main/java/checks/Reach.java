/*
 * On each hit made by a living player that is not in creative, it measures the straight-line
 * distance between the attacker's and the target's positions. Beyond 4.5 blocks, it reports,
 * counts a violation and runs the console command for 5, 10 or 15 violations. The hit is not
 * cancelled.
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
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a hit on a target more than 4.5 blocks from the attacker.
 */
public class Reach implements Listener {
	Main m;
	public Reach(Main main) {
		m = main;
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if (!(e.getDamager() instanceof Player)) return;
		Player p = (Player) e.getDamager();
		if(p.isDead()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		// Location.distance is three-dimensional between the two positions; e.g. 4 apart along X
		// and 2.5 along Y gives about 4.72, flagged.
		if (p.getLocation().distance(e.getEntity().getLocation()) > 4.5) {
			if(Utile.getConfig("Reach.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.reach.contains(p)) {
						// The count in the message is the one before this hit is added.
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Reach + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						ViolationManager.addViolation(p);
						// Each threshold needs an exact match, so its command runs once, as the
						// count passes it.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Reach.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Reach.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Reach.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Reach.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.reach.contains(p)) return;
				}
			}
		}
	}
}
