/*
 * On each move of a living player that is not flying and not in creative, it measures the
 * horizontal distance of the move. Inside a web, as UtilBlock.isOnWeb judges, more than 0.1 is
 * reported. The move is then undone, a violation is added, and the command configured for 5, 10 or
 * 15 violations is dispatched from the console.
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

import utils.UtilBlock;
import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a player that moves more than 0.1 sideways in one move while in a web, which slows
 * walking far below that.
 */
public class NoWeb implements Listener {
	Main m;
	public NoWeb(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		// Only X and Z count; e.g. 0.08 along each axis gives about 0.113, over 0.1.
		double dh = Math.hypot(e.getTo().getX() - e.getFrom().getX(), e.getTo().getZ() - e.getFrom().getZ());
		// There is no ground test, so sideways drift while rising or falling through a web is
		// checked too.
		if (UtilBlock.isOnWeb(p) && dh > 0.1) {
			if(Utile.getConfig("NoWeb.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.web.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.NoWeb + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Setting the destination to the start undoes the move.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						// The count here already includes this flag, and each threshold needs an
						// exact match.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("NoWeb.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("NoWeb.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("NoWeb.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("NoWeb.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.web.contains(p)) return;
				}
			}
		}
	}
}
