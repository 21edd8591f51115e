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
 * Flags a turn of more than 90 degrees in one move with the pitch exactly unchanged, the snap
 * of an aim that locks onto a target. It reports as Aimbot, with the Aimbot thresholds.
 */
public class AimBot implements Listener {
	Main m;
	public AimBot(Main main) {
		m = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(p.isDead()) return;
		// The yaw change, wrapped so that a turn from 350 to 10 counts as 20 degrees.
		double turn = Math.abs(e.getTo().getYaw() - e.getFrom().getYaw()) % 360;
		if (turn > 180) turn = 360 - turn;
		if (turn > 90 && e.getTo().getPitch() == e.getFrom().getPitch()) {
			if(Utile.getConfig("AimBot.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.aimbot.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Aimbot + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						e.setTo(e.getFrom());
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Aimbot.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Aimbot.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Aimbot.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("AimBot.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.aimbot.contains(p)) return;
				}
			}
		}
	}
}
