/*
 * Handles every player move. It returns for flight, creative mode, vehicles and the Speed potion,
 * then measures the rise and the sideways distance. A match goes on only if Utile.getConfig passes
 * for Speed.TypeB and the player is in Main.options and Main.speed. It then reports type B through
 * Check.onFlag, undoes the move and adds a violation. At a count of 5, 10 or 15 it runs the
 * matching Speed.VLs console command.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

import utils.UtilBlock;
import utils.Utile;
import utils.ViolationManager;

/**
 * Speed type B: flags a low hop, a move that leaves solid ground, rises by less than 0.4 and
 * goes more than 0.3 sideways without landing. Stairs and slabs nearby return first, as they
 * make the same small rise. It shares the Speed switch list and thresholds.
 */
public class BunnyHop implements Listener {
	Main m;
	public BunnyHop(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isInsideVehicle()) return;
		// The Speed potion pushes the sideways distance past 0.3, so such players return before
		// anything is measured.
		if(p.hasPotionEffect(PotionEffectType.SPEED)) return;
		if(UtilBlock.isNearStair(p)) return;
		if(UtilBlock.isNearSlab(p)) return;
		double dy = e.getTo().getY() - e.getFrom().getY();
		double dh = Math.hypot(e.getTo().getX() - e.getFrom().getX(), e.getTo().getZ() - e.getFrom().getZ());
		// Example: leaving solid ground with dy 0.2 and dh 0.35 matches. dy 0.42 fails the upper
		// bound, and dy 0 fails the lower one, so walking on flat ground never matches. isOnGround
		// must also be false, so the player must already be off the ground when the move arrives.
		if (e.getFrom().getBlock().getRelative(BlockFace.DOWN).getType().isSolid() && !p.isOnGround() && dy > 0 && dy < 0.4 && dh > 0.3) {
			if(Utile.getConfig("Speed.TypeB", true)) {
				if (Main.options.contains(p)) {
					if (Main.speed.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Speed + " Type §7[§cB§7] (x"+ViolationManager.getViolations(p)+")");
						// Returns the player to where the move started.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Speed.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Speed.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Speed.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Speed.TypeB", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.speed.contains(p)) return;
				}
			}
		}
	}
}
