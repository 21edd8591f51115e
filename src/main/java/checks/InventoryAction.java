/*
 * Handles inventory clicks. A player that is dead or in creative mode returns, and only the sprint
 * state at the moment of the click is tested. A match goes on only if Utile.getConfig passes for
 * InventoryAction.TypeA and the player is in Main.options and Main.action. It then reports through
 * Check.onFlag, adds a violation and runs the InventoryAction.VLs command at a count of 5, 10 or
 * 15. The click itself is not cancelled.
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
import org.bukkit.event.inventory.InventoryClickEvent;

import utils.Utile;
import utils.ViolationManager;

/**
 * Flags an inventory click made while sprinting: a player cannot run with an inventory open.
 */
public class InventoryAction implements Listener {
	Main m;
	public InventoryAction(Main main) {
		m = main;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// getWhoClicked returns a HumanEntity. Anything that is not a Player stops here, which
		// makes the cast below valid.
		if (!(e.getWhoClicked() instanceof Player)) return;
		Player p = (Player) e.getWhoClicked();
		if(p.isDead()) return;
		if(p.getGameMode().equals(GameMode.CREATIVE)) return;
		// isSprinting is the state the server holds for the player when the click event fires.
		if (p.isSprinting()) {
			if(Utile.getConfig("InventoryAction.TypeA", true)) {
				if (Main.options.contains(p)) {
					if (Main.action.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.InventoryAction + " Type §7[§cA§7] (x"+ViolationManager.getViolations(p)+")");
						ViolationManager.addViolation(p);
						if(ViolationManager.getViolations(p) == 5) {
							String command = Utile.getVLs("InventoryAction.VLs.5").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 10) {
							String command = Utile.getVLs("InventoryAction.VLs.10").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
						if(ViolationManager.getViolations(p) == 15) {
							String command = Utile.getVLs("InventoryAction.VLs.15").replace("<player>", p.getName());
						    Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
						}
					}
					if (Utile.getConfig("InventoryAction.TypeA", false)) return;
					if (!Main.options.contains(p)) return;
					if (!Main.action.contains(p)) return;
				}
			}
		}
	}
}
