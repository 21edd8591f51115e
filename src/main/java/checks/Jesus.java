/*
 * Handles every player move. It returns for flight, creative mode, vehicles and boats, then tests
 * the blocks at and under the destination and the height change. A match goes on only if
 * Utile.getConfig passes for Jesus.TypeA and the player is in Main.options and Main.water. It then
 * reports through Check.onFlag, undoes the move and adds a violation. At a count of 5, 10 or 15 it
 * runs the matching WaterWalk.VLs console command.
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
 * Flags a player that walks on water: its feet are in air right above water and the move
 * neither rises nor sinks. A boat returns first. Its thresholds are the WaterWalk ones.
 */
public class Jesus implements Listener {
	Main m;
	public Jesus(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isInsideVehicle()) return;
		// UtilBlock.isOnBoat is tested on top of isInsideVehicle, and either one returns before
		// anything is measured.
		if(UtilBlock.isOnBoat(p)) return;
		double dy = e.getTo().getY() - e.getFrom().getY();
		// The destination's feet block must be AIR, and the block under it must be WATER or
		// STATIONARY_WATER, which covers both flowing and still water. dy must be exactly 0, so
		// bobbing or sinking by any amount ends the match.
		if ((e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == Material.WATER || e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == Material.STATIONARY_WATER) && e.getTo().getBlock().getType() == Material.AIR && dy == 0) {
			if(Utile.getConfig("Jesus.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.water.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Jesus + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// The player is held where the move started.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("WaterWalk.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("WaterWalk.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("WaterWalk.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Jesus.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.water.contains(p)) return;
				}
			}
		}
	}
}
