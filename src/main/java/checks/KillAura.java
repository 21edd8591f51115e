/*
 * Checks each hit made by a player that is not dead and not in creative mode. It compares the yaw
 * that would face the target with the yaw the attacker faces. When the gap is over 90 degrees, it
 * reports through Check.onFlag, adds a violation and dispatches the configured console command
 * when the count reaches 5, 10 or 15. The hit itself still goes through; only the report and the
 * count follow from it.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a hit on a target that stands behind the attacker, more than 90 degrees away from
 * where it faces.
 */
public class KillAura implements Listener {
	Main m;
	public KillAura(Main main) {
		m = main;
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if (!(e.getDamager() instanceof Player)) return;
		Player p = (Player) e.getDamager();
		if(p.isDead()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		Location from = p.getLocation();
		Location to = e.getEntity().getLocation();
		// The yaw that would face the target (0 faces south, 90 west), against the yaw the
		// attacker faces, wrapped into 0 to 180.
		double toward = Math.toDegrees(Math.atan2(-(to.getX() - from.getX()), to.getZ() - from.getZ()));
		// Math.abs comes before % so a negative yaw still gives a non-negative gap; e.g. toward
		// -90 and yaw 270 give 360 % 360 = 0, the same heading.
		double angle = Math.abs(toward - from.getYaw()) % 360;
		if (angle > 180) angle = 360 - angle;
		// e.g. a target due south gives toward 0, and an attacker facing north has yaw 180, so the
		// gap is 180 and the hit is flagged.
		if (angle > 90) {
			if(Utile.getConfig("KillAura.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.aura.contains(p)) {
						// The count in the message is read before this hit's violation is added.
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.KillAura + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						ViolationManager.addViolation(p);
						// Each threshold needs an exact match, so its command runs once, as the
						// count passes it.
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("KillAura.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("KillAura.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("KillAura.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("KillAura.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.aura.contains(p)) return;
				}
			}
		}
	}
}
