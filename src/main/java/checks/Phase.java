/*
 * On each move of a living player not in a vehicle, it compares the material of the block at the
 * start with the block at the end. A move from a non-solid block into a solid one is reported,
 * undone and counted, and the command configured for 5, 10 or 15 violations runs from the console.
 * Flying and creative players are checked too.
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
 * Flags a player whose feet move from a block that is not solid into one that is, which is
 * walking into a wall.
 */
public class Phase implements Listener {
	Main m;
	public Phase(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isInsideVehicle()) return;
		// Only the crossing is flagged; moving within a solid block, or from one solid block to
		// another, passes.
		if (!e.getFrom().getBlock().getType().isSolid() && e.getTo().getBlock().getType().isSolid()) {
			if(Utile.getConfig("Phase.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.phase.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Phase + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Setting the destination to the start keeps the player out of the solid
						// block.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						// The count is read after it was raised and must match exactly, so each
						// command runs once.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Phase.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Phase.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Phase.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Phase.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.phase.contains(p)) return;
				}
			}
		}
	}
}
