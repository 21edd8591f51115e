/*
 * Handles every player move. It returns for flight, creative mode, vehicles, water, ladders, vines
 * and webs, then compares the height and the sideways distance of the move. A match goes on only
 * if Utile.getConfig passes for AirMove.TypeA and the player is in Main.options and Main.airmove.
 * It then reports through Check.onFlag, undoes the move and adds a violation. At a count of 5, 10
 * or 15 it runs the matching AirMove.VLs console command.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.UtilBlock;
import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a player that moves sideways in the air, with air under its feet, without going up or
 * down at all. Equality is exact, so any change in height means no match.
 */
public class AirMove implements Listener {
	Main m;
	public AirMove(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isInsideVehicle()) return;
		if(UtilBlock.isSwimming(p)) return;
		if(UtilBlock.isOnLadder(p)) return;
		if(UtilBlock.isOnVine(p)) return;
		if(UtilBlock.isOnWeb(p)) return;
		double dy = e.getTo().getY() - e.getFrom().getY();
		// Horizontal distance only. A step of 0.3 in x and 0.4 in z gives 0.5.
		double dh = Math.hypot(e.getTo().getX() - e.getFrom().getX(), e.getTo().getZ() - e.getFrom().getZ());
		// All four must hold. The player is not on the ground, there is air under the from block,
		// dy is exactly 0.0 and dh is above 0. Because these are doubles, a change of 0.0001 in
		// height already fails, and standing still never matches.
		if (!p.isOnGround() && e.getFrom().getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR && dy == 0 && dh > 0) {
			if(Utile.getConfig("AirMove.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.airmove.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.AirMove + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Setting the destination back to the start point undoes the move for this
						// update.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("AirMove.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("AirMove.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("AirMove.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("AirMove.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.airmove.contains(p)) return;
				}
			}
		}
	}
}
