/*
 * On each move of a player that is alive, not flying, not in creative, not riding, not under Speed
 * and not gliding, it measures the horizontal distance from the start of the move to its end. More
 * than 1.0 while off the ground is reported. The player is put back at the start, a violation is
 * added, and the command configured for 5, 10 or 15 violations is dispatched from the console.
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
import org.bukkit.potion.PotionEffectType;

import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a player that goes more than a block sideways in one move while in the air.
 */
public class LongJump implements Listener {
	Main m;
	public LongJump(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		if(p.isInsideVehicle()) return;
		if(p.hasPotionEffect(PotionEffectType.SPEED)) return;
		if(p.isGliding()) return;
		// Only X and Z count; e.g. 0.8 along X and 0.7 along Z give about 1.06, over the limit,
		// though neither axis alone is.
		double dh = Math.hypot(e.getTo().getX() - e.getFrom().getX(), e.getTo().getZ() - e.getFrom().getZ());
		if (!p.isOnGround() && dh > 1.0) {
			if(Utile.getConfig("LongJump.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.longj.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.LongJump + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						// Setting the destination to the start undoes the move itself, not only
						// the report.
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						// The count is read after it was raised, so the fifth flag is the one that
						// runs the 5 command.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("LongJump.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("LongJump.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("LongJump.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("LongJump.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.longj.contains(p)) return;
				}
			}
		}
	}
}
