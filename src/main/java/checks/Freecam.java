/*
 * Handles block breaks outside creative mode. It measures the distance from the player to the
 * broken block. A match goes on only if Utile.getConfig passes for Freecam.TypeA and the player is
 * in Main.options and Main.cam. It then reports through Check.onFlag, adds a violation and runs
 * the Freecam.VLs command at a count of 5, 10 or 15. The break is not cancelled.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a block broken with its centre more than 6 blocks from the player, out of reach of
 * where its body is.
 */
public class Freecam implements Listener {
	Main m;
	public Freecam(Main main) {
		m = main;
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		Block b = e.getBlock();
		// The block's corner coordinates plus 0.5 on each axis give its centre, and the player
		// location is at the feet. Example: feet at (0, 64, 0) and a block at (5, 64, 3) give a
		// centre of (5.5, 64.5, 3.5). The distance is about 6.54, which is over 6.
		if (p.getLocation().distance(new Location(b.getLocation().getWorld(), b.getX() + 0.5, b.getY() + 0.5, b.getZ() + 0.5, 0, 0)) > 6) {
			if(Utile.getConfig("Freecam.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.cam.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Freecam + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Freecam.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Freecam.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Freecam.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Freecam.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.cam.contains(p)) return;
				}
			}
		}
	}
}
