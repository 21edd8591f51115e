/*
 * On each move of a living player that is not flying and whose position changed, it asks
 * UtilBlock.isNearAir. When the answer is no, it reports, sends the player back to the start of
 * the move, adds a violation and runs the console command set for 5, 10 or 15 violations. Creative
 * mode and vehicles do not return first here.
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

import utils.UtilBlock;
import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a player that moves while none of the 27 blocks around its feet is air, so it is
 * inside solid ground.
 */
public class NoClip implements Listener {
	Main m;
	public NoClip(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		// Only a change of X, Y or Z counts, so a turn of the head alone keeps the same
		// coordinates and is never checked.
		if ((e.getFrom().getX() != e.getTo().getX() || e.getFrom().getY() != e.getTo().getY() || e.getFrom().getZ() != e.getTo().getZ())
				&& !UtilBlock.isNearAir(p)) {
			if(Utile.getConfig("NoClip.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.noclip.contains(p)) {
						// The count in the message is the one before this flag is added.
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.NoClip + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						// Each threshold matches only the exact count, so its command runs once.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("NoClip.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("NoClip.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("NoClip.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("NoClip.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.noclip.contains(p)) return;
				}
			}
		}
	}
}
