/*
 * Handles damage dealt by an entity, and only a player attacker is checked. The test uses the
 * attacker's location at the moment of the hit, not a move. A match goes on only if
 * Utile.getConfig passes for Criticals.TypeA and the player is in Main.options and Main.criticals.
 * It then reports through Check.onFlag, adds a violation and runs the Criticals.VLs command at a
 * count of 5, 10 or 15. The hit itself is neither cancelled nor changed.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Bukkit;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import utils.UtilBlock;
import utils.Utile;
import utils.ViolationManager;

/**
 * Flags a hit made a hair above solid ground (less than 0.1) while the attacker says it is in
 * the air: a fake hop that turns every hit into a critical one.
 */
public class Criticals implements Listener {
	Main m;
	public Criticals(Main main) {
		m = main;
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		// Damage from mobs and other non-player damagers stops here, which also makes the cast
		// below valid.
		if (!(e.getDamager() instanceof Player)) return;
		Player p = (Player) e.getDamager();
		if(p.isDead()) return;
		if(p.isFlying()) return;
		if(p.isInsideVehicle()) return;
		if(UtilBlock.isSwimming(p)) return;
		if(UtilBlock.isOnLadder(p)) return;
		if(UtilBlock.isOnWeb(p)) return;
		double y = p.getLocation().getY();
		// y minus floor(y) is the height above the block edge. At y 64.05 it is 0.05, inside the
		// range (0, 0.1). At 64.0 it is 0 and fails the first bound, so an attacker standing flat
		// on a full block is never flagged.
		if (!p.isOnGround() && p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType().isSolid() && y - Math.floor(y) > 0 && y - Math.floor(y) < 0.1) {
			if(Utile.getConfig("Criticals.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.criticals.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Criticals + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("Criticals.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("Criticals.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("Criticals.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("Criticals.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.criticals.contains(p)) return;
				}
			}
		}
	}
}
