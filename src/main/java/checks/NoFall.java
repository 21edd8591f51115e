/*
 * On each move, it first returns for death, flight, creative, vehicles, and the swimming, ladder,
 * vine, web and slime-block cases that UtilBlock detects. It then flags a move that goes down
 * while the player reports being on the ground and the block under the destination is air. A flag
 * reports, puts the player back at the start, adds a violation and runs the console command
 * configured for 5, 10 or 15 violations.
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
 * Flags a player that claims to stand on the ground while it falls with air under its feet,
 * which spares it the fall damage.
 */
public class NoFall implements Listener {
	Main m;
	public NoFall(Main main) {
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
		if(UtilBlock.isNearSlimeBlock(p)) return;
		// Negative means going down; e.g. from Y 70.0 to 69.6 gives -0.4.
		double dy = e.getTo().getY() - e.getFrom().getY();
		// getTo().getBlock() is the block holding the feet, so DOWN is the one beneath them; all
		// three must hold, e.g. on ground, air below and dy -0.4 flags.
		if (p.isOnGround() && e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR && dy < 0) {
			if(Utile.getConfig("NoFall.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.nofall.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.NoFall + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Putting the player back at the start undoes the downward move.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						// The count is read after it was raised and must match exactly, so each
						// command runs once.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("NoFall.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("NoFall.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("NoFall.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("NoFall.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.nofall.contains(p)) return;
				}
			}
		}
	}
}
