/*
 * Handles every player move of a player that is neither dead nor in creative mode. It measures the
 * rise and the sideways distance of the move. A match goes on only if Utile.getConfig passes for
 * ElytraFly.TypeA and the player is in Main.options and Main.elytrafly. It then reports through
 * Check.onFlag, undoes the move and adds a violation. At a count of 5, 10 or 15 it runs the
 * matching ElytraFly.VLs console command.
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
 * Flags a player gliding with an elytra that rises while it goes almost nowhere sideways: an
 * elytra only climbs by trading speed for height.
 */
public class ElytraFly implements Listener {
	Main m;
	public ElytraFly(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		double dy = e.getTo().getY() - e.getFrom().getY();
		double dh = Math.hypot(e.getTo().getX() - e.getFrom().getX(), e.getTo().getZ() - e.getFrom().getZ());
		// isGliding holds only while the elytra is open, so walking and plain falls never match.
		// Example: dy 0.2 with dh 0.05 matches, while dh 0.5 does not, however steep the climb.
		if (p.isGliding() && dy > 0 && dh < 0.1) {
			if(Utile.getConfig("ElytraFly.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.elytrafly.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.ElytraFly + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Returns the glider to where the move started.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("ElytraFly.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("ElytraFly.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("ElytraFly.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("ElytraFly.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.elytrafly.contains(p)) return;
				}
			}
		}
	}
}
